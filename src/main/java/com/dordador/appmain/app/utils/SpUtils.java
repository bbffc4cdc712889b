/*
 * Each put opens its own editor and applies it, which updates memory at once and writes the file
 * in the background, so a following get already sees the value.
 */
package com.dordador.appmain.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over the app's one SharedPreferences file. Values are stored and read with the type of
 * the value (put) or of the default (get).
 */
public class SpUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other value type, such as Long, fails this cast with ClassCastException; null
            // removes the key.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A key stored as int or boolean but read with a String default throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
