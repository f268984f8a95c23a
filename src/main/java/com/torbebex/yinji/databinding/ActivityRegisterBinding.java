/*
 * Gives typed access to the registration layout's four EditText inputs and four TextView labels.
 * Each field is final and set once by a subclass, so callers never search the view tree.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_register layout.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final EditText etZu;
  @NonNull
  public final TextView tvButton;
  @NonNull
  public final TextView tvGetCode;
  @NonNull
  public final TextView tvPicker1;
  @NonNull
  public final TextView tvPicker2;

  /**
   * Parameters follow alphabetical field order, etCode first and tvPicker2 last, not layout order,
   * so a subclass must match each array slot to its parameter by name.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etName, EditText etPhone, EditText etZu, TextView tvButton, TextView tvGetCode, TextView tvPicker1, TextView tvPicker2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etZu = etZu;
    this.tvButton = tvButton;
    this.tvGetCode = tvGetCode;
    this.tvPicker1 = tvPicker1;
    this.tvPicker2 = tvPicker2;
  }
}
