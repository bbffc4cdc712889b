/*
 * Abstract MVP base fragment that wires Fragmentation's SupportFragmentDelegate into
 * BaseFragment's lifecycle and exposes its navigation and visibility API. Creation, resume and
 * pause events reach the delegate after the superclass has handled them, while onDestroyView and
 * onDestroy hand off to the delegate first. _mActivity is copied from the delegate in onAttach and
 * is null before that. Like the activity base, each instance keeps one Toast and two reusable
 * request maps.
 */
package com.dordador.appmain.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseSupportFragment<P extends IPresenter> extends BaseFragment<P> implements ISupportFragment {
	/**
	 * Host activity as reported by the delegate in onAttach; null before attachment.
	 */
	protected FragmentActivity _mActivity;
	final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
	/**
	 * Formats with two decimals, e.g. 2.5 becomes 2.50; set to null in onDestroy, while gson is
	 * left as is.
	 */
	protected DecimalFormat fnum = new DecimalFormat("#0.00");//保留两位小数
	protected Gson gson = new Gson();//解析Json
	private HashMap<Object, Object> map = null;
	private TreeMap<String, String> treeMap = null;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The delegate writes its own state into the same bundle after the superclass has written.
		mDelegate.onSaveInstanceState(outState);
	}

	private boolean isImmersionBarEnabled() {
		return true;
	}

	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		return mDelegate.onCreateFragmentAnimator();
	}

	@Override
	public boolean onBackPressedSupport() {
		return mDelegate.onBackPressedSupport();
	}

	/**
	 * 隐藏软键盘
	 */
	protected void hideSoftInput() {
		mDelegate.hideSoftInput();
	}

	/**
	 * 显示软键盘
	 *
	 * @param focusView 显示软键盘时，拿取焦点的View
	 */
	protected void showSoftInput(final View focusView) {
		mDelegate.showSoftInput(focusView);
	}

	/**
	 * Pop the last fragment transition from the manager's fragment
	 * back stack.
	 */
	public void pop() {
		mDelegate.pop();
	}

	public void setFragmentResult(int resultCode, Bundle bundle) {
		mDelegate.setFragmentResult(resultCode, bundle);
	}

	public ExtraTransaction extraTransaction() {
		return mDelegate.extraTransaction();
	}

	public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
		return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
	}

	public FragmentAnimator getFragmentAnimator() {
		return mDelegate.getFragmentAnimator();
	}

	@Override
	public SupportFragmentDelegate getSupportDelegate() {
		return mDelegate;
	}

	public final boolean isSupportVisible() {
		return mDelegate.isSupportVisible();
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mDelegate.onAttach(activity);
		// Read only after the delegate has been given the activity.
		_mActivity = mDelegate.getActivity();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDelegate.onCreate(savedInstanceState);
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		return mDelegate.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mDelegate.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		mDelegate.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mDelegate.onPause();
	}

	@Override
	public void onDestroyView() {
		// Teardown order is the reverse of creation: the delegate sees the event before the
		// superclass.
		mDelegate.onDestroyView();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		mDelegate.onDestroy();
		fnum = null;
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		mDelegate.onHiddenChanged(hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Hint changes are forwarded so the delegate can track visibility together with
		// onHiddenChanged, onResume and onPause.
		super.setUserVisibleHint(isVisibleToUser);
		mDelegate.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onEnterAnimationEnd(Bundle savedInstanceState) {
		// These callbacks only pass through to the delegate; subclasses override them to react to
		// enter animations, visibility changes, results and new bundles.
		mDelegate.onEnterAnimationEnd(savedInstanceState);
	}

	@Override
	public void onSupportVisible() {
		mDelegate.onSupportVisible();
	}

	@Override
	public void onSupportInvisible() {
		mDelegate.onSupportInvisible();
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		mDelegate.onFragmentResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewBundle(Bundle args) {
		mDelegate.onNewBundle(args);
	}

	public void putNewBundle(Bundle newBundle) {
		mDelegate.putNewBundle(newBundle);
	}


	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		mDelegate.onLazyInitView(savedInstanceState);
	}

	/**
	 * 退出栈顶子Fragment
	 */
	public void popChild() {
		mDelegate.popChild();
	}

	public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
		mDelegate.popTo(targetFragmentClass, includeTargetFragment);
	}

	private Toast mToast;

	/**
	 * Cancels any earlier toast first. Unlike the activity version there is no blank-message
	 * check, and the toast uses the inherited mContext.
	 */
	protected void showToast(String msg) {
		dismissToast();
		mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
		mToast.show();
	}

	protected void dismissToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}

	/**
	 * Returns the same cleared map on each call, so a map held across two calls is emptied by the
	 * second.
	 */
	protected Map<Object, Object> requstGetMap() {
		if (map == null)
			map = new HashMap<>();
		else
			map.clear();
		return map;
	}

	/**
	 * Reused the same way as requstGetMap; keys iterate in sorted order.
	 */
	protected TreeMap<String, String> requstPostMap() {
		if (treeMap == null)
			treeMap = new TreeMap<>();
		else
			treeMap.clear();
		return treeMap;
	}

	/**
	 * 根据子页面设置改变无数据时的提示图片
	 *
	 * @param imgNoData 对应的ImageView
	 * @param resId     通过资源id进行图片的切换
	 */
	public void setNoDataImage(ImageView imgNoData, int resId) {
		// A resId of 0 or a null view does nothing, so a page without a placeholder image can
		// still call this.
		if (resId != 0 && imgNoData != null)
			imgNoData.setImageResource(resId);
	}

	/**
	 * 根据子页面设置改变无数据时的提示文字
	 *
	 * @param txtNoData 对应的TextView
	 * @param text      提示文字
	 */
	public void setNoDataText(TextView txtNoData, String text) {
		if (txtNoData != null)
			txtNoData.setText(text);
	}

	/**
	 * 设置Fragment内的转场动画
	 *
	 * @param fragmentAnimator 对应的FragmentAnimator
	 */
	public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
		mDelegate.setFragmentAnimator(fragmentAnimator);
	}

	/**
	 * 将任务交给delegate排队执行
	 */
	public void enqueueAction(Runnable runnable) {
		mDelegate.enqueueAction(runnable);
	}

	/**
	 * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
	 *
	 * @param containerId 容器id
	 * @param toFragment  目标Fragment
	 */
	public void loadRootFragment(int containerId, ISupportFragment toFragment) {
		mDelegate.loadRootFragment(containerId, toFragment);
	}

	/**
	 * Overload that lets the caller choose whether the root fragment goes on the back stack and
	 * whether it animates.
	 */
	public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
		mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnim);
	}

	/**
	 * 加载多个同级根Fragment
	 */
	public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
		mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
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

	public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
		mDelegate.replaceFragment(toFragment, addToBackStack);
	}

	public void start(ISupportFragment toFragment) {
		mDelegate.start(toFragment);
	}

	/**
	 * 启动目标Fragment  可设启动模式
	 *
	 * @param launchMode <p> {@link ISupportFragment#STANDARD}: 标准启动模式, 允许多个实例重叠
	 *                   <p> {@link ISupportFragment#SINGLETOP}： 栈顶复用模式, 栈顶多次启动同一类型的Fragment时只有一个实例
	 *                   <p> {@link ISupportFragment#SINGLETASK}： 全局复用模式, 在Activity的整个栈内只会有一个实例
	 */
	public void start(ISupportFragment toFragment, int launchMode) {
		mDelegate.start(toFragment, launchMode);
	}

	/**
	 * The started fragment reports back with setFragmentResult, and the result arrives in this
	 * fragment's onFragmentResult under requestCode.
	 */
	public void startForResult(ISupportFragment toFragment, int requestCode) {
		mDelegate.startForResult(toFragment, requestCode);
	}

	public void startWithPop(ISupportFragment toFragment) {
		mDelegate.startWithPop(toFragment);
	}

}
