/*
 * Declares the view references of the activity_login layout as public final fields, one per view
 * with an id, so screen code reads the two EditTexts, the CheckBox, the ImageView and the
 * TextViews directly; the Impl subclass supplies them.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_login layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbYs;
  @NonNull
  public final EditText etPwd;
  @NonNull
  public final EditText etUser;
  @NonNull
  public final ImageView pwdEye;
  @NonNull
  public final View statusBar;
  @NonNull
  public final TextView tvForgetPwd;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final TextView tvZhsq;
  @NonNull
  public final TextView ys;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so the subclass must pass its
   * bindings slots in this order. statusBar is typed as a plain View.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbYs, EditText etPwd, EditText etUser, ImageView pwdEye, View statusBar, TextView tvForgetPwd, TextView tvLogin, TextView tvTip, TextView tvZhsq, TextView ys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbYs = cbYs;
    this.etPwd = etPwd;
    this.etUser = etUser;
    this.pwdEye = pwdEye;
    this.statusBar = statusBar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvTip = tvTip;
    this.tvZhsq = tvZhsq;
    this.ys = ys;
  }
}
