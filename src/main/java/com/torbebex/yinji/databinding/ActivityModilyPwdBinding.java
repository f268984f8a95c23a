/*
 * Declares three EditText fields, three ImageView icons and a Button from the activity_modily_pwd
 * layout as public final fields; the Impl subclass supplies them.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_modily_pwd layout.
 */
public abstract class ActivityModilyPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView againPwdeye;
  @NonNull
  public final Button btSub;
  @NonNull
  public final EditText etOldPwd;
  @NonNull
  public final EditText etPwd1;
  @NonNull
  public final EditText etPwd2;
  @NonNull
  public final ImageView newPwdeye;
  @NonNull
  public final ImageView originalPwdeye;

  /**
   * Parameters follow alphabetical field order, so the subclass's casts draw from scattered slots;
   * for example, againPwdeye comes from slot 7 and originalPwdeye from slot 3.
   */
  protected ActivityModilyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView againPwdeye, Button btSub, EditText etOldPwd, EditText etPwd1, EditText etPwd2, ImageView newPwdeye, ImageView originalPwdeye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againPwdeye = againPwdeye;
    this.btSub = btSub;
    this.etOldPwd = etOldPwd;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.newPwdeye = newPwdeye;
    this.originalPwdeye = originalPwdeye;
  }
}
