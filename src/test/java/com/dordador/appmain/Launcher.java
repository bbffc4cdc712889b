package com.dordador.appmain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the manifest's launcher activity in Robolectric, which stands
 * for Android, and prints what the first screen shows. Not part of the test suite.
 */
@RunWith(AppRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        System.out.println("server: " + System.getProperty("lock.server"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
