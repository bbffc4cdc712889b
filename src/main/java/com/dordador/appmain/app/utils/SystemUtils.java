/*
 * Changes the tone of an activity's status bar icons by replacing all of its decor view's system
 * UI visibility flags.
 */
package com.dordador.appmain.app.utils;

import android.app.Activity;
import android.view.View;

public class SystemUtils {
  /**
   * 设置 Android 原生状态栏的前景色
   *
   * @param dark 是否为暗色调
   */
  public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
    View decor = activity.getWindow().getDecorView();
    if (dark) {
      // The light-status-bar flag requests dark icons, suited to a light background.
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }
}
