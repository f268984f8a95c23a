/*
 * Keeps a ProgressView and six TextViews from the jd_fragment layout as public final fields. The
 * constructor passes the component, root and observed-field count to ViewDataBinding before
 * storing each view as given. ProgressView comes from the project's own view package, so that
 * field is typed by that class rather than a platform widget.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.torbebex.yinji.view.ProgressView;

/**
 * Holds one reference per view with an id in the jd_fragment layout.
 */
public abstract class JdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressView progressView;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final TextView tvSMTotal;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTotal;
  @NonNull
  public final TextView tvTown;
  @NonNull
  public final TextView tvZCRS;

  protected JdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressView progressView, TextView tvProgress, TextView tvSMTotal, TextView tvTime, TextView tvTotal, TextView tvTown, TextView tvZCRS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.tvProgress = tvProgress;
    this.tvSMTotal = tvSMTotal;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvTown = tvTown;
    this.tvZCRS = tvZCRS;
  }
}
