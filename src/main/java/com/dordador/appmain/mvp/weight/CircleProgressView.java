package com.dordador.appmain.mvp.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dordador.appmain.app.Constants;

/**
 * Progress ring with a label in its centre (the unlock dialog). The ring starts at the top and
 * fills clockwise; its colour is a sweep gradient through the given colours.
 */
public class CircleProgressView extends View {
    private static final int TRACK_COLOR = 0xFFEEEEEE;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] progressColors;
    private String labelText = "";
    private float progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float arcWidth = Constants.DEFAULT_ARC_WIDTH * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(arcWidth);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(arcWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Set before the view is laid out; the gradient is built once the size is known.
     */
    public void setProgressColor(int[] colors) {
        progressColors = colors;
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    /**
     * Size in sp.
     */
    public void setLabelTextSize(float size) {
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setLabelTextColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    /**
     * Animates the ring from empty to {@code to} (of 100) over {@code durationMs}.
     */
    public void showAnimation(int to, int durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * The gradient sweeps from the ring's start angle (the top), so the first colour is at the
     * start of the progress.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, w - inset, h - inset);
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f, progressColors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(Constants.DEFAULT_START_ANGLE, w / 2f, h / 2f);
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(oval, Constants.DEFAULT_START_ANGLE, Constants.DEFAULT_SWEEP_ANGLE, false, trackPaint);
        float sweep = Constants.DEFAULT_SWEEP_ANGLE * progress / Constants.DEFAULT_MAX_VALUE;
        canvas.drawArc(oval, Constants.DEFAULT_START_ANGLE, sweep, false, progressPaint);
        // Centres the label vertically on the middle of the view.
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(labelText, getWidth() / 2f, baseline, labelPaint);
    }
}
