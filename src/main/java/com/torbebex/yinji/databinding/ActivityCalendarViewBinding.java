/*
 * Gives the calendar screen's views to callers as public final fields set once in the constructor,
 * including the title bar's binding as bar, typed TitlebarBinding.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;

/**
 * Holds one reference per view with an id in the activity_calendar_view layout.
 */
public abstract class ActivityCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final CalendarView calendarView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvCGX;
  @NonNull
  public final TextView tvRecord;
  @NonNull
  public final TextView tvTotal;
  @NonNull
  public final TextView tvYear;

  /**
   * Arguments come in field order with bar first; the subclass reads each from its slot array, so
   * reordering needs a matching change there.
   */
  protected ActivityCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, CalendarView calendarView, RecyclerView recyclerView, TextView tvCGX, TextView tvRecord, TextView tvTotal, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
    this.tvCGX = tvCGX;
    this.tvRecord = tvRecord;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
  }
}
