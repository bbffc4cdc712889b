/* Stand-in for ViewPagerIndicator's OnTransitionTextListener (com.shizhefei.view.indicator.transition; not served by
 * any registry): written from this project's callers. Gives tab TextViews the selected or unselected colour and
 * text size (sp), blended by the selection percent. */
package com.shizhefei.view.indicator.transition;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = (TextView) view;
        textView.setTextColor((Integer) argbEvaluator.evaluate(selectPercent, unSelectColor, selectColor));
        textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
    }
}
