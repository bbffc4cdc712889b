/* Stand-in for SmartRefreshLayout 1.1.0's SmartRefreshLayout (not served by any registry): written from this
 * project's callers. Wraps one content child given in XML. Pulling down from the top (while the content cannot
 * scroll up) past a threshold and releasing calls onRefresh and holds the content lowered, with a spinner, until
 * finishRefresh(). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Finger travel is halved, as a pull feels heavier than a scroll. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final float mTriggerOffset;
    private final float mHoldOffset;
    private final ProgressBar mIndicator;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private OnRefreshListener mOnRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = 70 * density;
        mHoldOffset = 56 * density;
        mIndicator = new ProgressBar(context);
        mIndicator.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML child, so child 0 stays the content and the spinner draws above it.
        int size = (int) (mHoldOffset * 0.6f);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (mHoldOffset - size) / 2;
        addView(mIndicator, params);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        mIndicator.setVisibility(GONE);
        moveContent(0, true);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = startsPull(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startsPull(ev);
                }
                if (mDragging) {
                    mIndicator.setVisibility(VISIBLE);
                    moveContent(Math.max(0, ev.getY() - mDownY) * DRAG_RATE, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean pulledFar = getChildAt(0).getTranslationY() >= mTriggerOffset;
                    if (pulledFar && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mRefreshing = true;
                        moveContent(mHoldOffset, true);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh(this);
                        }
                    } else {
                        mIndicator.setVisibility(GONE);
                        moveContent(0, true);
                    }
                }
                return true;
        }
        return true;
    }

    /** A pull starts on a mainly downward move beyond the touch slop while the content is at its top. */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        return dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX) && !getChildAt(0).canScrollVertically(-1);
    }

    /** Moves the content, child 0 (the spinner is added after it). */
    private void moveContent(float offset, boolean animate) {
        View content = getChildAt(0);
        content.animate().cancel();
        if (animate) {
            content.animate().translationY(offset).setDuration(200).start();
        } else {
            content.setTranslationY(offset);
        }
    }
}
