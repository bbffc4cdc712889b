package com.megvii.faceidiol.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialogs of the capture screen.
 */
public class DialogHelper {
    private final Activity activity;
    private AlertDialog dialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows an error message with an OK button. With finishActivity the activity finishes when
     * the dialog is closed.
     */
    public void showError(String message, final boolean finishActivity) {
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (finishActivity) {
                            activity.finish();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Shows view as a dialog, 80% of the screen's short side wide in portrait and half the
     * screen's long side in landscape.
     */
    public AlertDialog showDialog(View view, boolean cancelable, boolean portrait) {
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = portrait ? shortSide * 4 / 5 : longSide / 2;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public void release() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
