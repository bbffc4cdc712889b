/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.SupportHelper (library not served by any registry):
 * written from this project's callers. */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportHelper {
    private SupportHelper() {
    }

    /**
     * Fragments are added with their class name as tag, so this finds the added fragment of that class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        return (T) fragmentManager.findFragmentByTag(fragmentClass.getName());
    }

    /**
     * @return the last added ISupportFragment of the manager, or null
     */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }
}
