/*
 * Keeps one final reference each to a save button, a multi-line input and three text views. The
 * subclass sets them once, after mapping them out of the inflated tree.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_fy layout.
 */
public abstract class ActivityFyBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;
  @NonNull
  public final EditText etMark;
  @NonNull
  public final TextView tvHS;
  @NonNull
  public final TextView tvJKM;
  @NonNull
  public final TextView tvYM;

  /**
   * Callers must pass the views in this parameter order. ActivityFyBindingImpl passes 0 for
   * _localFieldCount because it observes nothing.
   */
  protected ActivityFyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSave, EditText etMark, TextView tvHS, TextView tvJKM, TextView tvYM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etMark = etMark;
    this.tvHS = tvHS;
    this.tvJKM = tvJKM;
    this.tvYM = tvYM;
  }
}
