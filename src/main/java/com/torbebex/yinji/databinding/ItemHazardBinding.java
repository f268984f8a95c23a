/*
 * Keeps one hazard item's split View and six TextViews, found by ItemHazardBindingImpl, as public
 * final fields so callers reach them without lookups. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding and then stores the views in parameter order.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the item_hazard layout.
 */
public abstract class ItemHazardBinding extends ViewDataBinding {
  @NonNull
  public final View split;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvChildNum;
  @NonNull
  public final TextView tvDo;
  @NonNull
  public final TextView tvState;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUnitName;

  protected ItemHazardBinding(Object _bindingComponent, View _root, int _localFieldCount, View split, TextView tvAddress, TextView tvChildNum, TextView tvDo, TextView tvState, TextView tvTime, TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.split = split;
    this.tvAddress = tvAddress;
    this.tvChildNum = tvChildNum;
    this.tvDo = tvDo;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUnitName = tvUnitName;
  }
}
