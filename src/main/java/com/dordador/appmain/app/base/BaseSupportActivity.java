/*
 * Abstract MVP base activity that adds Fragmentation's SupportActivityDelegate, a swipe-back
 * helper and an ImmersionBar status bar to BaseActivity. Fragment navigation calls forward
 * straight to mDelegate, which is built with the activity and receives lifecycle events from
 * onCreate, onPostCreate and onDestroy. onCreate must run before getSwipeBackLayout or
 * setSwipeBackEnable, because it is where mHelper is created. Touch dispatch also hides the soft
 * keyboard when a press lands outside a focused EditText. Small helpers reuse one Toast and two
 * request maps per activity.
 */
package com.dordador.appmain.app.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.dordador.appmain.R;
import com.dordador.appmain.app.swipe.SwipeBackActivityBase;
import com.dordador.appmain.app.swipe.SwipeBackActivityHelper;
import com.dordador.appmain.app.swipe.SwipeBackLayout;
import com.dordador.appmain.app.swipe.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 类描述：activity基类 <br>
 */
public abstract class BaseSupportActivity<P extends IPresenter> extends BaseActivity<P> implements View.OnClickListener, SwipeBackActivityBase, ISupportActivity {

	/**
	 * Set to this in onCreate; null until then.
	 */
	public BaseSupportActivity mContext;
	protected SwipeBackLayout swipeBackLayout;
	protected ImmersionBar mImmersionBar;
	final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);
	/**
	 * Two-decimal formatter, e.g. 3.14159 formats as 3.14 and 5 as 5.00; set to null in onDestroy
	 * along with gson, so neither may be used afterwards.
	 */
	protected DecimalFormat fnum = new DecimalFormat("#0.00");//保留两位小数
	protected Gson gson = new Gson();//解析Json
	private Toast mToast;//公用Toast
	private SwipeBackActivityHelper mHelper;
	private HashMap<Object, Object> map = null;
	private TreeMap<String, String> treeMap = null;

	protected boolean isImmersionBarEnabled() {
		return true;
	}

	protected void initImmersionBar() {
		//在BaseActivity里初始化
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.init();
	}

	/**
	 * On ACTION_DOWN the keyboard check runs first, then the delegate may consume the event, and
	 * otherwise normal Activity dispatch runs. Every other action skips
	 * Activity.dispatchTouchEvent, goes straight to the window, and falls back to onTouchEvent
	 * when the window does not consume it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyboard(v, ev)) {
				hideKeyboard(v.getWindowToken());
				v.clearFocus();
			}
			if (mDelegate.dispatchTouchEvent(ev)) return true;
			return super.dispatchTouchEvent(ev);
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * True only when the focused view is an EditText and the press falls outside its window
	 * rectangle. Example: an EditText at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200
	 * to 250, so a press at (50, 220) returns true and one at (150, 220) returns false. The edges
	 * are exclusive, so a press exactly at x = 100 counts as outside.
	 */
	private boolean isShouldHideKeyboard(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取InputMethodManager，隐藏软键盘
	 */
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public ExtraTransaction extraTransaction() {
		return mDelegate.extraTransaction();
	}

	public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
		return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
	}

	@Override
	public View findViewById(int id) {
		// Ids not found in the content view are looked up through the swipe-back helper; before
		// onCreate mHelper is null and the plain result is returned.
		View v = super.findViewById(id);
		if (v == null && mHelper != null)
			return mHelper.findViewById(id);
		return v;
	}

	@Override
	public FragmentAnimator getFragmentAnimator() {
		return mDelegate.getFragmentAnimator();
	}

	@Override
	public SupportActivityDelegate getSupportDelegate() {
		return mDelegate;
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

	public ISupportFragment getTopFragment() {
		return SupportHelper.getTopFragment(getSupportFragmentManager());
	}

	public void loadMultipleRootFragment(int containerId, int showPosition, @NonNull ISupportFragment... tos) {
		mDelegate.loadMultipleRootFragment(containerId, showPosition, tos);
	}

	public void loadRootFragment(int containerId, @NonNull ISupportFragment to) {
		mDelegate.loadRootFragment(containerId, to);
	}

	/**
	 * Final so that every back press goes through the delegate; subclasses change back handling by
	 * overriding onBackPressedSupport.
	 */
	@Override
	public final void onBackPressed() {
		mDelegate.onBackPressed();
	}

	@Override
	public void onBackPressedSupport() {
		mDelegate.onBackPressedSupport();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back://返回
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The delegate and swipe helper are set up before super.onCreate, so they already exist
		// while the superclass creates the activity.
		mContext = this;
		mDelegate.onCreate(savedInstanceState);
		mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivityCreate();
		if (isImmersionBarEnabled())
			initImmersionBar();
		// Swipe-back is kept only above API 19; on older versions the gesture is switched off and
		// swipeBackLayout stays null.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			swipeBackLayout = getSwipeBackLayout();
		} else {
			setSwipeBackEnable(false);
		}
		super.onCreate(savedInstanceState);
		// If the layout has no tv_back view, no listener is attached; otherwise a tap on it
		// reaches onClick, which finishes the activity.
		View backView = findViewById(R.id.tv_back);
		if (backView != null) {
			backView.setOnClickListener(this);
		}
	}

	/**
	 * 构建Fragment转场动画
	 *
	 * @return FragmentAnimator对象
	 */
	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return mDelegate.onCreateFragmentAnimator();
	}

	@Override
	protected void onDestroy() {
		mDelegate.onDestroy();
		// Released before super.onDestroy, so subclass teardown code must not use fnum or gson.
		fnum = null;
		gson = null;
		super.onDestroy();
		if (mImmersionBar != null)
			mImmersionBar.destroy();
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mDelegate.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}

	public void pop() {
		mDelegate.pop();
	}

	/**
	 * Pop the fragment.
	 */
	public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
		mDelegate.popTo(targetFragmentClass, includeTargetFragment);
	}

	/**
	 * If you want to begin another FragmentTransaction immediately after popTo(), use this method.
	 * 如果你想在出栈后, 立刻进行FragmentTransaction操作，请使用该方法
	 */
	public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
		mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
	}

	public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
		mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
	}

	/**
	 * Returns the same HashMap on every call after clearing it, so a second call empties any map a
	 * caller still holds from the first.
	 */
	protected Map<Object, Object> requstGetMap() {
		if (map == null)
			map = new HashMap<>();
		else
			map.clear();
		return map;
	}

	/**
	 * Same reuse rule as requstGetMap; the TreeMap keeps parameters sorted by key, so b=2 and a=1
	 * iterate as a then b.
	 */
	protected TreeMap<String, String> requstPostMap() {
		if (treeMap == null)
			treeMap = new TreeMap<>();
		else
			treeMap.clear();
		return treeMap;
	}

	@Override
	public void scrollToFinishActivity() {
		// The window is converted with Utils.convertActivityToTranslucent before the swipe layout
		// scrolls the activity away.
		Utils.convertActivityToTranslucent(this);
		getSwipeBackLayout().scrollToFinishActivity();
	}

	/**
	 * 设置Fragment内的转场动画
	 *
	 * @param fragmentAnimator 对应的FragmentAnimator
	 */
	public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
		mDelegate.setFragmentAnimator(fragmentAnimator);
	}

	public void setNoDataImage(int resId) {
		ImageView imgNoData = (ImageView) findViewById(R.id.img_no_data);
		// A resId of 0, or a layout without img_no_data, leaves the image unchanged.
		if (resId != 0 && imgNoData != null)
			imgNoData.setImageResource(resId);
	}

	/**
	 * 根据子页面设置改变无数据时的提示文字
	 *
	 * @param text 提示文字
	 */
	public void setNoDataText(String text) {
		TextView txtNoData = (TextView) findViewById(R.id.txt_no_data);
		if (txtNoData != null)
			txtNoData.setText(text);
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	/**
	 * 根据子页面名称设置标题
	 *
	 * @param title 子页面名称
	 */
	public void setTitle(String title) {
		TextView txtTitle = (TextView) findViewById(R.id.tv_title);
		if (txtTitle != null)
			txtTitle.setText(title);
	}

	/**
	 * show一个Fragment
	 *
	 * @param showFragment 需要show的Fragment
	 */
	public void showHideFragment(ISupportFragment showFragment) {
		mDelegate.showHideFragment(showFragment);
	}

	/**
	 * show一个Fragment,hide一个Fragment
	 */
	public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
		mDelegate.showHideFragment(showFragment, hideFragment);
	}

	protected void showToast(String msg) {
		// Null, blank or whitespace-only messages show nothing.
		if(msg == null || TextUtils.isEmpty(msg.trim()))
			return;
		// Cancels the previous toast so rapid calls show only the newest message; the toast is
		// built on the application context.
		dismissToast();
		mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		mToast.show();
	}

	protected void dismissToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	public void start(ISupportFragment toFragment) {
		mDelegate.start(toFragment);
	}

	/**
	 * @param launchMode Similar to Activity's LaunchMode.
	 */
	public void start(ISupportFragment toFragment, int launchMode) {
		mDelegate.start(toFragment, launchMode);
	}

}
