/*
 * Exposes the nine views of one approval item that ItemApprovalBindingImpl locates: a LinearLayout
 * container, six TextViews, and two plain Views, vTop and vBottom, typed only as View. The
 * constructor gives the component, root and observed-field count to ViewDataBinding first, then
 * stores each view unchanged, so field values stay fixed for the binding's life.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the item_approval layout.
 */
public abstract class ItemApprovalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llApproval;
  @NonNull
  public final TextView tvApprovalOpinions;
  @NonNull
  public final TextView tvApprovalResults;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvFlowNodeName;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvState;
  /**
   * As a plain View, only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View vBottom;
  @NonNull
  public final View vTop;

  protected ItemApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llApproval, TextView tvApprovalOpinions, TextView tvApprovalResults, TextView tvDate, TextView tvFlowNodeName, TextView tvName, TextView tvState, View vBottom, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llApproval = llApproval;
    this.tvApprovalOpinions = tvApprovalOpinions;
    this.tvApprovalResults = tvApprovalResults;
    this.tvDate = tvDate;
    this.tvFlowNodeName = tvFlowNodeName;
    this.tvName = tvName;
    this.tvState = tvState;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }
}
