/*
 * Declares public references for a layout that holds a SwipeRefreshLayout, a RecyclerView and an
 * included layout's binding, kept in bar. The constructor stores what the subclass passes, and the
 * final fields stay fixed from then on.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one reference per view with an id in the msgfragment layout.
 */
public abstract class MsgfragmentBinding extends ViewDataBinding {
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rv;

  protected MsgfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, SwipeRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }
}
