/*
 * Exposes the search row, its text field, the pull-to-refresh container and the list of the
 * shfragment layout as final fields, set once by a subclass constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one reference per view with an id in the shfragment layout.
 */
public abstract class ShfragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final LinearLayout llSearch;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rv;

  /**
   * Fields follow the parameter order, not the slot order. etSearch is slot 2 in the subclass but
   * is still the first view argument.
   */
  protected ShfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, LinearLayout llSearch, SwipeRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }
}
