package com.megvii.faceidiol.sdk.core;

/**
 * Turns NV21 preview frames upright.
 */
public class FrameConverter {

    /**
     * Rotates an NV21 frame of width x height clockwise by rotation (0, 90, 180 or 270 degrees).
     * After 90 or 270 the frame is height wide and width high.
     */
    public static byte[] convert(byte[] nv21, int width, int height, int rotation) {
        if (rotation == 0) {
            return nv21;
        }
        byte[] out = new byte[nv21.length];
        // Luma plane, pixel by pixel.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[target(x, y, width, height, rotation)] = nv21[y * width + x];
            }
        }
        // Interleaved V/U plane at half resolution; each pair moves together.
        int frameSize = width * height;
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        for (int y = 0; y < chromaHeight; y++) {
            for (int x = 0; x < chromaWidth; x++) {
                int from = frameSize + (y * chromaWidth + x) * 2;
                int to = frameSize + target(x, y, chromaWidth, chromaHeight, rotation) * 2;
                out[to] = nv21[from];
                out[to + 1] = nv21[from + 1];
            }
        }
        return out;
    }

    /**
     * Index in the rotated plane of the sample at (x, y) of a width x height plane.
     */
    private static int target(int x, int y, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return x * height + (height - 1 - y);
            case 180:
                return (height - 1 - y) * width + (width - 1 - x);
            default: // 270
                return (width - 1 - x) * height + y;
        }
    }
}
