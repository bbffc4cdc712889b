/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.anim.FragmentAnimator (library not served by any
 * registry): written from this project's callers, which only pass it around (type only; the stand-in runs
 * transactions without animations). */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
