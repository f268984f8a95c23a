package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the file_item layout.
 */
public abstract class FileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
