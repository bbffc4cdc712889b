/*
 * Draws a blue ring with a check mark inside and animates the mark being drawn. play drives
 * ticketRatio from 1 to 0 over 800 ms, and each update goes through setTicketRatio, which
 * invalidates the view. onDraw then draws the ring plus the first (1 - ticketRatio) share of the
 * mark's path. When the animation ends, the listener gets back the step it was given.
 */
package com.megvii.faceidiol.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.listener.AnimatorFinishListener;

/**
 * A circle with a check mark. The ticket ratio runs from 1 (no mark) to 0 (the whole mark drawn).
 */
public class CheckMarkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private final Path visibleTick = new Path();
    /**
     * Starts at 1, so only the ring shows until play or setTicketRatio changes it.
     */
    private float ticketRatio = 1f;

    public CheckMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.idcard_cn_blue));
    }

    public void setTicketRatio(float ratio) {
        ticketRatio = ratio;
        invalidate();
    }

    /**
     * Draws the mark over 800 ms, then calls listener.onAnimatorFinish(step).
     */
    public void play(final int step, final AnimatorFinishListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTicketRatio((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, because onAnimationEnd follows onAnimationCancel.
                // listener must not be null.
                listener.onAnimatorFinish(step);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes follow the view's shorter side. For a 160 px square the stroke is 10 px and the
        // radius 70 px, so the ring's outer edge sits 5 px inside the view.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, paint);

        tick.reset();
        // Three points relative to the centre form the mark: a short stroke down-right, then a
        // longer one up-right.
        tick.moveTo(cx - radius * 0.5f, cy);
        tick.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
        tick.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
        PathMeasure measure = new PathMeasure(tick, false);
        visibleTick.reset();
        // getSegment takes the path from its start up to (1 - ticketRatio) of its length. At ratio
        // 0.25 three quarters of the mark is drawn, and at 1 the segment is empty.
        measure.getSegment(0, measure.getLength() * (1f - ticketRatio), visibleTick, true);
        canvas.drawPath(visibleTick, paint);
    }
}
