/*
 * Base for clickable text spans that draws the link text in a fixed color with no underline.
 */
package com.dordador.appmain.mvp.weight;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class CommonClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#007AFF"));//设置颜色
        ds.setUnderlineText(false);//下划线
    }
}
