package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Overlay of the landscape capture screen: the same drawing as IDCardGuide with the frame centred
 * in the view at 70% of its height.
 */
public class IDCardGuideH extends IDCardGuide {

    public IDCardGuideH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void computeFrame(RectF out, int width, int height) {
        float frameHeight = height * 0.7f;
        float frameWidth = Math.min(frameHeight * CARD_RATIO, width * 0.9f);
        frameHeight = frameWidth / CARD_RATIO;
        out.set((width - frameWidth) / 2f, (height - frameHeight) / 2f,
                (width + frameWidth) / 2f, (height + frameHeight) / 2f);
    }
}
