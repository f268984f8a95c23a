/*
 * Exposes the search field, pull-to-refresh container and list of the rectificationfragment layout
 * as final fields, set once by a subclass constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one reference per view with an id in the rectificationfragment layout.
 */
public abstract class RectificationfragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rv;

  /**
   * The three views have different types, so passing them in the wrong order does not compile.
   */
  protected RectificationfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, SwipeRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }
}
