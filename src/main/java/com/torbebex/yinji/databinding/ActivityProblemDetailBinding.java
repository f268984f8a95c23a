/*
 * Declares the views of the activity_problem_detail layout as public final fields. These are text
 * views for unit, street, address, content and time, three GridViews, a RecyclerView, two
 * LinearLayout sections, an EditText, a Button, and the included titlebar's binding. Unlike the
 * other bindings here, the titlebar is exposed as a field, so callers reach its views through bar.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one reference per view with an id in the activity_problem_detail layout.
 */
public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view. It belongs to the included titlebar layout, and the
   * subclass registers it as a child so rebinding and lifecycle changes reach it.
   */
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final Button btSub;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final GridView gvPic;
  @NonNull
  public final GridView gvZg;
  @NonNull
  public final GridView gvZgPic;
  @NonNull
  public final LinearLayout llZG;
  @NonNull
  public final LinearLayout llZgInfo;
  @NonNull
  public final RecyclerView rvFile;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvFileTip;
  @NonNull
  public final TextView tvStreet;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUnitName;
  @NonNull
  public final TextView tvZgContent;
  @NonNull
  public final TextView tvZgName;
  @NonNull
  public final TextView tvZgTime;

  /**
   * Takes eighteen parameters after the base three, in alphabetical field order; the subclass must
   * pass its slots in exactly this order.
   */
  protected ActivityProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, Button btSub, EditText etContent, GridView gvPic, GridView gvZg, GridView gvZgPic, LinearLayout llZG, LinearLayout llZgInfo, RecyclerView rvFile, TextView tvAddress, TextView tvContent, TextView tvFileTip, TextView tvStreet, TextView tvTime, TextView tvUnitName, TextView tvZgContent, TextView tvZgName, TextView tvZgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btSub = btSub;
    this.etContent = etContent;
    this.gvPic = gvPic;
    this.gvZg = gvZg;
    this.gvZgPic = gvZgPic;
    this.llZG = llZG;
    this.llZgInfo = llZgInfo;
    this.rvFile = rvFile;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvFileTip = tvFileTip;
    this.tvStreet = tvStreet;
    this.tvTime = tvTime;
    this.tvUnitName = tvUnitName;
    this.tvZgContent = tvZgContent;
    this.tvZgName = tvZgName;
    this.tvZgTime = tvZgTime;
  }
}
