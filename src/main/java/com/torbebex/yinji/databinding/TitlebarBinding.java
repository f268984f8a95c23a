/*
 * Exposes the back icon, status bar view, title and right-hand text of the titlebar layout as
 * final fields, set once by a subclass constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the titlebar layout.
 */
public abstract class TitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final View statusBar;
  @NonNull
  public final TextView tvRight;
  @NonNull
  public final TextView tvTitle;

  /**
   * statusBar is typed as a plain View, so any view type with that id fits. tvRight and tvTitle
   * share a type, so swapping them still compiles but puts the text in the wrong view.
   */
  protected TitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, View statusBar, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
