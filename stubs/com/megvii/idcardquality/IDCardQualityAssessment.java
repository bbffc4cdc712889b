/* Stand-in for IDCardQualityAssessment of Megvii's ID-card quality library (com.megvii.idcardquality),
   whose detector is a native library that cannot be had: written from this project's callers.
   Without the detector no frame is ever rated valid. */
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardQualityAssessment {
    private final boolean ignoreShadow;
    private final boolean ignoreHighlight;
    private final float clear;
    private final float inBound;
    private final float isIdcard;

    private IDCardQualityAssessment(Builder builder) {
        ignoreShadow = builder.ignoreShadow;
        ignoreHighlight = builder.ignoreHighlight;
        clear = builder.clear;
        inBound = builder.inBound;
        isIdcard = builder.isIdcard;
    }

    /**
     * True when a model was given (non-empty).
     */
    public boolean init(Context context, byte[] model) {
        return model != null && model.length > 0;
    }

    /**
     * No native detector here: the result is never valid and carries no failure type (0).
     */
    public IDCardQualityResult getQuality(byte[] nv21, int width, int height, IDCardAttr.IDCardSide side, Rect crop) {
        return new IDCardQualityResult(false, 0, null);
    }

    public void release() {
    }

    public static class Builder {
        private boolean ignoreShadow;
        private boolean ignoreHighlight;
        private float clear;
        private float inBound;
        private float isIdcard;

        public Builder setIsIgnoreShadow(boolean ignoreShadow) {
            this.ignoreShadow = ignoreShadow;
            return this;
        }

        public Builder setIsIgnoreHighlight(boolean ignoreHighlight) {
            this.ignoreHighlight = ignoreHighlight;
            return this;
        }

        public Builder setClear(float clear) {
            this.clear = clear;
            return this;
        }

        public Builder setInBound(float inBound) {
            this.inBound = inBound;
            return this;
        }

        public Builder setIsIdcard(float isIdcard) {
            this.isIdcard = isIdcard;
            return this;
        }

        public IDCardQualityAssessment build() {
            return new IDCardQualityAssessment(this);
        }
    }
}
