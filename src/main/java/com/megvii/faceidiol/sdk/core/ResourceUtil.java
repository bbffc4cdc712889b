/*
 * Loads a whole raw resource into one byte array.
 */
package com.megvii.faceidiol.sdk.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources.
 */
public class ResourceUtil {

    /**
     * The whole raw resource, or null when it cannot be read.
     */
    public static byte[] readRawBytes(Context context, int rawResId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawResId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1, so resources of any size are read
            // completely.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream on every path; a failure to close is ignored because the result is
            // already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
