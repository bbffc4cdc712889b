/*
 * Shows check-in records as tabs over swipeable pages. initData styles the status bar and sets the
 * title, then initFragment links the ScrollIndicatorView to the ViewPager through an
 * IndicatorViewPager fed by a FragmentAdapter built from tabTitles. fragmentItem tracks the
 * selected tab and is updated from both page changes and tab clicks. setupActivityComponent is
 * empty, so this screen injects nothing.
 */
package com.dordador.appmain.mvp.ui.activity.record;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.mvp.ui.adapter.FragmentAdapter;

/**
 * Check-in record screen: a scrolling tab bar linked to a ViewPager, with one fragment per entry
 * in tabTitles.
 */
public class RecordListActivity extends BaseSupportActivity {
    @BindView(R.id.indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * The four titles are handed to the adapter, so adding or removing an entry changes the number
     * of tabs and pages.
     */
    private String[] tabTitles = {"全部", "待入住", "入住中", "已退房"};

    /**
     * Starts at 0, matching the first page selected in initFragment, and follows the selected
     * position after that.
     */
    public int fragmentItem;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override

    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_list;
    }


    private void initFragment() {
        //设置滚动监听
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(Color.parseColor("#007AFF"), Color.GRAY)
                .setSize(15.599999f, 12));
        // The underline is as wide as the tab's text, in the same blue as the selected text, with
        // a height of 4.
        scrollIndicatorView.setScrollBar(new TextWidthColorBar(this, scrollIndicatorView, Color.parseColor("#007AFF"), 4));

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // Keeps one page on each side of the current one alive while the user swipes.
        viewPager.setOffscreenPageLimit(1);
        indicatorViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),mContext, tabTitles));
        // Opens on the first tab with no scroll animation.
        indicatorViewPager.setCurrentItem(0, false);
        indicatorViewPager.setOnIndicatorPageChangeListener((previous, position)->{
            fragmentItem = position;
        });
        // A tap records the position at once, so fragmentItem is updated whether the page change
        // comes from a swipe or a tap.
        indicatorViewPager.setOnIndicatorItemClickListener((view, position)-> {
            fragmentItem = position;
            return false;
        });
    }

    @Override

    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("入住记录");

        initFragment();
    }


}
