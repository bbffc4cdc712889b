/* Stand-in for IDCardQualityAssessment of Megvii's ID-card quality library (com.megvii.idcardquality),
   whose detector is a native library that cannot be had: written from this project's callers.
   Without the detector no frame is ever rated valid, and the Builder's detector settings have nothing to tune. */
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardQualityAssessment {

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

        public Builder setIsIgnoreShadow(boolean ignoreShadow) {
            return this;
        }

        public Builder setIsIgnoreHighlight(boolean ignoreHighlight) {
            return this;
        }

        public Builder setClear(float clear) {
            return this;
        }

        public Builder setInBound(float inBound) {
            return this;
        }

        public Builder setIsIdcard(float isIdcard) {
            return this;
        }

        public IDCardQualityAssessment build() {
            return new IDCardQualityAssessment();
        }
    }
}
