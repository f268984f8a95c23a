/*
 * Declares public references to a LineChart from the MPAndroidChart library and three TextViews of
 * a layout. The constructor stores each argument in the field of the same name, so the subclass
 * must pass the views in that order, and the fields stay final afterwards.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds one reference per view with an id in the qs_fragment layout.
 */
public abstract class QsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;
  @NonNull
  public final TextView tvEnd;
  @NonNull
  public final TextView tvStart;
  @NonNull
  public final TextView tvTime;

  protected QsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, TextView tvEnd, TextView tvStart, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }
}
