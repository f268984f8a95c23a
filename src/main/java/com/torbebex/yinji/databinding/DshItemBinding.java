/*
 * Exposes the dsh_item layout's ImageView ivRight and three TextViews, tvInfo, tvName and tvPhone,
 * as final fields. A subclass fills them once, so callers skip view lookups.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the dsh_item layout.
 */
public abstract class DshItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final TextView tvInfo;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPhone;

  /**
   * Views are passed in alphabetical field order, ivRight first and tvPhone last.
   */
  protected DshItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRight, TextView tvInfo, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }
}
