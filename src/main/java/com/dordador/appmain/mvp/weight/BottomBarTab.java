/*
 * A vertical, centred tab built in code from an icon resource and a title; setSelected switches
 * both to the selected colours or back.
 */
package com.dordador.appmain.mvp.weight;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the BottomBar: an icon over a title. Selected, both turn blue; unselected, the icon
 * shows as drawn and the title is grey.
 */
public class BottomBarTab extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFF007AFF;
    private static final int COLOR_UNSELECTED = 0xFF999999;

    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int iconResId, String titleText) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 5dp in pixels, truncated to an int, above and below the content.
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);

        icon = new ImageView(context);
        icon.setImageResource(iconResId);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Starts out unselected; BottomBar.addItem then calls setSelected with the real state.
        title.setTextColor(COLOR_UNSELECTED);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // SRC_IN paints every visible pixel of the icon blue but keeps its alpha, so the shape
            // stays and only the colour changes.
            icon.setColorFilter(COLOR_SELECTED, PorterDuff.Mode.SRC_IN);
            title.setTextColor(COLOR_SELECTED);
        } else {
            // Removing the filter shows the drawable's own colours, not a grey tint.
            icon.clearColorFilter();
            title.setTextColor(COLOR_UNSELECTED);
        }
    }
}
