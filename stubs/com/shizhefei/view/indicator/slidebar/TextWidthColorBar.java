/* Stand-in for ViewPagerIndicator's TextWidthColorBar (com.shizhefei.view.indicator.slidebar; not served by any
 * registry): written from this project's callers. A bar of one colour, height in px, as wide as the selected tab's
 * text. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class TextWidthColorBar implements ScrollBar {

    private final Indicator indicator;
    private final View slideView;
    private final int height;

    public TextWidthColorBar(Context context, Indicator indicator, int color, int height) {
        this.indicator = indicator;
        this.height = height;
        this.slideView = new View(context);
        slideView.setBackgroundColor(color);
    }

    @Override
    public View getSlideView() {
        return slideView;
    }

    @Override
    public int getWidth(int tabWidth) {
        TextView tab = (TextView) indicator.getItemView(indicator.getCurrentItem());
        return (int) tab.getPaint().measureText(tab.getText().toString());
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }
}
