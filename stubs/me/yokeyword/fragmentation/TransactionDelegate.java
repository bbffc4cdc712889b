/* Stand-in for Fragmentation 1.1's package-private me.yokeyword.fragmentation.TransactionDelegate (library not
 * served by any registry): the fragment transactions the two delegates run for this project's callers. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Every fragment is added with its class name as tag, and back-stack entries carry the same name (popTo relies
 * on it). Transactions are committed allowing state loss, as the library does.
 */
final class TransactionDelegate {
    private TransactionDelegate() {
    }

    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds all to the container and hides all but the one at showPosition.
     */
    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment toFragment = (Fragment) tos[i];
            ft.add(containerId, toFragment, toFragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(toFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides the other, or every other added ISupportFragment when hide is null.
     */
    static void showHideFragment(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show && fragment instanceof ISupportFragment) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds to into from's container over from (which is hidden) as a back-stack entry, so Back brings from back.
     */
    static void start(FragmentManager fm, ISupportFragment from, ISupportFragment to) {
        Fragment fromFragment = (Fragment) from;
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        fm.beginTransaction()
                .add(fromFragment.getId(), toFragment, tag)
                .hide(fromFragment)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Pops the back stack down to the entry of that class (inclusive or not), then runs the action.
     */
    static void popTo(FragmentManager fm, Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        fm.popBackStackImmediate(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }
}
