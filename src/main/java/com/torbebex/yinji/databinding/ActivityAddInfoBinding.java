/*
 * Abstract data-binding class for the activity_add_info layout. It has no view fields of its own,
 * only static inflate and bind factories that return the binding for R.layout.activity_add_info.
 * The deprecated overloads take an explicit component; the others use DataBindingUtil's default
 * component.
 */
package com.torbebex.yinji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torbebex.yinji.R;

public abstract class ActivityAddInfoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight on to ViewDataBinding; the Impl passes 0.
   */
  protected ActivityAddInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddInfoBinding>inflateInternal(inflater, R.layout.activity_add_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddInfoBinding>inflateInternal(inflater, R.layout.activity_add_info, null, false, component);
  }

  public static ActivityAddInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_add_info.
    return (ActivityAddInfoBinding)bind(component, view, R.layout.activity_add_info);
  }
}
