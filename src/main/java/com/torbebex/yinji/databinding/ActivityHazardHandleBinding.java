/*
 * Gives typed access to a handling form: paired true/not-true selector rows, text inputs with
 * their length labels, an image grid, a submit button, and the nested binding of an included title
 * bar. ActivityHazardHandleBindingImpl sets all 18 references once from its mapBindings slots, and
 * none is reassigned afterwards.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reference per view with an id in the activity_hazard_handle layout.
 */
public abstract class ActivityHazardHandleBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar, not a view. The subclass invalidates, executes and passes
   * the lifecycle owner to it alongside this binding.
   */
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final Button btSub;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final EditText etFollowUp;
  @NonNull
  public final EditText etNotTrueReason;
  @NonNull
  public final GridView gvZg;
  @NonNull
  public final ImageView ivNotTrueSelect;
  @NonNull
  public final ImageView ivTrueSelect;
  @NonNull
  public final LinearLayout llNotTrue;
  @NonNull
  public final LinearLayout llNotTrueSelect;
  @NonNull
  public final LinearLayout llOperation;
  @NonNull
  public final LinearLayout llTrue;
  @NonNull
  public final LinearLayout llTrueSelect;
  @NonNull
  public final LinearLayout llZG;
  @NonNull
  public final TextView tvMaxContent;
  @NonNull
  public final TextView tvMaxFollowUp;
  @NonNull
  public final TextView tvMaxNotTrueReason;
  @NonNull
  public final TextView tvPicture;

  /**
   * Arguments must arrive in this exact order. Several share a type, such as six LinearLayouts, so
   * a swap compiles but wires the wrong view. For example, llZG is the fourteenth argument and
   * receives bindings[7], the slot of R.id.llZG.
   */
  protected ActivityHazardHandleBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, Button btSub, EditText etContent, EditText etFollowUp, EditText etNotTrueReason, GridView gvZg, ImageView ivNotTrueSelect, ImageView ivTrueSelect, LinearLayout llNotTrue, LinearLayout llNotTrueSelect, LinearLayout llOperation, LinearLayout llTrue, LinearLayout llTrueSelect, LinearLayout llZG, TextView tvMaxContent, TextView tvMaxFollowUp, TextView tvMaxNotTrueReason, TextView tvPicture) {
    // The only caller passes 0 for _localFieldCount, so ViewDataBinding tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btSub = btSub;
    this.etContent = etContent;
    this.etFollowUp = etFollowUp;
    this.etNotTrueReason = etNotTrueReason;
    this.gvZg = gvZg;
    this.ivNotTrueSelect = ivNotTrueSelect;
    this.ivTrueSelect = ivTrueSelect;
    this.llNotTrue = llNotTrue;
    this.llNotTrueSelect = llNotTrueSelect;
    this.llOperation = llOperation;
    this.llTrue = llTrue;
    this.llTrueSelect = llTrueSelect;
    this.llZG = llZG;
    this.tvMaxContent = tvMaxContent;
    this.tvMaxFollowUp = tvMaxFollowUp;
    this.tvMaxNotTrueReason = tvMaxNotTrueReason;
    this.tvPicture = tvPicture;
  }
}
