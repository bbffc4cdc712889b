/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.SupportActivityDelegate (library not served by any
 * registry): written from this project's callers. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment work of an ISupportActivity, on its support FragmentManager.
 */
public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;
    private FragmentAnimator mFragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.mSupport = support;
        this.mActivity = (FragmentActivity) support;
    }

    /**
     * Extra transactions (custom tags, shared elements) are not supported by this stand-in: returns null.
     */
    public ExtraTransaction extraTransaction() {
        return null;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        mFragmentAnimator = mSupport.onCreateFragmentAnimator();
    }

    public void onPostCreate(@Nullable Bundle savedInstanceState) {
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /**
     * Transactions run without animations, so touches are never blocked: always false.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Back goes to the activity's onBackPressedSupport (no fragment here consumes Back).
     */
    public void onBackPressed() {
        mSupport.onBackPressedSupport();
    }

    /**
     * Pops the back stack if it has entries, else finishes the activity.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }

    public void onDestroy() {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRootFragment(getSupportFragmentManager(), containerId, toFragment, false);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHideFragment(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * Starts over the top fragment, in its container.
     */
    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getSupportFragmentManager(), SupportHelper.getTopFragment(getSupportFragmentManager()), toFragment);
    }

    /**
     * Every launch mode starts a new instance (STANDARD): this project starts no fragment with another mode.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * popAnim is ignored: transactions run without animations.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    private FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }
}
