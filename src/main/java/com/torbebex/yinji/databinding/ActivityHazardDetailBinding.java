/*
 * Holds typed references to every view with an id in a detail screen: buttons, image grids,
 * container LinearLayouts, two RecyclerView lists, many text views, and the nested binding of an
 * included title bar. ActivityHazardDetailBindingImpl fills all 38 references from one mapBindings
 * array and never reassigns them. The superclass then owns the root view and rebind scheduling.
 */
package com.torbebex.yinji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one reference per view with an id in the activity_hazard_detail layout.
 */
public abstract class ActivityHazardDetailBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view. It holds the title bar's own views, and the subclass
   * registers it as contained, invalidates it and executes it with this binding.
   */
  @NonNull
  public final TitlebarBinding bar;
  @NonNull
  public final Button btHandle;
  @NonNull
  public final Button btNotFiling;
  @NonNull
  public final Button btReturn;
  @NonNull
  public final Button btSub;
  @NonNull
  public final GridView gvPic;
  @NonNull
  public final GridView gvZgPic;
  @NonNull
  public final LinearLayout llApproval;
  @NonNull
  public final LinearLayout llFollowUp;
  @NonNull
  public final LinearLayout llHandle;
  @NonNull
  public final LinearLayout llNotFiling;
  @NonNull
  public final LinearLayout llOperation;
  @NonNull
  public final LinearLayout llReportPhone;
  @NonNull
  public final LinearLayout llReportVerification;
  @NonNull
  public final LinearLayout llReportingStatus;
  @NonNull
  public final LinearLayout llSubWorkOrder;
  @NonNull
  public final LinearLayout llZgInfo;
  /**
   * RecyclerView comes from androidx, unlike the platform widget types used for the other views.
   */
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final RecyclerView rvFile;
  @NonNull
  public final TextView tvAllocateTime;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvFileTip;
  @NonNull
  public final TextView tvFollowUp;
  @NonNull
  public final TextView tvNavigation;
  @NonNull
  public final TextView tvRectification;
  @NonNull
  public final TextView tvRectifier;
  @NonNull
  public final TextView tvReportPhone;
  @NonNull
  public final TextView tvReportUser;
  @NonNull
  public final TextView tvReportingStatus;
  @NonNull
  public final TextView tvStreet;
  @NonNull
  public final TextView tvSubAssignor;
  @NonNull
  public final TextView tvSubNum;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUnitName;
  @NonNull
  public final TextView tvVerify;
  @NonNull
  public final TextView tvZgContent;
  @NonNull
  public final TextView tvZgPictures;
  @NonNull
  public final TextView tvZgTime;

  /**
   * Many parameters share a type, for example nineteen TextView arguments, so the compiler cannot
   * catch a misordered call. The subclass must pass slots in exactly this order. For example,
   * tvContent is the twenty-first argument and receives bindings[10], the slot mapped from
   * R.id.tvContent.
   */
  protected ActivityHazardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TitlebarBinding bar, Button btHandle, Button btNotFiling, Button btReturn, Button btSub, GridView gvPic, GridView gvZgPic, LinearLayout llApproval, LinearLayout llFollowUp, LinearLayout llHandle, LinearLayout llNotFiling, LinearLayout llOperation, LinearLayout llReportPhone, LinearLayout llReportVerification, LinearLayout llReportingStatus, LinearLayout llSubWorkOrder, LinearLayout llZgInfo, RecyclerView rv, RecyclerView rvFile, TextView tvAllocateTime, TextView tvContent, TextView tvFileTip, TextView tvFollowUp, TextView tvNavigation, TextView tvRectification, TextView tvRectifier, TextView tvReportPhone, TextView tvReportUser, TextView tvReportingStatus, TextView tvStreet, TextView tvSubAssignor, TextView tvSubNum, TextView tvTime, TextView tvUnitName, TextView tvVerify, TextView tvZgContent, TextView tvZgPictures, TextView tvZgTime) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks. The only caller
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // bar must be assigned before the subclass constructor body runs setContainedBinding and
    // invalidateAll on it. This assignment guarantees that order.
    this.bar = bar;
    this.btHandle = btHandle;
    this.btNotFiling = btNotFiling;
    this.btReturn = btReturn;
    this.btSub = btSub;
    this.gvPic = gvPic;
    this.gvZgPic = gvZgPic;
    this.llApproval = llApproval;
    this.llFollowUp = llFollowUp;
    this.llHandle = llHandle;
    this.llNotFiling = llNotFiling;
    this.llOperation = llOperation;
    this.llReportPhone = llReportPhone;
    this.llReportVerification = llReportVerification;
    this.llReportingStatus = llReportingStatus;
    this.llSubWorkOrder = llSubWorkOrder;
    this.llZgInfo = llZgInfo;
    this.rv = rv;
    this.rvFile = rvFile;
    this.tvAllocateTime = tvAllocateTime;
    this.tvContent = tvContent;
    this.tvFileTip = tvFileTip;
    this.tvFollowUp = tvFollowUp;
    this.tvNavigation = tvNavigation;
    this.tvRectification = tvRectification;
    this.tvRectifier = tvRectifier;
    this.tvReportPhone = tvReportPhone;
    this.tvReportUser = tvReportUser;
    this.tvReportingStatus = tvReportingStatus;
    this.tvStreet = tvStreet;
    this.tvSubAssignor = tvSubAssignor;
    this.tvSubNum = tvSubNum;
    this.tvTime = tvTime;
    this.tvUnitName = tvUnitName;
    this.tvVerify = tvVerify;
    this.tvZgContent = tvZgContent;
    this.tvZgPictures = tvZgPictures;
    this.tvZgTime = tvZgTime;
  }
}
