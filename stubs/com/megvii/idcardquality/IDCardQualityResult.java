/* Stand-in for IDCardQualityResult of Megvii's ID-card quality library (com.megvii.idcardquality),
   backed by a native library that cannot be had: written from this project's callers. */
package com.megvii.idcardquality;

import android.graphics.Bitmap;

public class IDCardQualityResult {
    /** Why the frame failed (1 to 7); 0 when no reason is known. */
    public int faliedType;

    private final boolean valid;
    private final Bitmap croppedImage;

    public IDCardQualityResult(boolean valid, int faliedType, Bitmap croppedImage) {
        this.valid = valid;
        this.faliedType = faliedType;
        this.croppedImage = croppedImage;
    }

    public boolean isValid() {
        return valid;
    }

    public Bitmap croppedImageOfIDCard() {
        return croppedImage;
    }
}
