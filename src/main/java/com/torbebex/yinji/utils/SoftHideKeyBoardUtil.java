package com.torbebex.yinji.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps inputs above the soft keyboard on pages that draw under the status bar, where the
 * window's own resize does not act: the page's root view is shortened to the visible part of
 * the window while the keyboard is up.
 */
public class SoftHideKeyBoardUtil {
    private final View content;
    private int usableHeightPrevious;

    public static void assistActivity(View content) {
        if (content != null) {
            new SoftHideKeyBoardUtil(content);
        }
    }

    private SoftHideKeyBoardUtil(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResize);
    }

    private void possiblyResize() {
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) return;
        View page = ((ViewGroup) content).getChildAt(0);
        ViewGroup.LayoutParams params = page.getLayoutParams();
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        int fullHeight = content.getRootView().getHeight();
        if (usableHeight <= 0 || fullHeight <= 0 || params == null || usableHeight == usableHeightPrevious) return;
        usableHeightPrevious = usableHeight;
        int keyboardHeight = fullHeight - usableHeight;
        if (keyboardHeight > fullHeight / 4) {
            params.height = fullHeight - keyboardHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        page.requestLayout();
    }
}
