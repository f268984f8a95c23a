/*
 * Builds the tab in code: a vertical column fills the tab and holds an icon frame and a title, and
 * the badge lives inside the icon frame. setSelected recolours the icon and title together. The
 * constructor calls it once, so a new tab starts in the normal grey. setUnreadCount then shows or
 * hides the badge.
 */
package com.torbebex.yinji.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * One tab of BottomBar: an icon above its title, both tinted by the selection, and a red unread
 * badge at the icon's top right.
 */
public class BottomBarTab extends FrameLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#337ADB");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvUnread;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        // The icon sits in a wider frame so the badge can overlap its top-right corner.
        FrameLayout iconFrame = new FrameLayout(context);
        int iconSize = dp(22);
        ivIcon = new ImageView(context);
        ivIcon.setImageResource(icon);
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        iconLp.topMargin = dp(4);
        iconFrame.addView(ivIcon, iconLp);
        // The frame is 40 dp wider than the icon, 62 dp in all. The centred icon therefore spans
        // 20 to 42 dp, leaving room beside it.
        content.addView(iconFrame, new LinearLayout.LayoutParams(iconSize + dp(40), LinearLayout.LayoutParams.WRAP_CONTENT));

        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        content.addView(tvTitle, titleLp);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvUnread = new TextView(context);
        tvUnread.setTextColor(Color.WHITE);
        tvUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvUnread.setGravity(Gravity.CENTER);
        tvUnread.setMinWidth(dp(16));
        tvUnread.setMinHeight(dp(16));
        tvUnread.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(dp(8));
        tvUnread.setBackground(badge);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.LEFT);
        // Half the frame width plus 4 dp puts the badge's left edge at 31 + 4 = 35 dp. That is 4
        // dp right of the icon's centre, so the badge overlaps the icon's right half and sticks
        // out past its edge.
        badgeLp.leftMargin = (iconSize + dp(40)) / 2 + dp(4);
        iconFrame.addView(tvUnread, badgeLp);
        // Stays hidden until setUnreadCount gets a count above 0.
        tvUnread.setVisibility(GONE);

        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? SELECTED_COLOR : NORMAL_COLOR;
        // SRC_IN paints every opaque pixel of the icon in the colour and keeps its transparency,
        // so the icon's own colours do not matter.
        ivIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tvTitle.setTextColor(color);
    }

    /**
     * 0 or less hides the badge; above 99 it reads "99+".
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            tvUnread.setText("");
            tvUnread.setVisibility(GONE);
        } else {
            // For example, 7 shows "7", 99 shows "99" and 100 shows "99+".
            tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            tvUnread.setVisibility(VISIBLE);
        }
    }

    private int dp(float value) {
        // Scales dp by the screen density and truncates. For example, 22 dp at density 2.75 is
        // 60.5 px, returned as 60.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
