/*
 * Feeds ViewPager2 pages by position from a fragment list the caller owns; the page count is
 * reread from that list on every request.
 */
package com.torbebex.yinji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments in a ViewPager2.
 */
public class Viewpage2Adapter extends FragmentStateAdapter {
    private ArrayList<Fragment> fragments;

    public Viewpage2Adapter(@NonNull FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so ViewPager2 never asks createFragment to index into
        // it.
        return fragments == null ? 0 : fragments.size();
    }
}
