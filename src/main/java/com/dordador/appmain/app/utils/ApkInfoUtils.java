package com.dordador.appmain.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Shows the app's package name and version in a dialog (long-press on the version in MineFragment).
 */
public class ApkInfoUtils {

    public static void getApkInfoToShow(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this does not happen.
            throw new IllegalStateException(e);
        }
        new AlertDialog.Builder(context)
                .setTitle("应用信息")
                .setMessage("包名：" + packageInfo.packageName
                        + "\n版本名：" + packageInfo.versionName
                        + "\n版本号：" + packageInfo.versionCode)
                .setPositiveButton("确定", null)
                .show();
    }
}
