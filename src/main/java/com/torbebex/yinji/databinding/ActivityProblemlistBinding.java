/*
 * Exposes the TabLayout and ViewPager2 of the activity_problemlist layout as public final fields,
 * filled in by the Impl subclass, so screen code reaches them without searching the view tree.
 */
package com.torbebex.yinji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one reference per view with an id in the activity_problemlist layout.
 */
public abstract class ActivityProblemlistBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager2;

  protected ActivityProblemlistBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }
}
