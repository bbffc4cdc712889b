package com.dordador.appmain.app.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Small helpers shared by the screens: the one progress dialog, page jumps and display formatting.
 */
public class Tools {
    /**
     * The only progress dialog; showProgress replaces it and closeProgress clears it.
     */
    private static ProgressDialog progressDialog;

    public static void showProgress(Context context) {
        closeProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Safe when no dialog is shown and when called more than once.
     */
    public static void closeProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void toAimPage(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The bundle's entries become the intent's own extras, so the target reads them with
     * getIntent().getStringExtra(key).
     */
    public static void toNoidBundleAimPage(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Keeps the first 4 and last 4 characters and stars the rest, e.g. "110101199001011234"
     * becomes "1101**********1234". Numbers of 8 characters or fewer are returned unchanged.
     */
    public static String getIdNum(String idNum) {
        if (idNum.length() <= 8) {
            return idNum;
        }
        StringBuilder builder = new StringBuilder(idNum.substring(0, 4));
        for (int i = 4; i < idNum.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idNum.substring(idNum.length() - 4)).toString();
    }

    /**
     * One entry per MAC address, in order of first sighting; a later sighting replaces the
     * entry's device so its latest state (e.g. setting mode) is shown.
     */
    public static List<ExtendedBluetoothDevice> blueRemoveRepeat(LinkedList<ExtendedBluetoothDevice> devices) {
        Map<String, ExtendedBluetoothDevice> byAddress = new LinkedHashMap<>();
        for (ExtendedBluetoothDevice device : devices) {
            byAddress.put(device.getAddress(), device);
        }
        return new ArrayList<>(byAddress.values());
    }

    /**
     * The logged-in user's mobile number, as LoginActivityTwo stored it; "" when logged out.
     */
    public static String getPhoneNum(Context context) {
        return (String) SpUtils.get(context, "mobile", "");
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
