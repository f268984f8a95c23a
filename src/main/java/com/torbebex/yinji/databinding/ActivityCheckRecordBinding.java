/*
 * Gives the check-record screen's views to callers as public final fields set once in the
 * constructor: the search field, the start and end time rows with their texts, the refresh
 * container and the list. The title bar is not among them.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one reference per view with an id in the activity_check_record layout.
 */
public abstract class ActivityCheckRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final LinearLayout llEndTime;
  @NonNull
  public final LinearLayout llStartTime;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView tvEndTime;
  @NonNull
  public final TextView tvStartTime;

  /**
   * Field order puts each end view before its start view, so the subclass passes llEndTime and
   * tvEndTime ahead of their start partners.
   */
  protected ActivityCheckRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, LinearLayout llEndTime, LinearLayout llStartTime, SwipeRefreshLayout refreshLayout, RecyclerView rv, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }
}
