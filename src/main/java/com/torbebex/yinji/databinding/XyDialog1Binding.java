/*
 * Exposes the agree, content and decline text views of the xy_dialog1 layout as final fields, set
 * once by a subclass constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the xy_dialog1 layout.
 */
public abstract class XyDialog1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvUnAgree;

  /**
   * All three views are TextView, so the compiler cannot catch a swapped argument order in a
   * subclass.
   */
  protected XyDialog1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree, TextView tvContent, TextView tvUnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvUnAgree = tvUnAgree;
  }
}
