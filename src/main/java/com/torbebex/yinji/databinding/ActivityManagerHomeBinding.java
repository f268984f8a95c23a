/*
 * Declares the eight LinearLayout entries and the status bar view of the activity_manager_home
 * layout as public final fields, so screen code can reach each entry directly; the Impl subclass
 * supplies the views.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_manager_home layout.
 */
public abstract class ActivityManagerHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAQSC;
  @NonNull
  public final LinearLayout llJCSJ;
  @NonNull
  public final LinearLayout llJCYJ;
  @NonNull
  public final LinearLayout llQMRH;
  @NonNull
  public final LinearLayout llSPJK;
  @NonNull
  public final LinearLayout llWGHGL;
  @NonNull
  public final LinearLayout llYJZY;
  @NonNull
  public final LinearLayout llZDYH;
  @NonNull
  public final View statusBar;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order the subclass
   * reads them in; for example, llAQSC comes first but is read from slot 3.
   */
  protected ActivityManagerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAQSC, LinearLayout llJCSJ, LinearLayout llJCYJ, LinearLayout llQMRH, LinearLayout llSPJK, LinearLayout llWGHGL, LinearLayout llYJZY, LinearLayout llZDYH, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAQSC = llAQSC;
    this.llJCSJ = llJCSJ;
    this.llJCYJ = llJCYJ;
    this.llQMRH = llQMRH;
    this.llSPJK = llSPJK;
    this.llWGHGL = llWGHGL;
    this.llYJZY = llYJZY;
    this.llZDYH = llZDYH;
    this.statusBar = statusBar;
  }
}
