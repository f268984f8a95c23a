/*
 * Declares typed public references to the seven views with ids in a layout: five LinearLayouts,
 * one plain View and one TextView. The constructor only stores what the subclass passes, so each
 * field holds whatever was in its binding slot and stays fixed after construction.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the mainfragment3 layout.
 */
public abstract class Mainfragment3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCj;
  @NonNull
  public final LinearLayout llCz;
  @NonNull
  public final LinearLayout llLaiFan;
  @NonNull
  public final LinearLayout llPh;
  @NonNull
  public final LinearLayout llZG;
  @NonNull
  public final View statusBar;
  @NonNull
  public final TextView tvCount;

  protected Mainfragment3Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCj, LinearLayout llCz, LinearLayout llLaiFan, LinearLayout llPh, LinearLayout llZG, View statusBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCj = llCj;
    this.llCz = llCz;
    this.llLaiFan = llLaiFan;
    this.llPh = llPh;
    this.llZG = llZG;
    this.statusBar = statusBar;
    this.tvCount = tvCount;
  }
}
