/*
 * Gives the foreign-detail screen's five text inputs and seven text views to callers as public
 * final fields, each set once in the constructor from views a subclass has looked up.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_foreign_detail layout.
 */
public abstract class ActivityForeignDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etChufa;
  @NonNull
  public final EditText etGuankong;
  @NonNull
  public final EditText etMudidi;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPhone;
  /**
   * ivHs24, ivHs48 and ivQf are TextView fields here, while the foreign-edit binding holds fields
   * of the same names as ImageView, so code shared by both screens cannot treat them as one type.
   */
  @NonNull
  public final TextView ivHs24;
  @NonNull
  public final TextView ivHs48;
  @NonNull
  public final TextView ivQf;
  @NonNull
  public final TextView tvButton;
  @NonNull
  public final TextView tvDnsj;
  @NonNull
  public final TextView tvJkm;
  @NonNull
  public final TextView tvYmjz;

  protected ActivityForeignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etChufa, EditText etGuankong, EditText etMudidi, EditText etName, EditText etPhone, TextView ivHs24, TextView ivHs48, TextView ivQf, TextView tvButton, TextView tvDnsj, TextView tvJkm, TextView tvYmjz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChufa = etChufa;
    this.etGuankong = etGuankong;
    this.etMudidi = etMudidi;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivHs24 = ivHs24;
    this.ivHs48 = ivHs48;
    this.ivQf = ivQf;
    this.tvButton = tvButton;
    this.tvDnsj = tvDnsj;
    this.tvJkm = tvJkm;
    this.tvYmjz = tvYmjz;
  }
}
