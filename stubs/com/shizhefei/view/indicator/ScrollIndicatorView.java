/* Stand-in for ViewPagerIndicator's ScrollIndicatorView (com.shizhefei.view.indicator; not served by any registry):
 * written from this project's callers. A horizontally scrolling row of tabs (spread over the width when they fit),
 * the selected one styled by the transition listener, with the scroll bar drawn at the bottom under it. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, null, tabs);
            tab.setOnClickListener(v -> onTabClick(v, position));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs(false);
    }

    private void onTabClick(View tab, int position) {
        // With no click or select listener set, a tap throws a NullPointerException here, unlike
        // the library, which skips a listener that is not set.
        if (onIndicatorItemClickListener.onItemClick(tab, position)) {
            return;
        }
        onItemSelectedListener.onItemSelected(tab, position, currentItem);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        currentItem = item;
        updateTabs(anim);
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public View getItemView(int item) {
        return tabs.getChildAt(item);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        onIndicatorItemClickListener = listener;
    }

    /** Set before the adapter: styles the tabs it builds. */
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    /** Restyles every tab, scrolls the selected one towards the middle and redraws the bar. */
    private void updateTabs(boolean anim) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == currentItem);
            // With no transition listener set, this throws a NullPointerException, unlike the
            // library, which works without one.
            onTransitionListener.onTransition(tab, i, i == currentItem ? 1 : 0);
        }
        View selected = getItemView(currentItem);
        int x = selected.getLeft() - (getWidth() - selected.getWidth()) / 2;
        if (anim) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = getItemView(currentItem);
        // With no scroll bar set, drawing throws a NullPointerException, unlike the library, which
        // then draws no bar.
        View slide = scrollBar.getSlideView();
        int width = scrollBar.getWidth(selected.getWidth());
        int height = scrollBar.getHeight(selected.getHeight());
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(tabs.getLeft() + selected.getLeft() + (selected.getWidth() - width) / 2f,
                tabs.getTop() + selected.getBottom() - height);
        slide.draw(canvas);
        canvas.restore();
    }
}
