/*
 * Exposes the bar chart and the time and title text views of the tj_fragment layout as final
 * fields, set once by a subclass constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds one reference per view with an id in the tj_fragment layout.
 */
public abstract class TjFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitle;

  /**
   * tvTime and tvTitle are both TextView, so a subclass that swaps them still compiles but writes
   * each text into the other view.
   */
  protected TjFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart chart, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
