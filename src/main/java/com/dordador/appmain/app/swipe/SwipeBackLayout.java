/*
 * attachToActivity must run before any touch or scrollToFinishActivity, since both use the
 * activity and contentView it sets. Touches go to a ViewDragHelper while the gesture is enabled.
 * DragCallback captures only left-edge drags of the content, records its left edge in contentLeft
 * and picks the settle target on release. settleStep then drives each frame, and when motion stops
 * with the content at the right edge the activity finishes without a transition.
 */
package com.dordador.appmain.app.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content. A drag that starts at the left edge moves the content right;
 * released past a third of the width it slides off and the activity finishes, otherwise it
 * slides back.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * The release cut is this fraction of the width: on a 1080 px layout it is 324, so a release
     * at 325 slides off and one at 324 slides back.
     */
    private static final float FINISH_THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    /**
     * Current left offset of the content, reapplied on every layout pass.
     */
    private int contentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Together with the isEdgeTouched check in tryCaptureView, drags that start away from the
        // left edge are never captured.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Moves the decor view's child (the whole window content) into this layout and puts this
     * layout in its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // A view can have only one parent, so it leaves the decor before being added here.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void scrollToFinishActivity() {
        if (dragHelper.smoothSlideViewTo(contentView, getWidth(), 0)) {
            ViewCompat.postOnAnimation(this, settleStep);
        } else {
            // Nothing to slide (e.g. not laid out yet): finish at once.
            activity.finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the final up.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView != null) {
            // offsetLeftAndRight takes a delta, so this moves the content to contentLeft; without
            // it a relayout mid-drag would put the content back at 0.
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    /**
     * Moves the content one animation frame further while it settles.
     */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            // Returns true while the slide is still moving; the chain of posts stops by itself
            // once the target is reached.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the left edge within 0..width, e.g. -20 stays at 0 and width+50 stops at
            // width.
            return Math.max(0, Math.min(getWidth(), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                Utils.convertActivityToTranslucent(activity);
            } else if (state == ViewDragHelper.STATE_IDLE && contentLeft >= getWidth()) {
                activity.finish();
                // There is no exit animation, because the content has already slid off screen.
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int finalLeft = contentLeft > getWidth() * FINISH_THRESHOLD ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            ViewCompat.postOnAnimation(SwipeBackLayout.this, settleStep);
        }
    }
}
