/*
 * Declares public references to four views of a layout, three TextViews and one plain View, which
 * the constructor sets once and which never change afterwards.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the msg_item layout.
 */
public abstract class MsgItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvType;
  @NonNull
  public final View unRead;

  /**
   * Three parameters are TextViews, so a swapped argument would still compile and would put the
   * wrong view in a field.
   */
  protected MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTime, TextView tvType, View unRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.unRead = unRead;
  }
}
