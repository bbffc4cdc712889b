/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.SupportFragmentDelegate (library not served by any
 * registry): written from this project's callers. */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment work of an ISupportFragment, and its visibility: onSupportVisible whenever the fragment becomes
 * resumed, not hidden and its user-visible hint is set (ViewPager page). The delegate's own onSupportVisible,
 * onSupportInvisible, onLazyInitView, onEnterAnimationEnd, onNewBundle and onFragmentResult are the fragment's
 * default bodies and do nothing (no fragment here overrides the last five).
 */
public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private FragmentActivity _mActivity;
    private FragmentAnimator mFragmentAnimator;
    private boolean mResumed;
    private boolean mIsSupportVisible;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.mSupportF = support;
        this.mFragment = (Fragment) support;
    }

    /**
     * Extra transactions (custom tags, shared elements) are not supported by this stand-in: returns null.
     */
    public ExtraTransaction extraTransaction() {
        return null;
    }

    public void onAttach(Activity activity) {
        _mActivity = (FragmentActivity) activity;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Transactions run without animations: returns null.
     */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        mResumed = true;
        if (!mIsSupportVisible && !mFragment.isHidden() && mFragment.getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        mResumed = false;
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (mIsSupportVisible) {
                dispatchSupportVisible(false);
            }
        } else if (mResumed && !mIsSupportVisible && mFragment.getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!mResumed) {
            return;
        }
        if (isVisibleToUser && !mIsSupportVisible && !mFragment.isHidden()) {
            dispatchSupportVisible(true);
        } else if (!isVisibleToUser && mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        mIsSupportVisible = visible;
        if (visible) {
            mSupportF.onSupportVisible();
        }
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onNewBundle(Bundle args) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * No fragment here is started for a result or reused with a new bundle, so these keep nothing.
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
    }

    public void putNewBundle(Bundle newBundle) {
    }

    /**
     * The fragment's animator, by default the activity's.
     */
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = mSupportF.onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return ((ISupportActivity) _mActivity).getFragmentAnimator();
    }

    /**
     * @return false: a fragment does not consume Back unless it overrides onBackPressedSupport
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public FragmentActivity getActivity() {
        return _mActivity;
    }

    /**
     * Runs the action on the main thread after the transactions already queued there.
     */
    public void enqueueAction(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void hideSoftInput() {
        getInputMethodManager().hideSoftInputFromWindow(mFragment.getView().getWindowToken(), 0);
    }

    public void showSoftInput(final View view) {
        view.requestFocus();
        getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /* Transactions on the child fragment manager. */

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    /**
     * allowAnim is ignored: transactions run without animations.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        TransactionDelegate.loadRootFragment(mFragment.getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(mFragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHideFragment(mFragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    public void popChild() {
        mFragment.getChildFragmentManager().popBackStack();
    }

    /* Transactions on the fragment manager this fragment is in, in its container. */

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = mFragment.getFragmentManager().beginTransaction()
                .replace(mFragment.getId(), to, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(mFragment.getFragmentManager(), mSupportF, toFragment);
    }

    /**
     * Every launch mode starts a new instance (STANDARD): this project starts no fragment with another mode.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment);
    }

    /**
     * Starts the fragment; no result comes back (see setFragmentResult).
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        start(toFragment);
    }

    /**
     * Replaces this fragment in its container by the new one, without a back-stack entry.
     */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        mFragment.getFragmentManager().beginTransaction()
                .remove(mFragment)
                .add(mFragment.getId(), to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void pop() {
        mFragment.getFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(mFragment.getFragmentManager(), targetFragmentClass, includeTargetFragment, null);
    }
}
