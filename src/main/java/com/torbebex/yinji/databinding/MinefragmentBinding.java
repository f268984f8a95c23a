/*
 * Declares public references to fourteen views of a layout, plus the binding of one included
 * layout, which is held as a TitlebarBinding rather than a View. The constructor stores exactly
 * what the subclass passes, so every field is fixed once the binding exists, and code that reaches
 * into the included layout goes through bar.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the minefragment layout.
 */
public abstract class MinefragmentBinding extends ViewDataBinding {
  /**
   * This holds the included layout's binding, not a view. Its pending work is driven by the
   * subclass through invalidateAll, hasPendingBindings and executeBindings.
   */
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final LinearLayout llModilyPwd;
  @NonNull
  public final LinearLayout llResetPwd;
  @NonNull
  public final LinearLayout llSH;
  @NonNull
  public final LinearLayout llUserInfo;
  @NonNull
  public final LinearLayout llVersion;
  @NonNull
  public final LinearLayout llYHXY;
  @NonNull
  public final LinearLayout llYSZC;
  @NonNull
  public final TextView tvCompanyName;
  @NonNull
  public final TextView tvExit;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvRole;
  @NonNull
  public final TextView tvVersion;
  @NonNull
  public final View vResetPwd;

  /**
   * Each argument goes into the field of the same name. Several parameters share a type, so only
   * their position decides which view ends up in which field.
   */
  protected MinefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, ImageView ivHead, LinearLayout llModilyPwd, LinearLayout llResetPwd, LinearLayout llSH, LinearLayout llUserInfo, LinearLayout llVersion, LinearLayout llYHXY, LinearLayout llYSZC, TextView tvCompanyName, TextView tvExit, TextView tvName, TextView tvRole, TextView tvVersion, View vResetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.ivHead = ivHead;
    this.llModilyPwd = llModilyPwd;
    this.llResetPwd = llResetPwd;
    this.llSH = llSH;
    this.llUserInfo = llUserInfo;
    this.llVersion = llVersion;
    this.llYHXY = llYHXY;
    this.llYSZC = llYSZC;
    this.tvCompanyName = tvCompanyName;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvVersion = tvVersion;
    this.vResetPwd = vResetPwd;
  }
}
