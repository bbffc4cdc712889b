/* Stand-in for ViewPagerIndicator's Indicator (com.shizhefei.view.indicator; not served by any registry): written
 * from this project's callers, with the members IndicatorViewPager and TextWidthColorBar need. */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    /** Builds one tab per adapter position, the first selected. */
    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    View getItemView(int item);

    /** Told when a tap on a tab asks for it to be selected (a click listener returning true stops that). */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnIndicatorItemClickListener {
        /** Returns true to keep the tap from selecting the tab. */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnTransitionListener {
        /** selectPercent is 1 for the selected tab and 0 for the others. */
        void onTransition(View view, int position, float selectPercent);
    }
}
