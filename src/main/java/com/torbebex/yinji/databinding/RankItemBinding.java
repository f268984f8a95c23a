/*
 * Exposes the four views with ids in the rank_item layout as final fields, set once by a subclass
 * constructor so callers can use them without findViewById.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the rank_item layout.
 */
public abstract class RankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView tvRaw;

  /**
   * Views are stored in parameter order; tvName, tvNum and tvRaw share the TextView type, so a
   * subclass that passes two of them swapped still compiles but fills the wrong view.
   */
  protected RankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName, TextView tvNum, TextView tvRaw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRaw = tvRaw;
  }
}
