/*
 * Exposes the car_item layout's two EditTexts, the LinearLayout llCarType and the TextView
 * tvCarType as final fields that a subclass sets once.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the car_item layout.
 */
public abstract class CarItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etJz;
  @NonNull
  public final EditText etPz;
  @NonNull
  public final LinearLayout llCarType;
  @NonNull
  public final TextView tvCarType;

  /**
   * Arguments follow alphabetical field order, etJz first, whereas the id table lists llCarType
   * first, so a subclass must match them by name.
   */
  protected CarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etJz, EditText etPz, LinearLayout llCarType, TextView tvCarType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etJz = etJz;
    this.etPz = etPz;
    this.llCarType = llCarType;
    this.tvCarType = tvCarType;
  }
}
