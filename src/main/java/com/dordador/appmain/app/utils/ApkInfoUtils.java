package com.dordador.appmain.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Shows the app's package name and version in a dialog (long-press on the version in MineFragment).
 */
public class ApkInfoUtils {

    /**
     * Returns the text shown.
     */
    public static String getApkInfoToShow(Context context) {
        String info;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info = "包名：" + packageInfo.packageName
                    + "\n版本名：" + packageInfo.versionName
                    + "\n版本号：" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            info = "包名：" + context.getPackageName();
        }
        new AlertDialog.Builder(context)
                .setTitle("应用信息")
                .setMessage(info)
                .setPositiveButton("确定", null)
                .show();
        return info;
    }
}
