/*
 * Lets the ranking list screen reach its swipe-refresh container, RecyclerView and time label
 * through final public fields, which a subclass fills once through the protected constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one reference per view with an id in the activity_ranking_list layout.
 */
public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive in field-name order rather than layout order, so a subclass must pass each
   * one into its matching parameter.
   */
  protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView rv, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvTime = tvTime;
  }
}
