/*
 * Static helpers that create and show an AlertDialog in the custom_dialog style and fill it with a
 * layout resource. Each call stores the newest dialog in the shared static field so callers can
 * reach it later. The variants differ only in window sizing and placement.
 */
package com.dordador.appmain.mvp.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dordador.appmain.R;

public class UtilAlertDialog {
    public static AlertDialog dialog;

    public static void ShowDialog(Context context, int id) {
        dialog = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        dialog.show();
        // setContentView follows show because AlertDialog installs its own layout when first
        // shown, which would overwrite content set earlier.
        dialog.setContentView(id);
    }
    public static void ShowDialog(Context context, int id, boolean isBottom) {
        dialog = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        dialog.show();
        dialog.setContentView(id);
        // Clearing this flag lets text fields in the layout open the soft keyboard.
        dialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM );
         if (isBottom) {
            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.x = 0;
            // Screen pixel width combined with bottom gravity stretches the dialog along the
            // bottom edge.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            dialog.onWindowAttributesChanged(lp);
            w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

    }
    public static void ShowDialogFull(Context context, int id) {
        dialog = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        dialog.show();
        dialog.setContentView(id);
        Window w=dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.onWindowAttributesChanged(lp);
    }
}
