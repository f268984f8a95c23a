/*
 * Declares five TextViews of the activity_pass_zh layout, tvName, tvNoPass, tvPass, tvPhone and
 * tvUnit, as public final fields so screen code can set or read their text directly; the Impl
 * subclass supplies them in alphabetical parameter order.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_pass_zh layout.
 */
public abstract class ActivityPassZhBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNoPass;
  @NonNull
  public final TextView tvPass;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvUnit;

  protected ActivityPassZhBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvNoPass, TextView tvPass, TextView tvPhone, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNoPass = tvNoPass;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
    this.tvUnit = tvUnit;
  }
}
