/*
 * Checks whether the host app holds the INTERNET permission and whether a network is connected.
 */
package com.megvii.faceidiol.sdk.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network permission and connectivity checks.
 */
public class NetworkChecker {

    public static boolean hasNetworkPermission(Context context) {
        return context.getPackageManager().checkPermission("android.permission.INTERNET",
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and that case counts as
        // not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
