/*
 * Makes the activity_reset_pwd layout's EditText etSearch and Button reset available as final
 * fields, set once by a subclass through the protected constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_reset_pwd layout.
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final Button reset;

  /**
   * A subclass passes etSearch before reset, matching field order.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, Button reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.reset = reset;
  }
}
