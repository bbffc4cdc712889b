/*
 * Draws one arc as a thick stroke with round caps. setProgress stores a value and redraws, and the
 * getter lets the value be animated as a property.
 */
package com.dordador.appmain.mvp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring drawn clockwise from the top up to progress percent. ResultActivity animates the
 * "progress" property from 0 to 100.
 */
public class RotaterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RotaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColour(int colour) {
        paint.setColor(colour);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the line inside the view's bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starting at -90 puts the arc's start at the top; progress 25 gives 360 * 25 / 100 = 90
        // degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
