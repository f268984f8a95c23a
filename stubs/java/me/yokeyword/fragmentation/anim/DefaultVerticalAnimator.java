// Stand-in for Fragmentation (me.yokeyword.fragmentation): the vertical slide animator; the stand-in plays none.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
}
