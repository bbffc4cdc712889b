/*
 * Draws three concentric rings filling the view. While started, a translucent 60-degree wedge
 * turns round them once every TURN_MS. start records the start time and stop clears the flag.
 * onDraw derives the angle from elapsed time and asks for another frame while the flag is set.
 */
package com.dordador.appmain.mvp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bluetooth search indicator: three rings, with a sector sweeping round them while started.
 */
public class BlueLoad extends View {
    /**
     * Time for one full turn of the sweep.
     */
    private static final long TURN_MS = 2000;
    private static final int COLOR = 0xFF007AFF;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private long startTime;

    public BlueLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // 2dp in pixels; the radius later subtracts this width so the outer ring is not clipped.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(COLOR);
        sweepPaint.setStyle(Paint.Style.FILL);
        sweepPaint.setColor(COLOR);
        // About a third opaque, so the rings show through the wedge.
        sweepPaint.setAlpha(80);
    }

    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /**
     * Safe when not started.
     */
    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        if (running) {
            // Elapsed time wraps at one turn and maps to degrees: 2500 ms wraps to 500 ms, which
            // gives 500 * 360 / 2000 = 90 degrees.
            float angle = (SystemClock.uptimeMillis() - startTime) % TURN_MS * 360f / TURN_MS;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // Subtracting 90 puts the wedge at the top when the angle is 0; the true flag closes
            // it to the centre, making a sector.
            canvas.drawArc(oval, angle - 90, 60, true, sweepPaint);
            // Draws the next frame while running; stop() ends the loop.
            postInvalidateOnAnimation();
        }
    }
}
