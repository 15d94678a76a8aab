/*
 * Checks with Robolectric which flag forJudge returns for one package and content URI as the
 * shadow package manager and content resolver are set up step by step.
 */
package com.ralvalor.binderdeposit.utils;

import static com.ralvalor.binderdeposit.utils.ForJudge.*;
import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ForJudgeTest {
    Context context = RuntimeEnvironment.getApplication();
    String app = "other.app";
    Uri uri = Uri.parse("content://other.app");

    /**
     * Installs a package named app in the shadow package manager with the given provider entries;
     * with no arguments it declares none.
     */
    void install(ProviderInfo... providers) {
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        info.providers = providers;
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void answeringProviderIsOk() {
        install();
        // Registers a provider instance under the app's authority in the shadow resolver, so the
        // URI has something to answer it.
        ShadowContentResolver.registerProviderInternal(app, new SearchRecentSuggestionsProvider());
        assertEquals(FLAG_OK, forJudge(context, app, uri));
    }

    @Test
    public void failuresGiveTheirFlags() {
        // Runs before any install, so the package is still unknown here.
        assertEquals(FLAG_NOT_INSTALL, forJudge(context, app, uri));
        install();
        assertEquals(FLAG_CANNOT_CALL, forJudge(context, app, uri));
        ProviderInfo throwing = new ProviderInfo();
        throwing.authority = app;
        throwing.name = SearchRecentSuggestionsProvider.class.getName();
        // Reinstalls the same package, now declaring a provider for the URI's authority, but
        // registers no instance with the resolver.
        install(throwing);
        assertEquals(FLAG_UNKNOW_ERROR, forJudge(context, app, uri));
    }
}
