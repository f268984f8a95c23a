/*
 * Gives the add-safe-info screen's views to callers as public final fields. Each field is assigned
 * once in the constructor from views a subclass has already looked up, so callers need no
 * findViewById.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds one reference per view with an id in the activity_add_safe_info layout.
 */
public abstract class ActivityAddSafeInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddCar;
  @NonNull
  public final Button btSave;
  @NonNull
  public final EditText etMark;
  @NonNull
  public final ImageView ivTs;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TagFlowLayout tags;
  @NonNull
  public final TextView tvDhc;
  @NonNull
  public final TextView tvJZ;
  @NonNull
  public final TextView tvJc;
  @NonNull
  public final TextView tvMt;
  @NonNull
  public final TextView tvPz;
  @NonNull
  public final TextView tvWg;

  /**
   * Views arrive in the same order as the fields, and the subclass supplies each one from its slot
   * array, so changing this order means changing that call too. The title bar has no field here,
   * because the subclass keeps it privately. _localFieldCount is the number of observable fields
   * the binding watches.
   */
  protected ActivityAddSafeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btAddCar, Button btSave, EditText etMark, ImageView ivTs, RecyclerView rv, TagFlowLayout tags, TextView tvDhc, TextView tvJZ, TextView tvJc, TextView tvMt, TextView tvPz, TextView tvWg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddCar = btAddCar;
    this.btSave = btSave;
    this.etMark = etMark;
    this.ivTs = ivTs;
    this.rv = rv;
    this.tags = tags;
    this.tvDhc = tvDhc;
    this.tvJZ = tvJZ;
    this.tvJc = tvJc;
    this.tvMt = tvMt;
    this.tvPz = tvPz;
    this.tvWg = tvWg;
  }
}
