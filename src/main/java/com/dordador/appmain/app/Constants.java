package com.dordador.appmain.app;

import android.text.TextUtils;

import com.dordador.appmain.mvp.ui.fragment.HomeFragment;

/**
 * Holds shared page URLs and default sizes, angles and timings for the speed and water views.
 */
public class Constants {
    //协议,隐私政策URL
    public static String USE_URL = "https://cdn.app-provider.example/agree/lock_register.html";
    /**
     * USE_URL and PRIVACY_URL are not final, so any code can reassign them at runtime.
     */
    public static String PRIVACY_URL = "https://cdn.app-provider.example/agree/lock_user_privacy.html";

    public static final String HELP_URL = "https://cdn.app-provider.example/lock_prod/index.html#/invest_detail";

    /**
     * 获取帮助
     */
    public static String getHelpUrl() {
        // A helpUrl set on HomeFragment wins whenever it is non-null and non-empty. Otherwise the
        // fixed help page below is returned.
        if (!TextUtils.isEmpty(HomeFragment.helpUrl)) {
            return HomeFragment.helpUrl;
        } else {
            return HELP_URL;
        }
    }

    //SpeedView
    /**
     * Default size in dp
     */
    public static final int DEFAULT_SIZE = 150;
    /**
     * Default speed-text size in sp
     */
    public static final int DEFAULT_VALUE_SIZE = 15;
    /**
     * Default unit-text size in sp
     */
    public static final int DEFAULT_UNIT_SIZE = 30;
    /**
     * Default hint-text size in sp
     */
    public static final int DEFAULT_HINT_SIZE = 15;

    /**
     * Default arc width in dp
     */
    public static final int DEFAULT_ARC_WIDTH = 15;

    /**
     * Default start angle of the main arc in degree
     */
    public static final int DEFAULT_START_ANGLE = 270;

    /**
     * Default sweep (arc) angle of the main arc in degree
     */
    public static final int DEFAULT_SWEEP_ANGLE = 360;

    /**
     * Default maximum value as integer
     */
    public static final int DEFAULT_MAX_VALUE = 100;


    /**
     * Default antialiasing for drawing
     */
    public static final boolean ANTI_ALIAS = true;

    /**
     * Default single animation time as millisecond
     */
    public static final int DEFAULT_ANIM_TIME = 1_000;

    //WaterView
    final public static int DEFAULT_VALUE = 50;


    public static final int DEFAULT_WAVE_HEIGHT = 40;
}
