/*
 * Holds one recognized value as a mutable bean: its text, the corner points of its area, a float
 * score and an int value, each stored and returned through plain accessors with no checks or
 * copies.
 */
package com.megvii.faceidiol.sdk.manager;

import android.graphics.PointF;

import java.util.Arrays;

public class AttrStruct {
    private String text;
    private PointF[] rect;
    private float quality;
    private int logic;

    public int getLogic() {
        return logic;
    }

    public float getQuality() {
        return quality;
    }

    public PointF[] getRect() {
        return rect;
    }

    public String getText() {
        return text;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setRect(PointF[] rect) {
        this.rect = rect;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for an unset rect rather than throwing, so the string can be
        // logged before every field is filled.
        return "AttrStruct{" +
                "text='" + text + '\'' +
                ", rect=" + Arrays.toString(rect) +
                ", quality=" + quality +
                ", logic=" + logic +
                '}';
    }
}
