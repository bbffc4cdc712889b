/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.ISupportFragment (library not served by any
 * registry): written from this project's callers. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Implemented by a support Fragment that hands its work to a SupportFragmentDelegate. The stand-in calls
 * onSupportVisible (whenever the fragment becomes visible to the user: resumed, not hidden and, inside a
 * ViewPager, the current page) and onCreateFragmentAnimator; the other methods are here because the project's
 * base fragment overrides them.
 */
public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    void onEnterAnimationEnd(@Nullable Bundle savedInstanceState);

    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    FragmentAnimator onCreateFragmentAnimator();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    boolean onBackPressedSupport();
}
