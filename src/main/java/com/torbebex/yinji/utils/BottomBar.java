/*
 * Lays tabs out in a horizontal row and keeps them in a list whose index is each tab's position.
 * Each tab's click handler holds its own index. selectTab moves the selected state from the old
 * tab to the new one, then tells the listener. A click on the current tab only reports a reselect.
 */
package com.torbebex.yinji.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of MainFragment: tabs share the width equally and the first added tab starts
 * selected.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Read before the add, so tabs are numbered 0, 1, 2 in the order added, and the click
        // handler keeps that number.
        final int position = tabs.size();
        tabs.add(tab);
        tab.setOnClickListener(v -> selectTab(position));
        tab.setSelected(position == currentPosition);
        // Width 0 with weight 1 splits the bar evenly. For example, four tabs on a 1080 px bar get
        // 270 px each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    private void selectTab(int position) {
        if (position == currentPosition) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // The states are already switched when the listener is called. It gets onTabSelected
            // with the new and old positions first, then onTabUnselected for the old one.
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public BottomBarTab getItem(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
