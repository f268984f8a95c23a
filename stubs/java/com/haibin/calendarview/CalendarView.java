// Stand-in for com.haibin CalendarView (a month grid: swipe to change month, tap a day to select it; tells the listeners).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {

    /**
     * This stub has no date range, so neither out-of-range method, here or in the long-click
     * listener, is ever called; the library calls them for days outside the range set on the view.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /**
     * No setter takes this listener here, so no day is ever intercepted; the library has
     * setOnCalendarInterceptListener for it.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECT_COLOR = Color.parseColor("#3e80da");

    private final Calendar today;
    private Calendar selected;
    private int showYear;
    private int showMonth;
    // The 6 x 7 days the grid shows, starting on a Sunday.
    private final List<Calendar> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;

    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected = true;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = create(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        showYear = today.getYear();
        showMonth = today.getMonth();
        selected = create(today.getYear(), today.getMonth(), today.getDay());
        buildCells();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    clickDay(day.getYear(), day.getMonth(), day.getDay());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day == null) return;
                if (longClickListener != null) {
                    longClickListener.onCalendarLongClick(day);
                }
                if (!preventLongPressedSelected) {
                    clickDay(day.getYear(), day.getMonth(), day.getDay());
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                }
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    // There is no week view here, so this listener is kept but never called.
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    // There is no week view here, so this listener is kept but never called.
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    // There is no year view here, so this listener is kept but never called.
    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    // The days of the month the grid shows.
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> days = new ArrayList<>();
        for (Calendar c : cells) {
            if (c.isCurrentMonth()) days.add(c);
        }
        return days;
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    // Shows the day's month and selects the day, as the program does (isClick false).
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    // Selects a day the way a tap on its cell does (isClick true); a day of another month also
    // turns the grid to that month.
    public void clickDay(int year, int month, int day) {
        select(year, month, day, true);
    }

    // Another month shows its 1st selected (today in today's month), as a swipe does.
    private void moveMonth(int delta) {
        int index = showYear * 12 + showMonth - 1 + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        int day = year == today.getYear() && month == today.getMonth() ? today.getDay() : 1;
        select(year, month, day, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
        boolean monthChanged = year != showYear || month != showMonth;
        showYear = year;
        showMonth = month;
        buildCells();
        selected = create(year, month, day);
        invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void buildCells() {
        cells.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        c.add(java.util.Calendar.DATE, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            cells.add(create(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DATE, 1);
        }
    }

    private Calendar create(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(year == showYear && month == showMonth);
        c.setCurrentDay(today != null && today.equals(c));
        return c;
    }

    private float weekBarHeight() {
        return dp(36);
    }

    private Calendar dayAt(float x, float y) {
        if (y < weekBarHeight() || getWidth() == 0) return null;
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekBarHeight()) / ((getHeight() - weekBarHeight()) / 6f));
        if (col < 0 || col > 6 || row < 0 || row > 5) return null;
        return cells.get(row * 7 + col);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(350), widthMeasureSpec);
        int height = resolveSize((int) (weekBarHeight() + dp(46) * 6), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * A day's scheme text and colour are never drawn here, and there is no setSchemeDate; the
     * library's month view marks the days that carry a scheme.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = (getHeight() - weekBarHeight()) / 6f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(13));
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2f, weekBarHeight() / 2f + dp(5), paint);
        }
        paint.setTextSize(dp(15));
        for (int i = 0; i < cells.size(); i++) {
            Calendar c = cells.get(i);
            float cx = cellW * (i % 7) + cellW / 2f;
            float cy = weekBarHeight() + cellH * (i / 7) + cellH / 2f;
            if (c.equals(selected)) {
                paint.setColor(SELECT_COLOR);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) / 2f - dp(3), paint);
                paint.setColor(Color.WHITE);
            } else if (c.isCurrentDay()) {
                paint.setColor(SELECT_COLOR);
            } else if (c.isCurrentMonth()) {
                paint.setColor(Color.rgb(51, 51, 51));
            } else {
                paint.setColor(Color.rgb(204, 204, 204));
            }
            canvas.drawText(String.valueOf(c.getDay()), cx, cy + dp(5), paint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
