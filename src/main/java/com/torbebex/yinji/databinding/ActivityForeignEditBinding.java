/*
 * Gives the foreign-edit screen's 20 views to callers as public final fields, each assigned once
 * in the constructor: a check box, five text inputs, three image views, a linear layout and ten
 * text views. It shares several field names with the foreign-detail binding, but holds etZu where
 * that one holds etMudidi. Its ivHs24, ivHs48 and ivQf are ImageView rather than TextView.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_foreign_edit layout.
 */
public abstract class ActivityForeignEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbNeiWuQu;
  @NonNull
  public final EditText etChufa;
  @NonNull
  public final EditText etGuankong;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final EditText etZu;
  @NonNull
  public final ImageView ivHs24;
  @NonNull
  public final ImageView ivHs48;
  @NonNull
  public final ImageView ivQf;
  @NonNull
  public final LinearLayout llNeiWuQu;
  @NonNull
  public final TextView tvArea;
  @NonNull
  public final TextView tvButton;
  @NonNull
  public final TextView tvChangSha;
  @NonNull
  public final TextView tvCity;
  @NonNull
  public final TextView tvDnsj;
  @NonNull
  public final TextView tvJkm;
  @NonNull
  public final TextView tvPicker1;
  @NonNull
  public final TextView tvPicker2;
  @NonNull
  public final TextView tvSheng;
  @NonNull
  public final TextView tvYmjz;

  /**
   * Twenty views arrive in field order, and whoever builds this binding must pass them in exactly
   * that order. Swapping two views of the same type, such as two TextViews, puts a view in the
   * wrong field with no error at all.
   */
  protected ActivityForeignEditBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbNeiWuQu, EditText etChufa, EditText etGuankong, EditText etName, EditText etPhone, EditText etZu, ImageView ivHs24, ImageView ivHs48, ImageView ivQf, LinearLayout llNeiWuQu, TextView tvArea, TextView tvButton, TextView tvChangSha, TextView tvCity, TextView tvDnsj, TextView tvJkm, TextView tvPicker1, TextView tvPicker2, TextView tvSheng, TextView tvYmjz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNeiWuQu = cbNeiWuQu;
    this.etChufa = etChufa;
    this.etGuankong = etGuankong;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etZu = etZu;
    this.ivHs24 = ivHs24;
    this.ivHs48 = ivHs48;
    this.ivQf = ivQf;
    this.llNeiWuQu = llNeiWuQu;
    this.tvArea = tvArea;
    this.tvButton = tvButton;
    this.tvChangSha = tvChangSha;
    this.tvCity = tvCity;
    this.tvDnsj = tvDnsj;
    this.tvJkm = tvJkm;
    this.tvPicker1 = tvPicker1;
    this.tvPicker2 = tvPicker2;
    this.tvSheng = tvSheng;
    this.tvYmjz = tvYmjz;
  }
}
