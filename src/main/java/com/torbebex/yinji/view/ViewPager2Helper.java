/*
 * Forwards ViewPager2 page events to a MagicIndicator so the indicator follows swipes and
 * selections.
 */
package com.torbebex.yinji.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {
    /**
     * Each call registers a new callback, so binding the same pager twice forwards every event
     * twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

    }
}
