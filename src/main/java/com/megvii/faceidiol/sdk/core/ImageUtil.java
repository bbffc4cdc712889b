/*
 * Encodes camera frames and bitmaps to JPEG byte arrays in memory.
 */
package com.megvii.faceidiol.sdk.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Image encoding helpers.
 */
public class ImageUtil {
    private static final int JPEG_QUALITY = 90;

    /**
     * Encodes the rect area of an NV21 frame as JPEG bytes.
     */
    public static byte[] cropNv21(byte[] nv21, int width, int height, Rect rect) {
        // The null strides make YuvImage assume tightly packed rows of width bytes. Only rect,
        // which must lie inside width x height, is encoded, at quality 90.
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(rect, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    public static byte[] compressJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // quality runs 0 to 100 as in Bitmap.compress, and the bitmap itself is left unchanged.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
