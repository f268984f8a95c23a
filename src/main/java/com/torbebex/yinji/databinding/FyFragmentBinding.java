/*
 * Exposes the PieChart and five TextViews that FyFragmentBindingImpl finds under a ScrollView
 * root, as public final fields that callers use directly. The constructor gives the component,
 * root and observed-field count to ViewDataBinding, then stores each view unchanged for the
 * binding's life.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds one reference per view with an id in the fy_fragment layout.
 */
public abstract class FyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tvNo;
  @NonNull
  public final TextView tvTime;

  protected FyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PieChart chart, TextView tv1, TextView tv2, TextView tv3, TextView tvNo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }
}
