/*
 * Checks whether the app with a given package name is installed, then whether a content provider
 * client can be acquired for a URI, and reports the outcome as one of the integer codes below.
 */
package com.ralvalor.binderdeposit.utils;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ForJudge {

    /**
     * Failure codes are negative and success is zero, so callers can test for a result below zero.
     */
    public static int FLAG_NOT_INSTALL = -1;
    public static int FLAG_CANNOT_CALL = -2;
    public static int FLAG_UNKNOW_ERROR = -3;
    public static int FLAG_OK = 0;

    /**
     * The install check runs first, so a missing package returns -1 before any provider lookup.
     */
    public static int forJudge(Context context, String pkgName, Uri uri) {


        // 1. 判断包是否存在
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 如果出现这个异常，说明包名对应的应用没有安装
            return FLAG_NOT_INSTALL;
        }

        // 2. 判断是否可能访问
        ContentResolver resolver = context.getContentResolver();
        try {
            ContentProviderClient client = resolver.acquireContentProviderClient(
                    uri);
            // A null client means no provider could be resolved for the URI.
            if (client == null) {
                return FLAG_CANNOT_CALL;

            }
            // 只用于判断能否访问，用完即释放
            client.release();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while acquiring or releasing the client is reported as -3.
            return FLAG_UNKNOW_ERROR;
        }

        return FLAG_OK;
    }
}
