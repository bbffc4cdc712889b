/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.ISupportActivity (library not served by any
 * registry): written from this project's callers. */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Implemented by a FragmentActivity that hands its fragment work to a SupportActivityDelegate.
 */
public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    FragmentAnimator onCreateFragmentAnimator();

    /**
     * Called on Back.
     */
    void onBackPressedSupport();
}
