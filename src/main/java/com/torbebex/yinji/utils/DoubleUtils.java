package com.torbebex.yinji.utils;

/**
 * Click debounce: a second click within 500 ms of the last one is a double click.
 */
public class DoubleUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * A click in the same millisecond as the last one (a zero gap) is not counted.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime;
        lastClickTime = now;
        return gap > 0 && gap < INTERVAL;
    }
}
