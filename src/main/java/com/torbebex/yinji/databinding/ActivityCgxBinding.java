/*
 * Gives the cgx screen's title bar binding, search field, pull-to-refresh container and list to
 * callers as public final fields assigned once in the constructor.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one reference per view with an id in the activity_cgx layout.
 */
public abstract class ActivityCgxBinding extends ViewDataBinding {
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rv;

  /**
   * Parameter order matches field order: the subclass passes slot 1 as bar and slots 2 to 4 for
   * the rest.
   */
  protected ActivityCgxBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, EditText etSearch, SwipeRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }
}
