/*
 * Supplies tabs and pages to an IndicatorViewPager from a title array. The page count is the array
 * length, each page is a RecodListFragment built from its index, and each tab is a TextView sized
 * from its own title. The Activity is kept for its layout inflater and application context.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.ui.fragment.RecodListFragment;

public class FragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private String[] tabTitles;
    private Activity act;

    public FragmentAdapter(FragmentManager fragmentManager, Activity act, String[] tabTitles) {
        super(fragmentManager);
        this.act = act;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // A null title array yields zero pages instead of throwing.
        if (tabTitles == null) {
            return 0;
        }
        return tabTitles.length;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return RecodListFragment.newInstance(position);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = act.getLayoutInflater().inflate(R.layout.tab_top, container, false);
        }
        // This cast requires the root view of tab_top to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(tabTitles[position]);
        //这里设置宽度
        textView.setWidth((int) (1.3f * getTextWidth(textView)) + ArmsUtils.dip2px(act.getApplicationContext(), 8));
        return convertView;
    }

    private int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        Rect bounds = new Rect();
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left plus width equals bounds.right, so any offset of the glyphs from the drawing origin
        // is included.
        return bounds.left + bounds.width();
    }
}
