/*
 * Gives the activity_zhsh layout's MagicIndicator and ViewPager2 as final fields, set once by a
 * subclass. The indicator field shares its type's name, MagicIndicator.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one reference per view with an id in the activity_zhsh layout.
 */
public abstract class ActivityZhshBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator MagicIndicator;
  @NonNull
  public final ViewPager2 vp;

  /**
   * The indicator comes before vp, matching field order.
   */
  protected ActivityZhshBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator MagicIndicator, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MagicIndicator = MagicIndicator;
    this.vp = vp;
  }
}
