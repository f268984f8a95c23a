/*
 * Declares public references to four TextViews of a layout, which the constructor stores once from
 * what the subclass passes. All four share a type, so the compiler cannot catch a view passed to
 * the wrong parameter; only argument position decides which field gets it.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the problem_item layout.
 */
public abstract class ProblemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvDo;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUnitName;

  protected ProblemItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvDo, TextView tvTime, TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvDo = tvDo;
    this.tvTime = tvTime;
    this.tvUnitName = tvUnitName;
  }
}
