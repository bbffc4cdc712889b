/*
 * Main screen with a two-tab bottom bar whose fragments depend on the stored user type. Type 1
 * gets the admin home and admin mine fragments; any other type gets the regular ones. initData
 * reads userType first, then builds the tabs and fragments, starts the TTLock Bluetooth service
 * and registers for EventBus string events. onDestroy undoes the last two. Events posted after
 * real-name verification or room binding make the current home or mine fragment reload its data.
 */
package com.dordador.appmain.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.di.component.DaggerMainComponent;
import com.dordador.appmain.mvp.contract.MainContract;
import com.dordador.appmain.mvp.presenter.MainPresenter;
import com.dordador.appmain.mvp.ui.fragment.AdMinHomeFragment;
import com.dordador.appmain.mvp.ui.fragment.AdMineFragment;
import com.dordador.appmain.mvp.ui.fragment.HomeFragment;
import com.dordador.appmain.mvp.ui.fragment.MineFragment;
import com.dordador.appmain.mvp.weight.BottomBar;
import com.dordador.appmain.mvp.weight.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseSupportActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private double firstTime = 0;
    /**
     * The value 1 selects the admin fragments. It is read once in initData and defaults to 0
     * (regular user) when nothing is stored.
     */
    private int userType;

    /**
     * Each index matches a bottom bar tab position: 0 is home, 1 is mine.
     */
    public ISupportFragment[] mFragments = new ISupportFragment[2];

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).init();
        // Must be read before initButtomBar, because addFragment branches on it.
        userType = (int) SpUtils.get(mContext, "userType", 0);
        setSwipeBackEnable(false);
        initButtomBar();
        TTLockClient.getDefault().prepareBTService(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    /**
     * Fills mFragments for the current user type. If a fragment of that type is already present,
     * for example after the activity is recreated, the existing instances are looked up by class
     * and reused. The method then returns early and loads nothing new.
     */
    private void addFragment() {

        if (userType == 1) { // 是管理员
            if (findFragment(AdMinHomeFragment.class) != null) {
                mFragments[0] = findFragment(AdMinHomeFragment.class);
                mFragments[1] = findFragment(AdMineFragment.class);
                return;
            } else {
                mFragments[0] = new AdMinHomeFragment();
                mFragments[1] = new AdMineFragment();
            }
        } else { // 普通用户
            if (findFragment(HomeFragment.class) != null) {
                mFragments[0] = findFragment(HomeFragment.class);
                mFragments[1] = findFragment(MineFragment.class);
                return;
            } else {
                mFragments[0] = new HomeFragment();
                mFragments[1] = new MineFragment();
            }
        }
        // Loads both fragments into the container with index 0 (home) shown first.
        loadMultipleRootFragment(R.id.fragment_contain, 0, mFragments[0], mFragments[1]);
    }

    /**
     * 初始化底部按钮
     */
    private void initButtomBar() {
        addFragment();
        BottomBarTab bottomBarTab1 = new BottomBarTab(mContext, R.mipmap.img_home_unselect, "首页");
        BottomBarTab bottomBarTab2 = new BottomBarTab(mContext, R.mipmap.img_mine_unselect, "我的");
        mBottomBar.addItem(bottomBarTab1)
                .addItem(bottomBarTab2);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both positions index mFragments directly. This works because exactly two tabs
                // are added, in the same order as the array.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

        finish();
    }

    @Override
    protected void onDestroy() {
        TTLockClient.getDefault().stopBTService();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit. Example: a press at t shows the hint and stores t. A
        // press at t+1500 exits, while a press at t+2500 shows the hint again and restarts the
        // window.
        double secondTime = System.currentTimeMillis();
        if ((secondTime - firstTime) > 2000) {
            ArmsUtils.snackbarText("再按一次退出程序");
            firstTime = secondTime;
        } else {
            ArmsUtils.exitApp();
        }
    }

    /**
     * Runs on the main thread for any String posted on the default EventBus. The casts rely on
     * userType matching how addFragment filled mFragments. Regular users get HomeFragment and
     * MineFragment refreshed after REAL_NAME_SUCCESS; admins get AdMinHomeFragment refreshed after
     * LOCKRELATEROOM_SUCCESS. Any other tag or combination is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onDataSynEvent(String tag) {

        if (tag.equals("REAL_NAME_SUCCESS")) { // 实名认证成功后更新首页
            if (userType == 1) return;
            ((HomeFragment) mFragments[0]).requestData();
            ((MineFragment) mFragments[1]).requestData();
        } else if (tag.equals("LOCKRELATEROOM_SUCCESS")) { // 绑定房间成功
            if (userType == 1) {
                ((AdMinHomeFragment) mFragments[0]).requestData();
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
