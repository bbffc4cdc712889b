/*
 * Draws the capture overlay on top of the camera preview. computeFrame places the card frame.
 * onDraw shades the four strips around it and strokes the rounded frame, then draws two optional
 * extras: an outline of where the photo (front) or emblem (back) sits, and a horizontal scan line
 * at lineRatio of the frame's height. Subclasses change only computeFrame, and getPosition reports
 * the same frame as fractions of the view. Every setter invalidates, so a change shows on the next
 * draw.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.faceidiol.sdk.R;
import com.megvii.idcardquality.bean.IDCardAttr;

/**
 * Overlay of the portrait capture screen: dims the preview outside the card frame, draws the
 * frame, a scan line and an outline of the side to show (the photo on the front, the emblem on
 * the back).
 */
public class IDCardGuide extends View {
    // Width / height of an ID card (85.6 mm x 54 mm).
    protected static final float CARD_RATIO = 85.6f / 54f;

    /**
     * Translucent black that dims the preview outside the frame.
     */
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final RectF shape = new RectF();
    private IDCardAttr.IDCardSide cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
    private boolean drawLine = true;
    private boolean drawImage = true;
    /**
     * Fraction of the frame's height where the scan line is drawn: 0 at the top edge and 1 at the
     * bottom.
     */
    private float lineRatio = 0f;

    public IDCardGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(getResources().getColor(R.color.idcard_cn_blue));
        imagePaint.setStyle(Paint.Style.STROKE);
        imagePaint.setColor(Color.WHITE);
        imagePaint.setAlpha(160);
    }

    public void setCardSide(IDCardAttr.IDCardSide cardSide) {
        this.cardSide = cardSide;
        invalidate();
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
        invalidate();
    }

    public void setDrawImage(boolean drawImage) {
        this.drawImage = drawImage;
        invalidate();
    }

    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
        invalidate();
    }

    /**
     * The card frame as fractions (0..1) of this view's width and height.
     */
    public RectF getPosition() {
        // The frame is recomputed into the shared field and then divided by the view size. In a
        // 720 px wide view, a frame from 72 to 648 px gives left 0.1 and right 0.9.
        computeFrame(frame, getWidth(), getHeight());
        return new RectF(frame.left / getWidth(), frame.top / getHeight(),
                frame.right / getWidth(), frame.bottom / getHeight());
    }

    /**
     * Portrait: 80% of the width, centred between the title bar and the tips strip (the space the
     * capture screen keeps for the card).
     */
    protected void computeFrame(RectF out, int width, int height) {
        float top = getResources().getDimension(R.dimen.idcard_cn_title_bar_height);
        float areaHeight = width - top - getResources().getDimension(R.dimen.idcard_cn_tips_bg_height);
        float centerY = top + areaHeight / 2f;
        // The frame is 80% of the view's width, and its height follows the card ratio: a 720 px
        // view gives about 576 x 363 px.
        float frameWidth = width * 0.8f;
        float frameHeight = frameWidth / CARD_RATIO;
        // The frame is centred horizontally in the view and vertically on centerY.
        out.set((width - frameWidth) / 2f, centerY - frameHeight / 2f,
                (width + frameWidth) / 2f, centerY + frameHeight / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        computeFrame(frame, width, height);

        // Four rectangles cover everything outside the frame without overlapping, so the shade has
        // one even alpha.
        canvas.drawRect(0, 0, width, frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, width, height, shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, shadePaint);

        // The stroke is 1/120 of the frame's width but never thinner than 2 px; a 576 px frame
        // gives 4.8 px.
        float stroke = Math.max(2f, frame.width() / 120f);
        framePaint.setStrokeWidth(stroke);
        // The corner radius is 1/20 of the frame's height and is reused for the photo outline.
        float corner = frame.height() / 20f;
        canvas.drawRoundRect(frame, corner, corner, framePaint);

        if (drawImage) {
            imagePaint.setStrokeWidth(stroke);
            // Back side: a circle near the top-left corner, with a radius of 15% of the frame's
            // height.
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                float radius = frame.height() * 0.15f;
                canvas.drawCircle(frame.left + frame.width() * 0.15f, frame.top + frame.height() * 0.25f,
                        radius, imagePaint);
            } else {
                // Front side: a rounded box in the right part of the frame, from 62% to 92% of its
                // width and from 15% to 75% of its height.
                shape.set(frame.left + frame.width() * 0.62f, frame.top + frame.height() * 0.15f,
                        frame.left + frame.width() * 0.92f, frame.top + frame.height() * 0.75f);
                canvas.drawRoundRect(shape, corner, corner, imagePaint);
            }
        }

        if (drawLine) {
            // The line shares framePaint, so it gets the frame's colour and stroke width.
            float y = frame.top + frame.height() * lineRatio;
            canvas.drawLine(frame.left, y, frame.right, y, framePaint);
        }
    }
}
