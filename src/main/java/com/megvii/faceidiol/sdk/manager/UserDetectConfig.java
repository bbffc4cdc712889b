/*
 * Bundles the detection settings that IDCardManager.init hands to the authorizer. The defaults
 * hold until changed: direction 0, capture 0, three thresholds at 0.5 and both ignore flags false.
 * The threshold and ignore setters return this so calls can be chained, while setCaptureImage and
 * setScreenDirection return void and can only end a chain.
 */
package com.megvii.faceidiol.sdk.manager;

public class UserDetectConfig {
    private int screenDirection = 0;//屏幕方向
    private int captureImage = 0;//是否需要身份证照片，默认0
    private float idCardClearThreshold = 0.5f;//身份证清晰度阈值
    private float idCardConfidence = 0.5f;//置信度阈值
    private float idCardInboundThreshold = 0.5f;//身份证在框内的阈值
    private boolean isIgnoreHighlight=false;
    private boolean isIgnoreShadow = false;

    public int getCaptureImage() {
        return captureImage;
    }

    public float getIdCardClearThreshold() {
        return idCardClearThreshold;
    }

    public float getIdCardConfidence() {
        return idCardConfidence;
    }

    public float getIdCardInboundThreshold() {
        return idCardInboundThreshold;
    }

    public int getScreenDirection() {
        return screenDirection;
    }

    public boolean isIgnoreHighlight() {
        return isIgnoreHighlight;
    }

    public boolean isIgnoreShadow() {
        return isIgnoreShadow;
    }

    /**
     * Returns void, so it needs its own statement, e.g.
     * config.setIdCardConfidence(0.7f).setIgnoreShadow(true); followed by
     * config.setCaptureImage(1);.
     */
    public void setCaptureImage(int captureImage) {
        this.captureImage = captureImage;
    }

    /**
     * No range check: any float, including values outside 0 to 1 or NaN, is stored as given.
     */
    public UserDetectConfig setIdCardClearThreshold(float idCardClearThreshold) {
        this.idCardClearThreshold = idCardClearThreshold;
        return this;
    }

    public UserDetectConfig setIdCardConfidence(float idCardConfidence) {
        this.idCardConfidence = idCardConfidence;
        return this;
    }

    public UserDetectConfig setIdCardInboundThreshold(float idCardInboundThreshold) {
        this.idCardInboundThreshold = idCardInboundThreshold;
        return this;
    }

    public UserDetectConfig setIgnoreHighlight(boolean ignoreHighlight) {
        isIgnoreHighlight = ignoreHighlight;
        return this;
    }

    public UserDetectConfig setIgnoreShadow(boolean ignoreShadow) {
        isIgnoreShadow = ignoreShadow;
        return this;
    }

    public void setScreenDirection(int screenDirection) {
        this.screenDirection = screenDirection;
    }
}
