/*
 * Holds typed references to a button, two text inputs and a text view. The subclass fills them
 * once from the slots found by its view-tree scan.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_forget_pwd layout.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final TextView tvGetCode;

  /**
   * The view arguments come from the subclass in exactly this order. _localFieldCount is handed to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btNext, EditText etCode, EditText etPhone, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
  }
}
