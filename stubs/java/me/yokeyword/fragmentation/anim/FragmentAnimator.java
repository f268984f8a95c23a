// Stand-in for Fragmentation (me.yokeyword.fragmentation): the enter/exit animations a screen asks for; the stand-in plays none.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
