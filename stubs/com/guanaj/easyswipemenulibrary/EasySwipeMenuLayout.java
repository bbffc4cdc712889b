/* Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary; not served by any registry): written from this
 * project's callers. Children are taken by order instead of the library's contentView/rightMenuView attributes:
 * the first child is the content, the second the right menu, laid out just right of the content. A left swipe on
 * the content reveals the menu (it stays open past half its width), resetStatus() closes it. Child margins and
 * padding are not supported. */
package com.guanaj.easyswipemenulibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class EasySwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSwiping;
    private ValueAnimator mSettle;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the menu. */
    public void resetStatus() {
        if (mSettle != null) {
            mSettle.cancel();
        }
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        View menu = getChildAt(1);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        menu.layout(content.getRight(), 0, content.getRight() + menu.getMeasuredWidth(), menu.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                mSwiping = startsSwipe(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping) {
                    mSwiping = startsSwipe(ev);
                }
                if (mSwiping) {
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    settle(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                }
                return true;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mLastX = mDownX;
        mSwiping = false;
        if (mSettle != null) {
            mSettle.cancel();
        }
    }

    /** A swipe is a mainly horizontal move beyond the touch slop; the list must then leave the gesture to us. */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        boolean swipe = Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
        if (swipe) {
            mLastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return swipe;
    }

    private void settle(int target) {
        mSettle = ValueAnimator.ofInt(getScrollX(), target);
        mSettle.setDuration(200);
        mSettle.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mSettle.start();
    }

    private int getMenuWidth() {
        return getChildAt(1).getMeasuredWidth();
    }
}
