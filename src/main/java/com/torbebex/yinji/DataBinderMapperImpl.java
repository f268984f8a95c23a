/*
 * Turns an inflated view plus its layout resource id into the matching typed binding object, and
 * also answers the reverse question of which layout a view tag string belongs to. getDataBinder
 * first converts the resource id into a dense local number from 1 to 52 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then uses that number to pick one of two switch helpers, which
 * compare the view's tag with the expected "layout/<name>_0" string before building the binding.
 * getLayoutId walks the same relation backwards through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are static, filled by static blocks
 * and only read by these methods, so the layout list appears in several places that must agree.
 */
package com.torbebex.yinji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torbebex.yinji.databinding.ActivityAddCzInfoBindingImpl;
import com.torbebex.yinji.databinding.ActivityAddInfoBindingImpl;
import com.torbebex.yinji.databinding.ActivityAddSafeInfoBindingImpl;
import com.torbebex.yinji.databinding.ActivityCalendarViewBindingImpl;
import com.torbebex.yinji.databinding.ActivityCgxBindingImpl;
import com.torbebex.yinji.databinding.ActivityCheckRecordBindingImpl;
import com.torbebex.yinji.databinding.ActivityDataBindingImpl;
import com.torbebex.yinji.databinding.ActivityForeignDetailBindingImpl;
import com.torbebex.yinji.databinding.ActivityForeignEditBindingImpl;
import com.torbebex.yinji.databinding.ActivityForgetPwdBindingImpl;
import com.torbebex.yinji.databinding.ActivityFyBindingImpl;
import com.torbebex.yinji.databinding.ActivityHazardDetailBindingImpl;
import com.torbebex.yinji.databinding.ActivityHazardHandleBindingImpl;
import com.torbebex.yinji.databinding.ActivityHazardManagementBindingImpl;
import com.torbebex.yinji.databinding.ActivityLoginBindingImpl;
import com.torbebex.yinji.databinding.ActivityManagerHomeBindingImpl;
import com.torbebex.yinji.databinding.ActivityModilyPwdBindingImpl;
import com.torbebex.yinji.databinding.ActivityPassZhBindingImpl;
import com.torbebex.yinji.databinding.ActivityProblemDetailBindingImpl;
import com.torbebex.yinji.databinding.ActivityProblemlistBindingImpl;
import com.torbebex.yinji.databinding.ActivityRankingListBindingImpl;
import com.torbebex.yinji.databinding.ActivityRegisterBindingImpl;
import com.torbebex.yinji.databinding.ActivityResetPwd2BindingImpl;
import com.torbebex.yinji.databinding.ActivityResetPwdBindingImpl;
import com.torbebex.yinji.databinding.ActivityWebViewBindingImpl;
import com.torbebex.yinji.databinding.ActivityZhshBindingImpl;
import com.torbebex.yinji.databinding.CarItemBindingImpl;
import com.torbebex.yinji.databinding.DshItemBindingImpl;
import com.torbebex.yinji.databinding.FamilyItemBindingImpl;
import com.torbebex.yinji.databinding.FileItemBindingImpl;
import com.torbebex.yinji.databinding.FragmentHazardListBindingImpl;
import com.torbebex.yinji.databinding.FyFragmentBindingImpl;
import com.torbebex.yinji.databinding.HomeItemBindingImpl;
import com.torbebex.yinji.databinding.HomefragmentBindingImpl;
import com.torbebex.yinji.databinding.ItemApprovalBindingImpl;
import com.torbebex.yinji.databinding.ItemHazardBindingImpl;
import com.torbebex.yinji.databinding.JdFragmentBindingImpl;
import com.torbebex.yinji.databinding.Mainfragment2BindingImpl;
import com.torbebex.yinji.databinding.Mainfragment3BindingImpl;
import com.torbebex.yinji.databinding.MinefragmentBindingImpl;
import com.torbebex.yinji.databinding.MsgItemBindingImpl;
import com.torbebex.yinji.databinding.MsgfragmentBindingImpl;
import com.torbebex.yinji.databinding.NodataLayout2BindingImpl;
import com.torbebex.yinji.databinding.ProblemItemBindingImpl;
import com.torbebex.yinji.databinding.QsFragmentBindingImpl;
import com.torbebex.yinji.databinding.RankItemBindingImpl;
import com.torbebex.yinji.databinding.RectificationfragmentBindingImpl;
import com.torbebex.yinji.databinding.ShfragmentBindingImpl;
import com.torbebex.yinji.databinding.TitlebarBindingImpl;
import com.torbebex.yinji.databinding.TjFragmentBindingImpl;
import com.torbebex.yinji.databinding.XyDialog1BindingImpl;
import com.torbebex.yinji.databinding.XyDialog2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's DataBinderMapper overrides. Unknown input gives null or 0
 * rather than an exception. The exceptions come from a known layout whose view has a missing tag
 * or a tag that does not match the layout.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 52. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats any value
   * that is not positive as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDCZINFO = 1;

  private static final int LAYOUT_ACTIVITYADDINFO = 2;

  private static final int LAYOUT_ACTIVITYADDSAFEINFO = 3;

  private static final int LAYOUT_ACTIVITYCALENDARVIEW = 4;

  private static final int LAYOUT_ACTIVITYCGX = 5;

  private static final int LAYOUT_ACTIVITYCHECKRECORD = 6;

  private static final int LAYOUT_ACTIVITYDATA = 7;

  private static final int LAYOUT_ACTIVITYFOREIGNDETAIL = 8;

  private static final int LAYOUT_ACTIVITYFOREIGNEDIT = 9;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 10;

  private static final int LAYOUT_ACTIVITYFY = 11;

  private static final int LAYOUT_ACTIVITYHAZARDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYHAZARDHANDLE = 13;

  private static final int LAYOUT_ACTIVITYHAZARDMANAGEMENT = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMANAGERHOME = 16;

  private static final int LAYOUT_ACTIVITYMODILYPWD = 17;

  private static final int LAYOUT_ACTIVITYPASSZH = 18;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 19;

  private static final int LAYOUT_ACTIVITYPROBLEMLIST = 20;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 21;

  private static final int LAYOUT_ACTIVITYREGISTER = 22;

  private static final int LAYOUT_ACTIVITYRESETPWD = 23;

  private static final int LAYOUT_ACTIVITYRESETPWD2 = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  private static final int LAYOUT_ACTIVITYZHSH = 26;

  /**
   * Numbers 27 to 52 cover the layouts whose names do not begin with activity_; the numbering
   * continues without a gap from the previous block.
   */
  private static final int LAYOUT_CARITEM = 27;

  private static final int LAYOUT_DSHITEM = 28;

  private static final int LAYOUT_FAMILYITEM = 29;

  private static final int LAYOUT_FILEITEM = 30;

  private static final int LAYOUT_FRAGMENTHAZARDLIST = 31;

  private static final int LAYOUT_FYFRAGMENT = 32;

  private static final int LAYOUT_HOMEITEM = 33;

  private static final int LAYOUT_HOMEFRAGMENT = 34;

  private static final int LAYOUT_ITEMAPPROVAL = 35;

  private static final int LAYOUT_ITEMHAZARD = 36;

  private static final int LAYOUT_JDFRAGMENT = 37;

  private static final int LAYOUT_MAINFRAGMENT2 = 38;

  private static final int LAYOUT_MAINFRAGMENT3 = 39;

  private static final int LAYOUT_MINEFRAGMENT = 40;

  private static final int LAYOUT_MSGITEM = 41;

  private static final int LAYOUT_MSGFRAGMENT = 42;

  private static final int LAYOUT_NODATALAYOUT2 = 43;

  private static final int LAYOUT_PROBLEMITEM = 44;

  private static final int LAYOUT_QSFRAGMENT = 45;

  private static final int LAYOUT_RANKITEM = 46;

  private static final int LAYOUT_RECTIFICATIONFRAGMENT = 47;

  private static final int LAYOUT_SHFRAGMENT = 48;

  private static final int LAYOUT_TITLEBAR = 49;

  private static final int LAYOUT_TJFRAGMENT = 50;

  /**
   * 51 is the first number past the first group of 50, so this layout and the next are handled by
   * internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
   */
  private static final int LAYOUT_XYDIALOG1 = 51;

  private static final int LAYOUT_XYDIALOG2 = 52;

  /**
   * Maps platform resource ids (R.layout values) to the local numbers above. The initial capacity
   * of 52 matches the number of entries put below. A resource id that is not present reads back as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once when the class is initialised, before any method of the class can run, so the
    // lookup is complete by the time getDataBinder reads it. Each layout needs one line here; a
    // layout left out would make getDataBinder return null for it even though a binding class
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cz_info, LAYOUT_ACTIVITYADDCZINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_info, LAYOUT_ACTIVITYADDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_safe_info, LAYOUT_ACTIVITYADDSAFEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_view, LAYOUT_ACTIVITYCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cgx, LAYOUT_ACTIVITYCGX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_record, LAYOUT_ACTIVITYCHECKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data, LAYOUT_ACTIVITYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foreign_detail, LAYOUT_ACTIVITYFOREIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_foreign_edit, LAYOUT_ACTIVITYFOREIGNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fy, LAYOUT_ACTIVITYFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hazard_detail, LAYOUT_ACTIVITYHAZARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hazard_handle, LAYOUT_ACTIVITYHAZARDHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hazard_management, LAYOUT_ACTIVITYHAZARDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_home, LAYOUT_ACTIVITYMANAGERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modily_pwd, LAYOUT_ACTIVITYMODILYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_zh, LAYOUT_ACTIVITYPASSZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problemlist, LAYOUT_ACTIVITYPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd2, LAYOUT_ACTIVITYRESETPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhsh, LAYOUT_ACTIVITYZHSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item, LAYOUT_CARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dsh_item, LAYOUT_DSHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item, LAYOUT_FAMILYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_item, LAYOUT_FILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hazard_list, LAYOUT_FRAGMENTHAZARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fy_fragment, LAYOUT_FYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item, LAYOUT_HOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homefragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval, LAYOUT_ITEMAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hazard, LAYOUT_ITEMHAZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jd_fragment, LAYOUT_JDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainfragment2, LAYOUT_MAINFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainfragment3, LAYOUT_MAINFRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minefragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_item, LAYOUT_MSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msgfragment, LAYOUT_MSGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata_layout2, LAYOUT_NODATALAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.problem_item, LAYOUT_PROBLEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qs_fragment, LAYOUT_QSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_item, LAYOUT_RANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectificationfragment, LAYOUT_RECTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shfragment, LAYOUT_SHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tj_fragment, LAYOUT_TJFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xy_dialog1, LAYOUT_XYDIALOG1);
    // Last of the 52 puts. Its value, 52, is also the largest local number, and the group division
    // in getDataBinder sends it to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xy_dialog2, LAYOUT_XYDIALOG2);
  }

  /**
   * Builds the binding for a single root view. Two checks decide the outcome: the layout id must
   * be one of the 52 registered here, and the view's tag must equal the string for that layout.
   * Failing the first check returns null; passing it but failing the second throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.activity_login yields 15, while a resource id absent from the
    // table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A non-positive value means the layout has no entry here. In that case the method goes
    // straight to returning null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unregistered layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      // A known layout with no tag is reported here as an error. A null tag would also fail every
      // equals comparison in the helpers below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in groups of 50.
      int index = (localizedLayoutId - 1) / 50;
      // Worked values: local 15 gives (15-1)/50 = 0 and goes to the first helper, and 50 gives
      // 49/50 = 0. Local 51 gives 50/50 = 1 and 52 gives 51/50 = 1, so both go to the second
      // helper. A local number of 101 or more would match no case and fall through to null.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or when the computed group index matches no case.
    return null;
  }

  /**
   * Variant that receives several root views for one layout. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which also keeps the views[0] access
    // below within range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A registered layout with a tagged first view therefore still ends
      // in null, so this path returns a binding for none of the 52 layouts, and only the tag check
      // can make it throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string, in the same form the helpers compare against, to its
   * R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null gives 0 without touching the table. 0 is also the answer for any unknown tag, so
    // callers can use one check for both cases.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first access to InnerLayoutIdLookup, which runs its static block,
    // so the 52-entry map is built on the first call. Example: "layout/activity_login_0" returns
    // R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because returning tmpVal directly for a missing
    // key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name using InnerBrLookup. The only entry is 0,
   * mapped to "_all", so any other id yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers this one depends on: the library's base adapters mapper and a second
    // mapper from another library package. A new list is allocated on every call, and its capacity
    // of 2 matches the two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50, with one case per layout. Every case follows the same rule. A
   * tag equal to "layout/<layout name>_0" produces a new binding built from the component and
   * view. Any other tag throws IllegalArgumentException, and the message includes the received
   * tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.activity_add_cz_info maps to 1 in the lookup table, and group index
      // (1-1)/50 = 0 sends it here. A view tagged "layout/activity_add_cz_info_0" then gets an
      // ActivityAddCzInfoBindingImpl.
      case LAYOUT_ACTIVITYADDCZINFO: {
        // The string literal is the receiver of equals. A tag that is not a String, or a String
        // for a different layout, therefore just fails the test and reaches the throw instead of
        // causing a ClassCastException.
        if ("layout/activity_add_cz_info_0".equals(tag)) {
          return new ActivityAddCzInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_cz_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDINFO: {
        if ("layout/activity_add_info_0".equals(tag)) {
          return new ActivityAddInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDSAFEINFO: {
        if ("layout/activity_add_safe_info_0".equals(tag)) {
          return new ActivityAddSafeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_safe_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCALENDARVIEW: {
        if ("layout/activity_calendar_view_0".equals(tag)) {
          return new ActivityCalendarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCGX: {
        if ("layout/activity_cgx_0".equals(tag)) {
          return new ActivityCgxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cgx is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHECKRECORD: {
        if ("layout/activity_check_record_0".equals(tag)) {
          return new ActivityCheckRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDATA: {
        if ("layout/activity_data_0".equals(tag)) {
          return new ActivityDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFOREIGNDETAIL: {
        if ("layout/activity_foreign_detail_0".equals(tag)) {
          return new ActivityForeignDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_foreign_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFOREIGNEDIT: {
        if ("layout/activity_foreign_edit_0".equals(tag)) {
          return new ActivityForeignEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_foreign_edit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFY: {
        if ("layout/activity_fy_0".equals(tag)) {
          return new ActivityFyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fy is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHAZARDDETAIL: {
        if ("layout/activity_hazard_detail_0".equals(tag)) {
          return new ActivityHazardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hazard_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHAZARDHANDLE: {
        if ("layout/activity_hazard_handle_0".equals(tag)) {
          return new ActivityHazardHandleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hazard_handle is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHAZARDMANAGEMENT: {
        if ("layout/activity_hazard_management_0".equals(tag)) {
          return new ActivityHazardManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hazard_management is invalid. Received: " + tag);
      }
      // Tag strings in these cases must match the keys in InnerLayoutIdLookup exactly. If one
      // changed without the other, getLayoutId could report a layout whose binding then fails the
      // tag check here.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMANAGERHOME: {
        if ("layout/activity_manager_home_0".equals(tag)) {
          return new ActivityManagerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_home is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMODILYPWD: {
        if ("layout/activity_modily_pwd_0".equals(tag)) {
          return new ActivityModilyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modily_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPASSZH: {
        if ("layout/activity_pass_zh_0".equals(tag)) {
          return new ActivityPassZhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pass_zh is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROBLEMDETAIL: {
        if ("layout/activity_problem_detail_0".equals(tag)) {
          return new ActivityProblemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROBLEMLIST: {
        if ("layout/activity_problemlist_0".equals(tag)) {
          return new ActivityProblemlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problemlist is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRESETPWD2: {
        if ("layout/activity_reset_pwd2_0".equals(tag)) {
          return new ActivityResetPwd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd2 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYZHSH: {
        if ("layout/activity_zhsh_0".equals(tag)) {
          return new ActivityZhshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhsh is invalid. Received: " + tag);
      }
      // From here the cases cover the layouts numbered 27 onward, whose names do not start with
      // activity_, using the same tag rule.
      case LAYOUT_CARITEM: {
        if ("layout/car_item_0".equals(tag)) {
          return new CarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_item is invalid. Received: " + tag);
      }
      case LAYOUT_DSHITEM: {
        if ("layout/dsh_item_0".equals(tag)) {
          return new DshItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dsh_item is invalid. Received: " + tag);
      }
      case LAYOUT_FAMILYITEM: {
        if ("layout/family_item_0".equals(tag)) {
          return new FamilyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for family_item is invalid. Received: " + tag);
      }
      case LAYOUT_FILEITEM: {
        if ("layout/file_item_0".equals(tag)) {
          return new FileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_item is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHAZARDLIST: {
        if ("layout/fragment_hazard_list_0".equals(tag)) {
          return new FragmentHazardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hazard_list is invalid. Received: " + tag);
      }
      case LAYOUT_FYFRAGMENT: {
        if ("layout/fy_fragment_0".equals(tag)) {
          return new FyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fy_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEITEM: {
        if ("layout/home_item_0".equals(tag)) {
          return new HomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
      }
      case LAYOUT_HOMEFRAGMENT: {
        if ("layout/homefragment_0".equals(tag)) {
          return new HomefragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for homefragment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMAPPROVAL: {
        if ("layout/item_approval_0".equals(tag)) {
          return new ItemApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHAZARD: {
        if ("layout/item_hazard_0".equals(tag)) {
          return new ItemHazardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hazard is invalid. Received: " + tag);
      }
      case LAYOUT_JDFRAGMENT: {
        if ("layout/jd_fragment_0".equals(tag)) {
          return new JdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jd_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MAINFRAGMENT2: {
        if ("layout/mainfragment2_0".equals(tag)) {
          return new Mainfragment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mainfragment2 is invalid. Received: " + tag);
      }
      case LAYOUT_MAINFRAGMENT3: {
        if ("layout/mainfragment3_0".equals(tag)) {
          return new Mainfragment3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mainfragment3 is invalid. Received: " + tag);
      }
      case LAYOUT_MINEFRAGMENT: {
        if ("layout/minefragment_0".equals(tag)) {
          return new MinefragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for minefragment is invalid. Received: " + tag);
      }
      case LAYOUT_MSGITEM: {
        if ("layout/msg_item_0".equals(tag)) {
          return new MsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_item is invalid. Received: " + tag);
      }
      case LAYOUT_MSGFRAGMENT: {
        if ("layout/msgfragment_0".equals(tag)) {
          return new MsgfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msgfragment is invalid. Received: " + tag);
      }
      case LAYOUT_NODATALAYOUT2: {
        if ("layout/nodata_layout2_0".equals(tag)) {
          return new NodataLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nodata_layout2 is invalid. Received: " + tag);
      }
      case LAYOUT_PROBLEMITEM: {
        if ("layout/problem_item_0".equals(tag)) {
          return new ProblemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_item is invalid. Received: " + tag);
      }
      case LAYOUT_QSFRAGMENT: {
        if ("layout/qs_fragment_0".equals(tag)) {
          return new QsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qs_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_RANKITEM: {
        if ("layout/rank_item_0".equals(tag)) {
          return new RankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
      }
      case LAYOUT_RECTIFICATIONFRAGMENT: {
        if ("layout/rectificationfragment_0".equals(tag)) {
          return new RectificationfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rectificationfragment is invalid. Received: " + tag);
      }
      case LAYOUT_SHFRAGMENT: {
        if ("layout/shfragment_0".equals(tag)) {
          return new ShfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shfragment is invalid. Received: " + tag);
      }
      case LAYOUT_TITLEBAR: {
        if ("layout/titlebar_0".equals(tag)) {
          return new TitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for titlebar is invalid. Received: " + tag);
      }
      // Local number 50, the last one the division in getDataBinder routes to this helper.
      case LAYOUT_TJFRAGMENT: {
        if ("layout/tj_fragment_0".equals(tag)) {
          return new TjFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tj_fragment is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, so calls from getDataBinder do not reach this
    // line. It returns null for any other internal id.
    return null;
  }

  /**
   * Covers the second group, local numbers 51 to 100, of which only 51 and 52 are in use. The case
   * rule is the same as in internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Local number 51, the smallest value that gives group index 1.
      case LAYOUT_XYDIALOG1: {
        if ("layout/xy_dialog1_0".equals(tag)) {
          return new XyDialog1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xy_dialog1 is invalid. Received: " + tag);
      }
      // 52 gives (52-1)/50 = 1 as well, so it also arrives here.
      case LAYOUT_XYDIALOG2: {
        if ("layout/xy_dialog2_0".equals(tag)) {
          return new XyDialog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xy_dialog2 is invalid. Received: " + tag);
      }
    }
    // Any number from 53 to 100 lands here and yields null.
    return null;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested class, its static block
   * runs on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves room beyond the single entry put below. Capacity is only an initial size
     * and does not limit how many entries can be added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only key, so it is the only id convertBrIdToString can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag strings and mapping to R.layout ids rather
   * than local numbers. It is built on first access from getLayoutId. It must list the same 52
   * layouts with the same "layout/<name>_0" strings the helpers compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Within this class the map is written only by the static block below. 52 is its initial
     * capacity, matching the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key ends in _0 and equals the literal checked for the same layout in the helper
      // methods. A duplicate key would silently overwrite the earlier entry and lose one layout.
      sKeys.put("layout/activity_add_cz_info_0", R.layout.activity_add_cz_info);
      sKeys.put("layout/activity_add_info_0", R.layout.activity_add_info);
      sKeys.put("layout/activity_add_safe_info_0", R.layout.activity_add_safe_info);
      sKeys.put("layout/activity_calendar_view_0", R.layout.activity_calendar_view);
      sKeys.put("layout/activity_cgx_0", R.layout.activity_cgx);
      sKeys.put("layout/activity_check_record_0", R.layout.activity_check_record);
      sKeys.put("layout/activity_data_0", R.layout.activity_data);
      sKeys.put("layout/activity_foreign_detail_0", R.layout.activity_foreign_detail);
      sKeys.put("layout/activity_foreign_edit_0", R.layout.activity_foreign_edit);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_fy_0", R.layout.activity_fy);
      sKeys.put("layout/activity_hazard_detail_0", R.layout.activity_hazard_detail);
      sKeys.put("layout/activity_hazard_handle_0", R.layout.activity_hazard_handle);
      sKeys.put("layout/activity_hazard_management_0", R.layout.activity_hazard_management);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_manager_home_0", R.layout.activity_manager_home);
      sKeys.put("layout/activity_modily_pwd_0", R.layout.activity_modily_pwd);
      sKeys.put("layout/activity_pass_zh_0", R.layout.activity_pass_zh);
      sKeys.put("layout/activity_problem_detail_0", R.layout.activity_problem_detail);
      sKeys.put("layout/activity_problemlist_0", R.layout.activity_problemlist);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_reset_pwd2_0", R.layout.activity_reset_pwd2);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_zhsh_0", R.layout.activity_zhsh);
      sKeys.put("layout/car_item_0", R.layout.car_item);
      sKeys.put("layout/dsh_item_0", R.layout.dsh_item);
      sKeys.put("layout/family_item_0", R.layout.family_item);
      sKeys.put("layout/file_item_0", R.layout.file_item);
      sKeys.put("layout/fragment_hazard_list_0", R.layout.fragment_hazard_list);
      sKeys.put("layout/fy_fragment_0", R.layout.fy_fragment);
      sKeys.put("layout/home_item_0", R.layout.home_item);
      sKeys.put("layout/homefragment_0", R.layout.homefragment);
      sKeys.put("layout/item_approval_0", R.layout.item_approval);
      sKeys.put("layout/item_hazard_0", R.layout.item_hazard);
      sKeys.put("layout/jd_fragment_0", R.layout.jd_fragment);
      sKeys.put("layout/mainfragment2_0", R.layout.mainfragment2);
      sKeys.put("layout/mainfragment3_0", R.layout.mainfragment3);
      sKeys.put("layout/minefragment_0", R.layout.minefragment);
      sKeys.put("layout/msg_item_0", R.layout.msg_item);
      sKeys.put("layout/msgfragment_0", R.layout.msgfragment);
      sKeys.put("layout/nodata_layout2_0", R.layout.nodata_layout2);
      sKeys.put("layout/problem_item_0", R.layout.problem_item);
      sKeys.put("layout/qs_fragment_0", R.layout.qs_fragment);
      sKeys.put("layout/rank_item_0", R.layout.rank_item);
      sKeys.put("layout/rectificationfragment_0", R.layout.rectificationfragment);
      sKeys.put("layout/shfragment_0", R.layout.shfragment);
      sKeys.put("layout/titlebar_0", R.layout.titlebar);
      sKeys.put("layout/tj_fragment_0", R.layout.tj_fragment);
      sKeys.put("layout/xy_dialog1_0", R.layout.xy_dialog1);
      // Last entry; with the 51 lines above it the map holds 52 keys, the same count as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/xy_dialog2_0", R.layout.xy_dialog2);
    }
  }
}
