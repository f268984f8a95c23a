/*
 * Exposes two EditTexts, two ImageViews and a Button from the activity_reset_pwd2 layout as final
 * fields. A subclass fills them once through the protected constructor, so callers reach them
 * without a lookup.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_reset_pwd2 layout.
 */
public abstract class ActivityResetPwd2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView againPwdeye;
  @NonNull
  public final Button btSub;
  @NonNull
  public final EditText etPwd;
  @NonNull
  public final EditText etPwd2;
  @NonNull
  public final ImageView newPwdeye;

  /**
   * Order is alphabetical by field name, againPwdeye first, so it does not follow the layout's
   * view order.
   */
  protected ActivityResetPwd2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView againPwdeye, Button btSub, EditText etPwd, EditText etPwd2, ImageView newPwdeye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againPwdeye = againPwdeye;
    this.btSub = btSub;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.newPwdeye = newPwdeye;
  }
}
