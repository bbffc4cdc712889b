/* Stand-in for ViewPagerIndicator's ScrollBar (com.shizhefei.view.indicator.slidebar; not served by any registry):
 * written from this project's callers. The indicator draws the slide view at the bottom of the selected tab, centred,
 * at the size given here. */
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
