/*
 * Gives callers typed access to the two EditText and three TextView fields that
 * FamilyItemBindingImpl locates; nothing here reads or changes the views, it only keeps them.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the family_item layout.
 */
public abstract class FamilyItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final TextView tvAQQK;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvFYQK;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding first, then stores each
   * view as given, with no null check.
   */
  protected FamilyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, EditText etPhone, TextView tvAQQK, TextView tvDate, TextView tvFYQK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvAQQK = tvAQQK;
    this.tvDate = tvDate;
    this.tvFYQK = tvFYQK;
  }
}
