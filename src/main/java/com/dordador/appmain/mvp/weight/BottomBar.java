/*
 * A horizontal bar whose tabs share the width equally, in the order they are added. Each tab's
 * click listener carries its index. select moves the selected state from the old tab to the new
 * one, then reports the change to the listener.
 */
package com.dordador.appmain.mvp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide tabs. Tab 0 starts selected; tapping another tab selects it and tells the
 * listener, tapping the selected one reports a reselect.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The index is captured when the tab is added and matches the tab's place in tabs.
        final int position = tabs.size();
        tab.setOnClickListener(v -> select(position));
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        if (position == currentPosition) {
            listener.onTabReselected(position);
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        // Tapping tab 2 while tab 0 is current gives onTabSelected(2, 0) and then
        // onTabUnselected(0), with currentPosition already 2.
        listener.onTabSelected(position, prePosition);
        listener.onTabUnselected(prePosition);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
