package com.megvii.faceidiol.sdk.core;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.List;

/**
 * Wraps the back camera (android.hardware.Camera). previewWidth and previewHeight are the preview
 * size in the sensor's own orientation (width is the long side).
 */
public class CameraHelper {
    // The largest preview size used; bigger frames only slow down the quality check.
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    public int previewWidth;
    public int previewHeight;

    private final boolean portrait;
    private Camera camera;
    private int cameraId = 0;

    public CameraHelper(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Opens the back camera (or the first one), picks the preview size and sets the display
     * orientation. Returns null when the camera cannot be opened.
     */
    public Camera open(Activity activity) {
        try {
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            camera.setDisplayOrientation(getRotation(activity));
            return camera;
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return null;
        }
    }

    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.width > MAX_PREVIEW_WIDTH || size.height > MAX_PREVIEW_HEIGHT) {
                continue;
            }
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Size of the preview view so the picture keeps its aspect ratio: the full screen width in
     * portrait, the full screen height (centred) in landscape.
     */
    public RelativeLayout.LayoutParams getPreviewLayoutParams(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams params;
        if (portrait) {
            int width = metrics.widthPixels;
            params = new RelativeLayout.LayoutParams(width, width * previewWidth / previewHeight);
        } else {
            int height = metrics.heightPixels;
            params = new RelativeLayout.LayoutParams(height * previewWidth / previewHeight, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        return params;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        camera.setPreviewCallback(callback);
    }

    /**
     * Shows the preview on the texture and starts it.
     */
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void autoFocus() {
        if (camera == null) {
            return;
        }
        try {
            camera.cancelAutoFocus();
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            // Not every camera can focus, and focusing fails while the preview is stopped.
            e.printStackTrace();
        }
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Degrees the camera picture must turn clockwise to show upright on the current display.
     */
    public int getRotation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
