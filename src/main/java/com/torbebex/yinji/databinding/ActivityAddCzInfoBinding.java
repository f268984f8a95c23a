/*
 * Abstract data-binding class for the activity_add_cz_info layout: it holds final references to 29
 * views with ids and offers static inflate and bind factories. The concrete
 * ActivityAddCzInfoBindingImpl finds the views and passes them into the protected constructor.
 * Callers get an instance from inflate when creating the layout, or from bind when the view
 * already exists.
 */
package com.torbebex.yinji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torbebex.yinji.R;

public abstract class ActivityAddCzInfoBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and marked NonNull, so callers use the views without
   * null checks.
   */
  @NonNull
  public final Button btAddFamily;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btSaveToDraft;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContent2;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etZu;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPic4;

  @NonNull
  public final ImageView ivZh;

  @NonNull
  public final LinearLayout llAQQK;

  @NonNull
  public final LinearLayout llAddr1;

  @NonNull
  public final LinearLayout llAddr2;

  @NonNull
  public final LinearLayout llFYQK;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llPic2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAQQK;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFYQK;

  @NonNull
  public final TextView tvGPS;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPicker1;

  @NonNull
  public final TextView tvPicker2;

  /**
   * The Impl's super call must supply the views in exactly this order, grouped by type and then by
   * name, since each argument is stored in the field of the same position; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected ActivityAddCzInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddFamily, Button btSave, Button btSaveToDraft, EditText etContent,
      EditText etContent2, EditText etName, EditText etTel, EditText etZu, ImageView ivPic,
      ImageView ivPic2, ImageView ivPic3, ImageView ivPic4, ImageView ivZh, LinearLayout llAQQK,
      LinearLayout llAddr1, LinearLayout llAddr2, LinearLayout llFYQK, LinearLayout llPic,
      LinearLayout llPic2, RecyclerView rv, TextView tvAQQK, TextView tvAddress, TextView tvContent,
      TextView tvDate, TextView tvFYQK, TextView tvGPS, TextView tvMark, TextView tvPicker1,
      TextView tvPicker2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddFamily = btAddFamily;
    this.btSave = btSave;
    this.btSaveToDraft = btSaveToDraft;
    this.etContent = etContent;
    this.etContent2 = etContent2;
    this.etName = etName;
    this.etTel = etTel;
    this.etZu = etZu;
    this.ivPic = ivPic;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.ivZh = ivZh;
    this.llAQQK = llAQQK;
    this.llAddr1 = llAddr1;
    this.llAddr2 = llAddr2;
    this.llFYQK = llFYQK;
    this.llPic = llPic;
    this.llPic2 = llPic2;
    this.rv = rv;
    this.tvAQQK = tvAQQK;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFYQK = tvFYQK;
    this.tvGPS = tvGPS;
    this.tvMark = tvMark;
    this.tvPicker1 = tvPicker1;
    this.tvPicker2 = tvPicker2;
  }

  @NonNull
  public static ActivityAddCzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_cz_info and returns its binding; with
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityAddCzInfoBinding>inflateInternal(inflater, R.layout.activity_add_cz_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCzInfoBinding>inflateInternal(inflater, R.layout.activity_add_cz_info, null, false, component);
  }

  public static ActivityAddCzInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout by other code, such as an adapter or a
    // fragment's own inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCzInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_add_cz_info; the layout id is passed so
    // that the matching binding class is chosen.
    return (ActivityAddCzInfoBinding)bind(component, view, R.layout.activity_add_cz_info);
  }
}
