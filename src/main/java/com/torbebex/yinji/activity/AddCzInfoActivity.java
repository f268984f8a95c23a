/*
 * Drives a form that creates, views, re-submits or saves as a draft a household record. The record
 * holds the householder's fields, town and country pickers, a birth date, GPS coordinates, up to
 * four photos, and a list of family members that each carry their own FyBean and SafeBean.
 * onCreate reads the id, day and fromDraft extras; init then chooses read-only or editable mode
 * and, when an id is present, getDetatil sends two POSTs whose replies reach onSuccess and fill
 * the householder (setUi1) and the members (setUi2). Submitting runs btSave validation, then
 * upPicFile, then subData; drafts run saveTempData, then subDraftData; both build member JSON
 * through getMemeberJSON and setUpInfo. FyBean and SafeBean edits come back through EventBus and
 * are routed by cp, and onPause either persists unsaved input to SPUtils or auto-updates the
 * draft.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.FamilyAdapter;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.base.VehicleListBean;
import com.torbebex.yinji.databinding.ActivityAddCzInfoBinding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.AreaBean;
import com.torbebex.yinji.entity.CarBean;
import com.torbebex.yinji.entity.CzDetailBean;
import com.torbebex.yinji.entity.CzDetailBean2;
import com.torbebex.yinji.entity.DraftBean;
import com.torbebex.yinji.entity.FamilyBean;
import com.torbebex.yinji.entity.FileInfoBean;
import com.torbebex.yinji.entity.FyBean;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.entity.SafeBean;
import com.torbebex.yinji.entity.SaveCzDataBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.GlideEngine;
import com.torbebex.yinji.utils.ImageFileCompressEngine;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.UriUtils;
import com.torbebex.yinji.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息采集-常住人员-新增
 */
public class AddCzInfoActivity extends NetWorkActivity2 implements View.OnClickListener {
    /**
     * Inflated in onCreate before init runs; every view access in the class goes through this
     * binding, so nothing that touches views may run before setContentView.
     */
    private ActivityAddCzInfoBinding mBinding;

    /**
     * Request codes are handed to the HTTP helpers and come back in onSuccess and onFail, which
     * switch on them; all of them, static or not, must stay distinct or a reply would be routed
     * into the wrong branch.
     */
    private static final int picker1Code = 1001;
    private static final int picker2Code = 1002;
    private static final int upPicCode = 1004;
    /**
     * Reply to the photo upload made before a draft save; onSuccess appends the returned file ids
     * and resumes subDraftData with needUp false, so the upload is not repeated.
     */
    private static final int upPicCode2 = 1011;//草稿箱
    /**
     * Reply to the final submit (draft/saveBusiness or familyInfo/save); on success the screen
     * clears the temp data and finishes.
     */
    private static final int saveCode = 1003;
    private final int getDetailCode = 1005;
    private final int getDetailCode2 = 1006;
    private final int getpicker2Code = 1007;
    private final int saveDraftCode = 1008;
    private final int putDraftCode = 1009;
    /**
     * Checked before the generic isOk test in onSuccess, so an auto-save reply never shows a
     * toast, never dismisses the progress dialog and never finishes the screen.
     */
    private final int autoSaveDraftCode = 1010;
    /**
     * True when opened from the draft box; it selects the draft endpoints, the vehicleDraftList
     * and familyMemberDraftList keys, the homeImg URL prefixing in setUi1 and the auto-save branch
     * in onPause.
     */
    private boolean fromDraft = false;
    /**
     * Remembers the autoSave flag of the latest subDraftData call, so the upPicCode2 reply resumes
     * the save in the same mode.
     */
    private boolean auto;

    // 提交签名用的盐值
    private static final String mSalt = "YOUR_SIGN_SALT";


    /**
     * Shows only the non-householder members; the householder's data lives in fyBean, safeBean and
     * the top form fields instead.
     */
    private FamilyAdapter familyAdapter;
    /**
     * Householder's FyBean and SafeBean; they are set by the EventBus handlers when cp is -1, or
     * by setUi2 from the member flagged houseHolderFlag 1, and are wrapped into a FamilyBean with
     * flag 1 on every submit and draft save.
     */
    private FyBean fyBean;
    private SafeBean safeBean;
    /**
     * Confirmation dialog for deleting a member row; its confirm button removes the row at
     * itemPositon.
     */
    private CustomDialog customDialog;
    /**
     * Row index stored by the long-click handler and read later by the dialog's confirm callback.
     */
    private int itemPositon;
    /**
     * The list object given to familyAdapter.setList; the add and delete handlers change this
     * list, so it must stay the same object the adapter shows (setUi2 and setUiByTempData replace
     * it and re-set it).
     */
    private ArrayList<FamilyBean> familyBeans;

    /**
     * name, phone and groupName are captured during btSave validation and read by subData, which
     * may only run after an upload reply arrives; getDetailDay comes from the "day" extra and is
     * sent with the non-draft detail queries.
     */
    private String id, name, phone, groupName, getDetailDay;
    /**
     * Selected town and country ids; they start empty, so btSave refuses to submit until both are
     * chosen, and choosing a different town clears areaCode2.
     */
    private String areaCode1 = "", areaCode2 = "";
    /**
     * One date picker serves both the householder and the member rows; cp decides where the picked
     * date is written.
     */
    private TimePickerView pvDate;
    private String date;
    /**
     * Starts as the "day" extra and is replaced by the server value in setUi1; it is sent only
     * when re-submitting an existing non-draft record.
     */
    private String createTime;
    /**
     * Set to false just before finish() after a successful save, so the onPause that follows does
     * not write the cleared temp data back; onPause resets it to true.
     */
    private boolean needSaveTempData = true;

    private CzDetailBean detailBean;
    private ArrayList<CzDetailBean2> detailBean2s;
    private CzDetailBean2 detailBean2;

    /**
     * isRead is true only when viewing an existing non-draft record; isZh is sent as tenantFlag 1
     * or 0; isTurnAcitivty is set before a sub-screen opens, so the next draft-mode onPause skips
     * one auto-save.
     */
    private boolean isRead, isZh = false, isTurnAcitivty;
    /**
     * Snapshot taken by saveTempData; it is kept in a field because the upPicCode2 reply needs it
     * to finish the draft save.
     */
    private SaveCzDataBean saveCzDataBean;

    /**
     * Created in init; if construction throws, the field stays null and location stays off.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Single-fix listener: it stores longitude in lnt and latitude in lng, shows them as
     * "lnt,lng", then stops location, so each tap on tvGPS yields one reading.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            lnt = aMapLocation.getLongitude() + "";
            lng = aMapLocation.getLatitude() + "";

            mBinding.tvGPS.setText(lnt + "," + lng);
            mLocationClient.stopLocation();
        }
    };
    /**
     * Coordinates are kept as strings; btSave checks only lng, while setUi1 checks only lnt when
     * deciding what tvGPS shows.
     */
    private String lnt;
    private String lng;


    /**
     * -1 means the householder is the target of the next picked date or returned FyBean or
     * SafeBean; otherwise it is the adapter index of the member row that was tapped last.
     */
    private int cp = -1;
    /**
     * getHeadCode is the PictureSelector request code checked in onActivityResult; picIndex is the
     * photo slot (0 to 3) that the next picked image fills.
     */
    private int maxSize = 300, getHeadCode = 100, picIndex;
    /**
     * headPath is the last image path loaded into any slot, and btSave requires it to be
     * non-empty; tempUrl collects the remote image entries so upload ids can be appended after
     * them.
     */
    private String headPath, tempUrl;
    /**
     * Four photo slots matching ivPic, ivPic2, ivPic3 and ivPic4 by index; slots with no image are
     * null or empty.
     */
    private String[] picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_cz_info);

        // Extras must be read before init, because init uses id and fromDraft to choose between
        // read-only and editable mode and to decide whether to fetch details.
        id = getIntent().getStringExtra("id");
        getDetailDay = getIntent().getStringExtra("day");
        fromDraft = getIntent().getBooleanExtra("fromDraft", false);

        requestACCESS_BACKGROUND_LOCATIONAndCAMERA();//请求权限
        init();

        // Default createTime for an existing record; setUi1 overwrites it once the detail reply
        // arrives.
        createTime = getDetailDay;

        // Must follow init, which creates familyAdapter and customDialog that event wires
        // listeners onto.
        event();
        // Must follow init too: restoring temp data writes into picPath and familyAdapter, both
        // created there.
        initPickerVew();

        // Registers for the FyBean and SafeBean posts handled below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Refills the form from a SaveCzDataBean written by saveTempData; it is used only for a new
     * record with no id.
     */
    private void setUiByTempData(SaveCzDataBean saveCzDataBean) {
        mBinding.etName.setText(saveCzDataBean.getName());
        isZh = saveCzDataBean.getTenantFlag() == 1;
        mBinding.ivZh.setImageResource(isZh ? R.mipmap.open : R.mipmap.close);

        areaCode1 = saveCzDataBean.getTownId();
        mBinding.tvPicker1.setText(saveCzDataBean.getTownName());
        // The restored town also needs its country list, or pickerView2 would have no options
        // until the user picks a town again.
        if (!Utils.isEmpty(areaCode1)) {
            HttpParams httpParam = new HttpParams();
            HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, httpParam, picker2Code);
        }

        areaCode2 = saveCzDataBean.getCountryId();
        mBinding.tvPicker2.setText(saveCzDataBean.getCountryName());

        mBinding.etZu.setText(saveCzDataBean.getGroupName());
        mBinding.etContent.setText(saveCzDataBean.getEpidemicContent());
        mBinding.etContent2.setText(saveCzDataBean.getSafeContent());
        mBinding.etTel.setText(saveCzDataBean.getPhone());

        date = saveCzDataBean.getBirthday();
        mBinding.tvDate.setText(date);

        fyBean = saveCzDataBean.getFyBean();
        if (Utils.isSetFyValue(fyBean)) {
            mBinding.tvFYQK.setText("已设置");
        } else {
            mBinding.tvFYQK.setText("未设置");
        }

        safeBean = saveCzDataBean.getSafeBean();
        if (Utils.isSetSafeValue(safeBean)) {
            mBinding.tvAQQK.setText("已设置");
        } else {
            mBinding.tvAQQK.setText("未设置");
        }

        // The restored list replaces familyBeans so that later add and delete operations change
        // the list the adapter shows.
        familyBeans = saveCzDataBean.getFamilyBeans();
        familyAdapter.setList(familyBeans);
        familyAdapter.notifyDataSetChanged();


        lnt = saveCzDataBean.getLnt();
        lng = saveCzDataBean.getLng();
        if (!Utils.isEmpty(lng)) {
            mBinding.tvGPS.setText(lnt + "," + lng);
        } else {
            mBinding.tvGPS.setText("点击获取");
        }

        // picPaths holds four comma-joined entries, with empty strings for empty slots; for
        // example "a,,b," splits to ["a","","b"], because split drops trailing empties, so slot 1
        // gets "" and shows nothing.
        if (!Utils.isEmpty(saveCzDataBean.getPicPaths())) {
            String[] split = saveCzDataBean.getPicPaths().split(",");
            for (int i = 0; i < split.length; i++) {
                // Only the first four entries fit the four slots in picPath.
                if (i > 3) {
                    break;
                }

                picPath[i] = split[i];
                if (Utils.isEmpty(split[i])) {
                    continue;
                }

                // headPath ends up as the last non-empty entry, which is enough to pass the photo
                // check in btSave.
                headPath = split[i];
                switch (i) {
                    case 0:
                        Glide.with(mContext).load(split[i]).into(mBinding.ivPic);
                        break;
                    case 1:
                        Glide.with(mContext).load(split[i]).into(mBinding.ivPic2);
                        break;
                    case 2:
                        Glide.with(mContext).load(split[i]).into(mBinding.ivPic3);
                        break;
                    case 3:
                        Glide.with(mContext).load(split[i]).into(mBinding.ivPic4);
                        break;
                }
            }
        }
    }

    /**
     * Receives a posted FyBean; with cp at -1 it becomes the householder's, otherwise it is stored
     * on the member row at index cp, so cp must still hold the row tapped before the sub-screen
     * opened.
     */
    @Subscribe
    public void addFyInfo(FyBean fyBean) {
        if (cp == -1) {
            this.fyBean = fyBean;
            mBinding.tvFYQK.setText("已设置");
        } else {
            familyAdapter.getItem(cp).setFyBean(fyBean);
            // Re-sets the same list and refreshes the rows so the member row reflects the new
            // FyBean.
            familyAdapter.setList(familyBeans);
            familyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same routing as addFyInfo, but for SafeBean: with cp at -1 it goes to the householder,
     * otherwise to the member row at cp.
     */
    @Subscribe
    public void addSafeInfo(SafeBean safeBean) {
        if (cp == -1) {
            this.safeBean = safeBean;
            mBinding.tvAQQK.setText("已设置");
        } else {
            familyAdapter.getItem(cp).setSafeBean(safeBean);
            familyAdapter.setList(familyBeans);
            familyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; the location client is released only if init
        // managed to create it.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    private void event() {
        mBinding.btSaveToDraft.setOnClickListener(this);
        mBinding.ivZh.setOnClickListener(this);
        // The child views tvFYQK, tvAQQK and tvDate inside each member row report their clicks to
        // the listener below.
        familyAdapter.addChildClickViewIds(R.id.tvFYQK, R.id.tvAQQK, R.id.tvDate);
        familyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Records the row so the date picker callback and the EventBus handlers write to
                // this member and not to the householder.
                cp = i;
                FamilyBean item = familyAdapter.getItem(i);
                // Set for every child click, including tvDate, so the next onPause in draft mode
                // skips its auto-save once.
                isTurnAcitivty = true;

                switch (view.getId()) {
                    case R.id.tvDate:

                        // In read-only mode the date picker stays closed, but the FyBean and
                        // SafeBean screens still open and receive isRead.
                        if (!isRead) {
                            Utils.hideSoftInput(AddCzInfoActivity.this);
                            pvDate.show();
                        }

                        break;
                    case R.id.tvFYQK:
                        startActivity(new Intent(mContext, FyActivity.class)
                                .putExtra("isRead", isRead)
                                .putExtra("bean", item.getFyBean()));
                        break;
                    case R.id.tvAQQK:
                        startActivity(new Intent(mContext, AddSafeInfoActivity.class)
                                .putExtra("isRead", isRead)
                                .putExtra("bean", item.getSafeBean()));
                        break;

                }

            }
        });

        // Long-press only opens the confirmation dialog; the row is removed later, when the dialog
        // is confirmed, using itemPositon.
        familyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (isRead) {
                    return false;
                }

                itemPositon = i;
                customDialog.setModel(2);
                customDialog.setMessage("确定删除该条目吗?");
                customDialog.show();
                return false;
            }
        });
        mBinding.tvPicker1.setOnClickListener(this);
        mBinding.tvPicker2.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
        mBinding.llFYQK.setOnClickListener(this);
        mBinding.llAQQK.setOnClickListener(this);
        mBinding.btAddFamily.setOnClickListener(this);
        mBinding.tvGPS.setOnClickListener(this);
        mBinding.ivPic.setOnClickListener(this);
        mBinding.ivPic2.setOnClickListener(this);
        mBinding.ivPic3.setOnClickListener(this);
        mBinding.ivPic4.setOnClickListener(this);
        mBinding.btSave.setOnClickListener(this);
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("信息采集-常驻人员");

        // Created here, before initPickerVew or any reply can write photo slots into it.
        picPath = new String[4];

        // AMapLocationClient construction can throw; the error is logged and shown in a toast, and
        // mLocationClient stays null.
        try {
            //初始化定位
            //拿到实例
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("定位异常" + e.getMessage());
            ToastUtils.showShort("定位异常" + e.getMessage());
        }

        familyBeans = new ArrayList<>();
        familyAdapter = new FamilyAdapter();
        familyAdapter.setList(familyBeans);

        // Vertical scrolling is turned off for the member list's layout manager, so the rows never
        // scroll within the RecyclerView.
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rv.addItemDecoration(new RecycleViewDivider(mContext, true));
        mBinding.rv.setAdapter(familyAdapter);

        // An id means an existing record: a draft opens editable and anything else opens
        // read-only, and both fetch their details. A new record keeps the layout's default enable
        // states, because setUiEnable is not called for it.
        if (!Utils.isEmpty(id)) {
            if (fromDraft) {
                isRead = false;
            } else {
                isRead = true;
            }
            getDetatil();
            setUiEnable();
        } else {
            isRead = false;
        }

        customDialog = new CustomDialog(this);
        customDialog.setRightBtnListener("确定", new CustomDialog.DialogListener() {
            @Override
            public void doClickButton(Button button, CustomDialog customDialog) {
                // Removes the row chosen by long-press and hands the list back to the adapter.
                familyBeans.remove(itemPositon);
                familyAdapter.setList(familyBeans);
            }
        });
    }

    /**
     * Switches every input between view mode and edit mode from isRead; it is called once from
     * init for existing records and again when "重新填报" switches to edit mode.
     */
    private void setUiEnable() {
        mBinding.btSaveToDraft.setVisibility(isRead ? View.GONE : View.VISIBLE);
        mBinding.btAddFamily.setVisibility(isRead ? View.GONE : View.VISIBLE);
        mBinding.etName.setEnabled(!isRead);
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_small);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Read mode hides the two pickers (llAddr1) and shows the combined address text that
        // setUi1 fills (llAddr2).
        mBinding.llAddr1.setVisibility(isRead ? View.GONE : View.VISIBLE);
        mBinding.llAddr2.setVisibility(isRead ? View.VISIBLE : View.GONE);
        mBinding.etTel.setEnabled(!isRead);
        mBinding.ivZh.setEnabled(!isRead);
        mBinding.etContent.setEnabled(!isRead);
        mBinding.etContent2.setEnabled(!isRead);
        mBinding.tvDate.setEnabled(!isRead);
        if (familyAdapter != null) {
            familyAdapter.setCanEdit(!isRead);
        }

        mBinding.tvGPS.setEnabled(!isRead);

        // In read mode the button reads "重新填报" when getDetailDay equals Utils.getDateBefore(0),
        // and "填报" otherwise; in edit mode it reads "提交".
        if (isRead) {
            if (TextUtils.equals(Utils.getDateBefore(0), getDetailDay)) {
                mBinding.btSave.setText("重新填报");
            } else {
                mBinding.btSave.setText("填报");
            }
        } else {
            mBinding.btSave.setText("提交");
        }
    }

    /**
     * Sends two independent requests whose replies can arrive in either order; setUi1 and setUi2
     * each allow for the other not having run yet.
     */
    private void getDetatil() {
        if (fromDraft) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("id", id);
            // Draft detail is looked up by id alone; the non-draft queries below also send the
            // "day" extra.
            HttpPost("/manage/collect/draft/queryDetail", httpParams, getDetailCode);

            HttpParams httpParams2 = new HttpParams();
            httpParams2.put("familyId", id);
            HttpPost("/manage/collect/draft/memberDraftList", httpParams2, getDetailCode2);
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("day", getDetailDay);
            httpParams.put("id", id);
            HttpPost("/manage/collect/familyInfo/queryFamilyById", httpParams, getDetailCode);

            HttpParams httpParams2 = new HttpParams();
            httpParams2.put("day", getDetailDay);
            httpParams2.put("familyId", id);
            HttpPost("/manage/collect/familyInfo/members", httpParams2, getDetailCode2);
        }
    }

    private OptionsPickerView pickerView1, pickerView2;
    private ArrayList<String> picker1 = new ArrayList<>();
    private ArrayList<String> picker2 = new ArrayList<>();
    /**
     * Each list is aligned with its name list (picker1 or picker2), so the index the picker
     * returns maps back to an area code.
     */
    ArrayList<AreaBean> areaBeanList1 = new ArrayList<>();
    ArrayList<AreaBean> areaBeanList2 = new ArrayList<>();

    private void initPickerVew() {

        HttpParams httpParams = new HttpParams();
        // Loads the top-level area list (parent 0) into pickerView1 via the picker1Code reply.
        HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/0", httpParams, picker1Code);

        // A new record first restores any unsaved input from "cz_tempdata"; if none exists, it
        // pre-fills town and country from the townId, townName, countryId and countryName values
        // in SPUtils.
        if (Utils.isEmpty(id)) {//新增流程
            String czTempdata = SPUtils.getInstance().getString("cz_tempdata");
            if (!Utils.isEmpty(czTempdata)) {
                SaveCzDataBean saveCzDataBean = JSON.parseObject(czTempdata, SaveCzDataBean.class);
                if (saveCzDataBean != null) {
                    setUiByTempData(saveCzDataBean);
                }
            } else {
                areaCode1 = SPUtils.getInstance().getString("townId");
                String townName = SPUtils.getInstance().getString("townName");
                mBinding.tvPicker1.setText(townName);
                if (!Utils.isEmpty(areaCode1)) {
                    HttpParams httpParam = new HttpParams();
                    HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, httpParam, picker2Code);
                }
                areaCode2 = SPUtils.getInstance().getString("countryId");
                String countryName = SPUtils.getInstance().getString("countryName");
                mBinding.tvPicker2.setText(countryName);
            }
        }

        pickerView1 = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            // Guards against a confirm before the area list has loaded.
            if (areaBeanList1.size() == 0)
                return;
            String tempAreaCode = areaBeanList1.get(options1).getAreaCode();
            // Re-picking the same town keeps the current country selection.
            if (tempAreaCode.equals(areaCode1)) {
                return;
            }
            areaCode1 = tempAreaCode;
            mBinding.tvPicker1.setText(areaBeanList1.get(options1).getName());

            if (!Utils.isEmpty(areaCode1)) {
                HttpParams httpParam = new HttpParams();
                HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, httpParam, picker2Code);
            }
            // A new town invalidates the old country, so it is cleared and btSave refuses to
            // submit until a country is chosen again.
            areaCode2 = "";
            mBinding.tvPicker2.setText("");
        }, "", new ArrayList<>());
        // The picker starts with an empty list; the picker1Code reply refills picker1 and calls
        // setPicker again.
        pickerView1.setPicker(picker1);

        pickerView2 = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            if (areaBeanList2.size() == 0)
                return;
            areaCode2 = areaBeanList2.get(options1).getAreaCode();
            mBinding.tvPicker2.setText(areaBeanList2.get(options1).getName());
        }, "", new ArrayList<>());
        pickerView2.setPicker(picker2);

        // The mask shows only year, month and day, with no time fields.
        pvDate = PickViewUtils.createTimePickerEnd(mContext, new boolean[]{true, true, true, false, false, false}, new OnTimeSelectListener() {//年月日
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date as yyyy-MM-dd; for example 3 May 1990 becomes
                // "1990-05-03".
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                // With cp at -1 the date goes to the householder's tvDate; otherwise it is stored
                // on the member at cp and the rows are redrawn.
                if (cp == -1) {
                    mBinding.tvDate.setText(sf.format(date));
                } else {
                    FamilyBean familyBean = familyAdapter.getItem(cp);
                    familyBean.setBriDate(sf.format(date));
                    familyAdapter.notifyDataSetChanged();
                }
            }
        }, "出生日期");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int requestCode) {
        // Auto-save replies are handled silently: with the two-argument isOk, a success only posts
        // DraftBean so draft lists can refresh, and nothing else on the screen changes.
        if (requestCode == autoSaveDraftCode) {
            if (Utils.isOk(jsonObject, false)) {
                EventBus.getDefault().post(new DraftBean());
            }
            return;
        }

        // Any failed reply to the remaining codes dismisses the progress dialog and stops there.
        if (!Utils.isOk(jsonObject)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }

        if (requestCode == saveDraftCode) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Notifies draft-list subscribers, clears the stored temp data and sets
            // needSaveTempData false, so the onPause caused by finish does not store the form
            // again.
            EventBus.getDefault().post(new DraftBean());
            ToastUtils.showShort("添加草稿箱成功");
            SPUtils.getInstance().put("cz_tempdata", "");
            needSaveTempData = false;
            finish();
            return;
        }

        switch (requestCode) {
            case getDetailCode:
                detailBean = JSON.parseObject(jsonObject.optString("data"), CzDetailBean.class);
                if (detailBean != null) {
                    setUi1();
                }
                break;

            case getDetailCode2:
                // A missing or empty member list becomes an empty list, so setUi2 still runs and
                // the adapter shows no rows.
                detailBean2s = (ArrayList<CzDetailBean2>) JSON.parseArray(jsonObject.optString("data"), CzDetailBean2.class);
                if (Utils.isListEmpty(detailBean2s)) {
                    detailBean2s = new ArrayList<>();
                }
                setUi2();
                break;

            case picker2Code:
                areaBeanList2 = (ArrayList<AreaBean>) JSON.parseArray(jsonObject.optString("data"), AreaBean.class);
                // Clears the old names before refilling, so a new town never shows the previous
                // town's countries.
                picker2.clear();
                if (Utils.isListEmpty(areaBeanList2)) {
                    areaBeanList2 = new ArrayList<>();
                }
                for (AreaBean bean : areaBeanList2) {
                    picker2.add(bean.getName());
                }
                pickerView2.setPicker(picker2);
                break;

            case picker1Code:
                areaBeanList1 = (ArrayList<AreaBean>) JSON.parseArray(jsonObject.optString("data"), AreaBean.class);
                picker1.clear();
                if (Utils.isListEmpty(areaBeanList1)) {
                    areaBeanList1 = new ArrayList<>();
                }
                for (AreaBean bean : areaBeanList1) {
                    picker1.add(bean.getName());
                }
                pickerView1.setPicker(picker1);
                break;

            case saveCode:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShort("添加成功");

                // HomeBean tells the home screen to refresh; in draft mode DraftBean also
                // refreshes the draft list.
                EventBus.getDefault().post(new HomeBean());
                if (fromDraft) {
                    EventBus.getDefault().post(new DraftBean());
                }

                SPUtils.getInstance().put("cz_tempdata", "");
                needSaveTempData = false;
                finish();
                break;
            case upPicCode:
                FileInfoBean fileInfoBean = JSON.parseObject(jsonObject.optString("data"), FileInfoBean.class);
                // An upload that returns no file ids aborts the submit with a toast, because
                // homeImg would lack the new images.
                if (fileInfoBean == null || fileInfoBean.getFileIds().size() == 0) {
                    ToastUtils.showShort("数据异常");
                    progressDialog.dismiss();
                    return;
                }
                // Continues the submit with the returned ids appended after the remote entries
                // already in tempUrl.
                subData(fileInfoBean);
                break;
            case upPicCode2:
                FileInfoBean fileInfoBean2 = JSON.parseObject(jsonObject.optString("data"), FileInfoBean.class);
                if (fileInfoBean2 == null || fileInfoBean2.getFileIds().size() == 0) {
                    ToastUtils.showShort("数据异常");
                    progressDialog.dismiss();
                    return;
                }
                // Starts from the remote entries that subDraftData collected into tempUrl and
                // appends each returned file id through Utils.appendString; the combined value
                // replaces picPaths before the save resumes.
                String tempUrl1 = tempUrl;
                for (int i = 0; i < fileInfoBean2.getFileIds().size(); i++) {
                    tempUrl1 = Utils.appendString(tempUrl1, fileInfoBean2.getFileIds().get(i));
                }
                saveCzDataBean.setPicPaths(tempUrl1);
                // needUp false, so subDraftData sends picPaths as homeImg and does not upload
                // again.
                subDraftData(saveCzDataBean, auto, false);
                break;
        }
    }

    /**
     * Fills the householder's part of the form from the detail reply.
     */
    private void setUi1() {
        createTime = detailBean.getCreateTime();
        mBinding.etName.setText(detailBean.getName());
        // This combined address is what read mode shows in place of the two pickers.
        mBinding.tvAddress.setText(detailBean.getTownName() + detailBean.getCountryName() + detailBean.getGroupName());
        if (detailBean.getTenantFlag() == 1) {
            isZh = true;
        } else {
            isZh = false;
        }
        mBinding.ivZh.setImageResource(isZh ? R.mipmap.open : R.mipmap.close);
        areaCode1 = detailBean.getTownId();
        areaCode2 = detailBean.getCountryId();

        // The content fields are set only when non-empty, so a value that setUi2 copied from the
        // householder member is not overwritten with blank text.
        if (!Utils.isEmpty(detailBean.getSafeContent())) {
            mBinding.etContent2.setText(detailBean.getSafeContent());
        }

        if (!Utils.isEmpty(detailBean.getEpidemicContent())) {
            mBinding.etContent.setText(detailBean.getEpidemicContent());
        }

        // Loads the country list for the stored town so the picker works after switching to edit
        // mode.
        if (!Utils.isEmpty(areaCode1)) {
            HttpParams httpParam = new HttpParams();
            HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, httpParam, picker2Code);
        }
        mBinding.tvPicker1.setText(detailBean.getTownName());
        mBinding.tvPicker2.setText(detailBean.getCountryName());
        mBinding.etZu.setText(detailBean.getGroupName());
        mBinding.etTel.setText(detailBean.getPhone());
        mBinding.tvDate.setText(detailBean.getBirthday());
        lnt = detailBean.getLongitude();
        lng = detailBean.getLatitude();
        if (!Utils.isEmpty(lnt)) {
            mBinding.tvGPS.setText(lnt + "," + lng);
        } else {
            mBinding.tvGPS.setText("点击获取");
        }

        if (!Utils.isEmpty(detailBean.getHomeImg())) {

            String[] split = detailBean.getHomeImg().split(",");
            // Draft images may be server-relative; entries that start with "homeImg" get
            // Constant.BASE_URL in front so Glide can load them. headPath is set so the photo
            // check in btSave passes.
            if (fromDraft) {
                for (int i = 0; i < split.length; i++) {
                    if (i > 3) {
                        break;
                    }
                    String temp = split[i];
                    if (temp != null && temp.startsWith("homeImg")) {
                        temp = Constant.BASE_URL + temp;
                    }
                    picPath[i] = temp;
                    if (Utils.isEmpty(temp)) {
                        continue;
                    }
                    headPath = temp;
                    switch (i) {
                        case 0:
                            Glide.with(mContext).load(temp).into(mBinding.ivPic);
                            break;
                        case 1:
                            Glide.with(mContext).load(temp).into(mBinding.ivPic2);
                            break;
                        case 2:
                            Glide.with(mContext).load(temp).into(mBinding.ivPic3);
                            break;
                        case 3:
                            Glide.with(mContext).load(temp).into(mBinding.ivPic4);
                            break;
                    }
                }
            } else {
                // For read mode the rows are laid out by image count: 3 images show the second row
                // with ivPic4 invisible, 2 hide the second row, and 1 hides the second row and
                // makes ivPic2 invisible.
                if (split.length > 2) {
                    mBinding.llPic2.setVisibility(View.VISIBLE);
                    if (split.length == 3) {
                        mBinding.ivPic4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mBinding.llPic2.setVisibility(View.GONE);
                    if (split.length == 1) {
                        mBinding.ivPic2.setVisibility(View.INVISIBLE);
                    }
                }

                for (int i = 0; i < split.length; i++) {
                    picPath[i] = split[i];
                    switch (i) {
                        case 0:
                            Glide.with(mContext).load(split[i]).into(mBinding.ivPic);
                            break;
                        case 1:
                            Glide.with(mContext).load(split[i]).into(mBinding.ivPic2);
                            break;
                        case 2:
                            Glide.with(mContext).load(split[i]).into(mBinding.ivPic3);
                            break;
                        case 3:
                            Glide.with(mContext).load(split[i]).into(mBinding.ivPic4);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the member list from the reply. The server's numeric codes become the display
     * strings that FyBean and SafeBean hold, and setUpInfo maps those strings back to codes on
     * save.
     */
    private void setUi2() {
        familyBeans = new ArrayList<>();
        for (int i = 0; i < detailBean2s.size(); i++) {
            CzDetailBean2 bean = detailBean2s.get(i);
            FamilyBean familyBean = new FamilyBean();
            familyBean.setName(bean.getName());
            familyBean.setTel(bean.getPhone());
            familyBean.setBriDate(bean.getBirthday());
            familyBean.setHouseHolderFlag(bean.getHouseHolderFlag());

            //防疫
            FyBean fyBean = new FyBean();
            // getHealthCode must not be null, since a switch on a null String throws; a code
            // outside 0 to 3 becomes an empty status.
            switch (bean.getHealthCode()) {
                case "1":
                    fyBean.setJkmStatus("绿码");
                    break;
                case "2":
                    fyBean.setJkmStatus("黄码");
                    break;
                case "3":
                    fyBean.setJkmStatus("红码");
                    break;
                case "0":
                    fyBean.setJkmStatus("无");
                    break;
                default:
                    fyBean.setJkmStatus("");
                    break;
            }

            // Vaccination codes 0 to 3 map to "无" through "第三针"; any other value becomes empty.
            switch (bean.getInoculate()) {
                case "0":
                    fyBean.setYmjzStatus("无");
                    break;
                case "1":
                    fyBean.setYmjzStatus("第一针");
                    break;
                case "2":
                    fyBean.setYmjzStatus("第二针");
                    break;
                case "3":
                    fyBean.setYmjzStatus("第三针");
                    break;
                default:
                    fyBean.setYmjzStatus("");
                    break;
            }

            // Nucleic-test codes 0 to 4 map to the time windows; setUpInfo turns the same strings
            // back into 0 to 4.
            switch (bean.getAcidTest()) {
                case "0":
                    fyBean.setHsjcStatus("无");
                    break;
                case "1":
                    fyBean.setHsjcStatus("24小时内");
                    break;
                case "2":
                    fyBean.setHsjcStatus("48小时内");
                    break;
                case "3":
                    fyBean.setHsjcStatus("7日内");
                    break;
                case "4":
                    fyBean.setHsjcStatus("7日外");
                    break;
                default:
                    fyBean.setHsjcStatus("");
                    break;
            }

            fyBean.setContent(bean.getEpidemicContent());
            fyBean.setMark(bean.getEpidemicRemark());
            familyBean.setFyBean(fyBean);

            //安全
            SafeBean safeBean = new SafeBean();
            //外出务工情况
            switch (bean.getOutWorker()) {
                // Codes 1 and 3 both become "外出务工", and setUpInfo maps that string to 3, so a
                // stored 1 is sent back as 3.
                case 1:
                    safeBean.setWgInfo("外出务工");
                    break;
                case 2:
                    safeBean.setWgInfo("在家");
                    break;
                case 3:
                    safeBean.setWgInfo("外出务工");
                    break;
                case 4:
                    safeBean.setWgInfo("外出学习");
                    break;
                default:
                    safeBean.setWgInfo("");
                    break;
            }

            //车辆信息

            safeBean.getCarBeans().clear();

            // Drafts keep vehicles in vehicleDraftList, and submitted records keep them in
            // vehicleList.
            if (fromDraft) {
                if (!Utils.isListEmpty(bean.getVehicleDraftList())) {
                    for (int j = 0; j < bean.getVehicleDraftList().size(); j++) {
                        CarBean carBean = new CarBean();
                        VehicleListBean vehicleListBean = bean.getVehicleDraftList().get(j);
                        carBean.setType(vehicleListBean.getVehicleType());
                        // Vehicle types 1 to 5 get a display name; any other type keeps no name.
                        switch (carBean.getType()) {
                            case 1:
                                carBean.setTypeName("摩托车");
                                break;
                            case 2:
                                carBean.setTypeName("轿车");
                                break;
                            case 3:
                                carBean.setTypeName("大货车");
                                break;
                            case 4:
                                carBean.setTypeName("电动车");
                                break;
                            case 5:
                                carBean.setTypeName("三轮车");
                                break;
                        }
                        carBean.setJz(vehicleListBean.getDrivingLicense());
                        carBean.setPz(vehicleListBean.getLicensePlate());
                        safeBean.getCarBeans().add(carBean);
                    }
                }
            } else {
                if (!Utils.isListEmpty(bean.getVehicleList())) {
                    for (int j = 0; j < bean.getVehicleList().size(); j++) {
                        CarBean carBean = new CarBean();
                        VehicleListBean vehicleListBean = bean.getVehicleList().get(j);
                        carBean.setType(vehicleListBean.getVehicleType());
                        switch (carBean.getType()) {
                            case 1:
                                carBean.setTypeName("摩托车");
                                break;
                            case 2:
                                carBean.setTypeName("轿车");
                                break;
                            case 3:
                                carBean.setTypeName("大货车");
                                break;
                            case 4:
                                carBean.setTypeName("电动车");
                                break;
                            case 5:
                                carBean.setTypeName("三轮车");
                                break;
                        }
                        carBean.setJz(vehicleListBean.getDrivingLicense());
                        carBean.setPz(vehicleListBean.getLicensePlate());
                        safeBean.getCarBeans().add(carBean);
                    }
                } else if (!Utils.isEmpty(bean.getVehicle())) {
                    if (bean.getVehicle().contains("1")) {
                        CarBean carBean = new CarBean();
                        carBean.setType(1);
                        carBean.setTypeName("摩托车");
                        safeBean.getCarBeans().add(carBean);
                    }
                    if (bean.getVehicle().contains("2")) {
                        CarBean carBean = new CarBean();
                        carBean.setType(2);
                        carBean.setTypeName("轿车");
                        safeBean.getCarBeans().add(carBean);
                    }
                    if (bean.getVehicle().contains("3")) {
                        CarBean carBean = new CarBean();
                        carBean.setType(3);
                        carBean.setTypeName("大货车");
                        safeBean.getCarBeans().add(carBean);
                    }
                }
            }


            safeBean.setContent(bean.getSafeContent());
            safeBean.setMark(bean.getSafeRemark());

            //特殊人群
            if (Utils.isEmpty(bean.getSpecialMan()) || bean.getSpecialMan().equals("0")) {
                safeBean.setTs(false);
            } else {
                safeBean.setTs(true);
                String tsInfo = "";
                if (bean.getSpecialMan().contains("1")) {
                    tsInfo = Utils.appendString(tsInfo, "聋");
                }
                if (bean.getSpecialMan().contains("2")) {
                    tsInfo = Utils.appendString(tsInfo, "哑");
                }
                if (bean.getSpecialMan().contains("3")) {
                    tsInfo = Utils.appendString(tsInfo, "智障");
                }
                if (bean.getSpecialMan().contains("4")) {
                    tsInfo = Utils.appendString(tsInfo, "精神病人");
                }
                if (bean.getSpecialMan().contains("5")) {
                    tsInfo = Utils.appendString(tsInfo, "行动不便");
                }
                safeBean.setTsInfo(tsInfo);
            }

            familyBean.setSafeBean(safeBean);

            // The houseHolderFlag 1 member is not added as a row. It becomes the householder's
            // fyBean and safeBean, and fills the two content fields only when the detail reply has
            // not supplied them; a null detailBean covers the members reply arriving first.
            if (familyBean.getHouseHolderFlag() == 1) {
                this.fyBean = fyBean;
                if (!Utils.isEmpty(fyBean.getContent())) {
                    if (detailBean == null || Utils.isEmpty(detailBean.getEpidemicContent())) {
                        mBinding.etContent.setText(fyBean.getContent());
                    }
                }
                if (Utils.isSetFyValue(fyBean)) {
                    mBinding.tvFYQK.setText("已设置");
                } else {
                    mBinding.tvFYQK.setText("未设置");
                }

                if (!Utils.isEmpty(safeBean.getContent())) {
                    if (detailBean == null || Utils.isEmpty(detailBean.getSafeContent())) {
                        mBinding.etContent2.setText(safeBean.getContent());
                    }
                }
                if (Utils.isSetSafeValue(safeBean)) {
                    mBinding.tvAQQK.setText("已设置");
                } else {
                    mBinding.tvAQQK.setText("未设置");
                }
                this.safeBean = safeBean;
            } else {
                familyBeans.add(familyBean);
            }
        }

        // The adapter is pointed at the new familyBeans, so later adds and deletes change the rows
        // shown.
        familyAdapter.setList(familyBeans);
        familyAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the final submit payload from the fields captured in btSave. fileInfoBean is null
     * when every photo was already remote, and otherwise carries the ids of the images just
     * uploaded.
     */
    private void subData(FileInfoBean fileInfoBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("tenantFlag", isZh ? 1 : 0);
            jsonObject.put("birthday", date);
            jsonObject.put("townId", areaCode1);
            jsonObject.put("countryId", areaCode2);
            jsonObject.put("longitude", lnt);
            jsonObject.put("latitude", lng);
            jsonObject.put("groupName", groupName);
            jsonObject.put("safeContent", mBinding.etContent2.getText().toString().trim());
            jsonObject.put("epidemicContent", mBinding.etContent.getText().toString().trim());
            if (fileInfoBean == null) {
                // With nothing uploaded, homeImg is just the remote entries gathered in upPicFile.
                jsonObject.put("homeImg", tempUrl);
            } else {
                if (fileInfoBean == null || Utils.isListEmpty(fileInfoBean.getFileIds())) {
                    jsonObject.put("homeImg", "");
                } else {
                    // Remote entries come first and new file ids follow, so homeImg order can
                    // differ from slot order.
                    String tpImg = tempUrl;
                    for (int i = 0; i < fileInfoBean.getFileIds().size(); i++) {
                        tpImg = Utils.appendString(tpImg, fileInfoBean.getFileIds().get(i));
                    }
                    jsonObject.put("homeImg", tpImg);
                }
            }

            JSONArray jsonArray = new JSONArray();
            if (fromDraft) {
                // The array is attached at once and filled afterwards; org.json keeps the array
                // object itself, so later puts still reach the payload.
                jsonObject.put("familyMemberDraftList", jsonArray);
            } else {
                jsonObject.put("familyMemberList", jsonArray);
            }


            // The householder travels as the first member, with flag 1 and the top-level fyBean
            // and safeBean; the birth date is sent in the top-level birthday field.
            FamilyBean familyBean = new FamilyBean();
            familyBean.setHouseHolderFlag(1);
            familyBean.setFyBean(fyBean);
            familyBean.setSafeBean(safeBean);

            familyBean.setName(name);
            familyBean.setTel(phone);

            JSONObject familyObj = getMemeberJSON(familyBean, fromDraft);
            jsonArray.put(familyObj);
            for (int i = 0; i < familyAdapter.getData().size(); i++) {
                FamilyBean bean = familyAdapter.getItem(i);
                // Rows with an empty name, such as blank rows added by btAddFamily, are left out.
                if (Utils.isEmpty(bean.getName())) {
                    continue;
                }
                JSONObject obj = getMemeberJSON(bean, fromDraft);
                jsonArray.put(obj);
            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            if (fromDraft) {
                // A draft is submitted through saveBusiness with its id and without a signature.
                jsonObject.put("id", id);
                HttpPostJson("/manage/collect/draft/saveBusiness", jsonObject, saveCode);
            } else {
                // id and createTime are sent only when re-submitting an existing record; a new
                // record sends neither.
                if (!Utils.isEmpty(id)) {
                    jsonObject.put("id", id);
                    jsonObject.put("createTime", createTime);
                }
                // specialParam is the lowercase MD5 hex of name + phone + homeImg + mSalt, so it
                // must be computed after homeImg is set and from the exact values sent.
                jsonObject.put("specialParam", EncryptUtils.encryptMD5ToString(name + phone + jsonObject.getString("homeImg") + mSalt).toLowerCase());

                HttpPostJson("/manage/collect/familyInfo/save", jsonObject, saveCode);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the form as a draft. With needUp true, it first uploads the local images and resumes
     * from the upPicCode2 reply; with autoSave true, it skips validation and toasts and uses the
     * auto-save code.
     */
    private void subDraftData(SaveCzDataBean saveCzDataBean, boolean autoSave, boolean needUp) {
        // Stored so the upload reply can call back with the same mode.
        this.auto = autoSave;
        // Only manual saves require a name and a phone; auto-saves from onPause send whatever has
        // been entered.
        if (!autoSave) {
            if (Utils.isEmpty(saveCzDataBean.getName())) {
                ToastUtils.showShort("请输入户主名称");
                return;
            }

            if (Utils.isEmpty(saveCzDataBean.getPhone())) {
                ToastUtils.showShort("请输入户主联系电话");
                return;
            }
        }

        if (needUp) {
            ArrayList<File> files = new ArrayList<>();
            if (!Utils.isEmpty(saveCzDataBean.getPicPaths())) {
                tempUrl = "";
                String[] split = saveCzDataBean.getPicPaths().split(",");
                for (int i = 0; i < split.length; i++) {
                    String temp = split[i];

                    if (Utils.isEmpty(temp)) {
                        continue;
                    }

                    if (temp.contains("http")) {
                        tempUrl = Utils.appendString(tempUrl, temp);
                    } else {
                        if (temp.startsWith("content://")) {
                            // The URI is taken from picPath[i]; split index i lines up with the
                            // slot because saveTempData writes all four slots, empty ones
                            // included.
                            String s1 = UriUtils.getFileFromUri(mContext, Uri.parse(picPath[i]));
                            if (Utils.isEmpty(s1)) {
                                if (!autoSave) {
                                    ToastUtils.showShort("文件不存在,请重新拍摄或更换");
                                }
                                return;
                            }

                            File file = new File(s1);
                            files.add(file);
                        } else {
                            File file = new File(temp);
                            if (!file.exists()) {
                                if (!autoSave) {
                                    ToastUtils.showShort("文件不存在,请重新拍摄或更换");
                                }
                                return;
                            }
                            files.add(file);
                        }
                    }
                }
            }

            // When local files exist, the save stops here and continues in the upPicCode2 reply
            // with picPaths rewritten.
            if (!Utils.isListEmpty(files)) {
                progressDialog.show();
                httpPostFile("/manage/upload/uploadImg", files, new HttpParams(), upPicCode2);
                return;
            }
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", saveCzDataBean.getName());
            jsonObject.put("phone", saveCzDataBean.getPhone());
            jsonObject.put("tenantFlag", saveCzDataBean.getTenantFlag());
            jsonObject.put("birthday", saveCzDataBean.getBirthday());
            jsonObject.put("townId", saveCzDataBean.getTownId());
            jsonObject.put("countryId", saveCzDataBean.getCountryId());
            jsonObject.put("groupName", saveCzDataBean.getGroupName());
            jsonObject.put("longitude", saveCzDataBean.getLnt());
            jsonObject.put("latitude", saveCzDataBean.getLng());
            // needUp true reaching this point means no local files were found, so homeImg carries
            // only the remote entries; needUp false sends picPaths as given.
            if (needUp) {
                jsonObject.put("homeImg", tempUrl);
            } else {
                jsonObject.put("homeImg", saveCzDataBean.getPicPaths());
            }

            jsonObject.put("safeContent", saveCzDataBean.getSafeContent());
            jsonObject.put("epidemicContent", saveCzDataBean.getEpidemicContent());

            JSONArray jsonArray = new JSONArray();

            jsonObject.put("familyMemberDraftList", jsonArray);
            FamilyBean familyBean = new FamilyBean();
            familyBean.setHouseHolderFlag(1);
            familyBean.setFyBean(fyBean);
            familyBean.setSafeBean(safeBean);

            familyBean.setName(saveCzDataBean.getName());
            familyBean.setTel(saveCzDataBean.getPhone());

            // Draft saves always build members in the draft form, with vehicleDraftList.
            JSONObject familyObj = getMemeberJSON(familyBean, true);
            jsonArray.put(familyObj);
            for (int i = 0; i < familyAdapter.getData().size(); i++) {
                FamilyBean bean = familyAdapter.getItem(i);
                if (Utils.isEmpty(bean.getName())) {
                    continue;
                }
                JSONObject obj = getMemeberJSON(bean, true);
                jsonArray.put(obj);
            }

            // Auto-saves run without the progress dialog so leaving the screen is not blocked.
            if (!autoSave) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            // Existing drafts are updated with a PUT by id, and only here does autoSave choose the
            // silent reply code; a new record is posted to draft/save and always handled as a
            // manual save.
            if (fromDraft) {
                jsonObject.put("id", id);
                Httpputjson("/manage/collect/draft/update", jsonObject, autoSave ? autoSaveDraftCode : saveDraftCode);
            } else {
                HttpPostJson("/manage/collect/draft/save", jsonObject, saveDraftCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onFail(int requestCode) {
        // Every failed request dismisses the progress dialog, whatever its request code.
        progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped once right after a successful save, and the flag is restored for the next pause.
        if (!needSaveTempData) {
            needSaveTempData = true;
            return;
        }
        // Read-only views store nothing.
        if (isRead) {
            return;
        }

        // In draft mode, pausing to open the FyBean or SafeBean screen (isTurnAcitivty) skips one
        // save, and any other pause auto-updates the draft with an upload. Opening the photo
        // picker does not set the flag, so it does trigger an auto-save.
        if (fromDraft) {//草稿箱编辑自动保存

            if (isTurnAcitivty) {
                isTurnAcitivty = false;
                return;
            }
            saveCzDataBean = saveTempData(false);
            subDraftData(saveCzDataBean, true, true);
            return;
        }

        // Other editable cases store the form in "cz_tempdata"; initPickerVew reads it back only
        // for a new record.
        saveTempData(true);
    }

    /**
     * Takes a snapshot of every form field and photo slot; with needSave true, it also stores the
     * snapshot as JSON in SPUtils.
     */
    private SaveCzDataBean saveTempData(boolean needSave) {
        SaveCzDataBean saveCzDataBean = new SaveCzDataBean();
        saveCzDataBean.setName(mBinding.etName.getText().toString().trim());
        saveCzDataBean.setTenantFlag(isZh ? 1 : 0);
        saveCzDataBean.setPhone(mBinding.etTel.getText().toString().trim());
        saveCzDataBean.setTownId(areaCode1);
        saveCzDataBean.setTownName(mBinding.tvPicker1.getText().toString());
        saveCzDataBean.setCountryId(areaCode2);
        saveCzDataBean.setCountryName(mBinding.tvPicker2.getText().toString());
        saveCzDataBean.setGroupName(mBinding.etZu.getText().toString().trim());
        saveCzDataBean.setBirthday(mBinding.tvDate.getText().toString());
        saveCzDataBean.setSafeContent(mBinding.etContent2.getText().toString().trim());
        saveCzDataBean.setEpidemicContent(mBinding.etContent.getText().toString().trim());
        saveCzDataBean.setSafeBean(safeBean);
        saveCzDataBean.setFyBean(fyBean);
        saveCzDataBean.setFamilyBeans((ArrayList<FamilyBean>) familyAdapter.getData());
        saveCzDataBean.setLng(lng);
        saveCzDataBean.setLnt(lnt);


        // Always joins four entries, with null slots turned into "", so positions survive: slots
        // [a, null, b, null] give "a,,b,".
        String pathes = "";
        for (int i = 0; i < picPath.length; i++) {
            String p = picPath[i] == null ? "" : picPath[i];
            if (i == 0) {
                pathes = p;
            } else {
                pathes += "," + p;
            }
        }
        saveCzDataBean.setPicPaths(pathes);

        if (needSave) {
            SPUtils.getInstance().put("cz_tempdata", JSON.toJSONString(saveCzDataBean));
        }

        return saveCzDataBean;
    }

    @Override
    public void onClick(View view) {

        // Taps that come too fast after the previous one are ignored, so one tap cannot send two
        // requests.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.btSaveToDraft:
                // A manual draft save: validation and toasts are on, and local images are uploaded
                // first.
                saveCzDataBean = saveTempData(false);
                subDraftData(saveCzDataBean, false, true);
                break;
            case R.id.ivZh:
                isZh = !isZh;
                mBinding.ivZh.setImageResource(isZh ? R.mipmap.open : R.mipmap.close);
                break;
            case R.id.ivPic:
                //本来就是网络地址，点击大图展示
                if (isRead) {
                    if (!Utils.isEmpty(picPath[0])) {
                        Utils.gotoLookBigPic(mContext, picPath[0]);
                    }
                    return;
                }
                picIndex = 0;
                addPic();
                break;
            case R.id.ivPic2:
                if (isRead) {
                    if (!Utils.isEmpty(picPath[1])) {
                        Utils.gotoLookBigPic(mContext, picPath[1]);
                    }
                    return;
                }
                picIndex = 1;
                addPic();
                break;
            case R.id.ivPic3:
                if (isRead) {
                    if (!Utils.isEmpty(picPath[2])) {
                        Utils.gotoLookBigPic(mContext, picPath[2]);
                    }
                    return;
                }
                picIndex = 2;
                addPic();
                break;
            case R.id.ivPic4:
                if (isRead) {
                    if (!Utils.isEmpty(picPath[3])) {
                        Utils.gotoLookBigPic(mContext, picPath[3]);
                    }
                    return;
                }
                picIndex = 3;
                addPic();
                break;
            case R.id.tvGPS:
                // Starts one location request; the listener stops it after the first fix.
                mLocationClient.startLocation();
                break;
            case R.id.tvDate:
                Utils.hideSoftInput(AddCzInfoActivity.this);

                // cp is reset so the picked date goes to the householder and not to a member row
                // tapped earlier.
                cp = -1;
                pvDate.show();
                break;
            case R.id.llFYQK:
                cp = -1;
                // cp -1 routes the returned FyBean to the householder, and isTurnAcitivty stops a
                // draft auto-save while that screen is open.
                isTurnAcitivty = true;
                startActivity(new Intent(mContext, FyActivity.class)
                        .putExtra("isRead", isRead)
                        .putExtra("bean", fyBean));
                break;
            case R.id.llAQQK:
                cp = -1;
                isTurnAcitivty = true;
                startActivity(new Intent(mContext, AddSafeInfoActivity.class)
                        .putExtra("isRead", isRead)
                        .putExtra("bean", safeBean));
                break;
            case R.id.tvPicker1:
                Utils.hideSoftInput(AddCzInfoActivity.this);
                pickerView1.show();//条件选择器
                break;
            case R.id.tvPicker2:
                Utils.hideSoftInput(AddCzInfoActivity.this);
                pickerView2.show();//条件选择器
                break;

            case R.id.btAddFamily:
                // Adds a blank member row; rows whose name stays empty are ignored by validation
                // and by both save paths.
                familyBeans.add(new FamilyBean());
                familyAdapter.setList(familyBeans);
                familyAdapter.notifyDataSetChanged();
                break;
            case R.id.btSave:

                // For an existing non-draft record in read mode, the first tap switches to edit
                // mode and clears the GPS and all four photo slots, returning without submitting;
                // the next tap submits.
                if (!Utils.isEmpty(id)) {//是编辑或填报操作，如果不是填报，那么是重新编辑
                    if (isRead) {
                        if (!fromDraft) {//重新填报，将之前填报的信息清空，不影响草稿箱流程
                            //清空配置好的内容，重新填写
                            isRead = false;
                            setUiEnable();
                            lng = "";
                            lnt = "";
                            mBinding.tvGPS.setText("点击获取");
                            picPath = new String[4];
                            mBinding.llPic2.setVisibility(View.VISIBLE);
                            mBinding.ivPic2.setVisibility(View.VISIBLE);
                            mBinding.ivPic4.setVisibility(View.VISIBLE);
                            mBinding.ivPic.setImageResource(R.mipmap.add_gray);
                            mBinding.ivPic2.setImageResource(R.mipmap.add_gray);
                            mBinding.ivPic3.setImageResource(R.mipmap.add_gray);
                            mBinding.ivPic4.setImageResource(R.mipmap.add_gray);
                            return;
                        }

                    }
                }

                // Checks run in this order, and the first one that fails shows its toast and stops
                // the submit.
                name = mBinding.etName.getText().toString().trim();
                if (Utils.isEmpty(name)) {
                    ToastUtils.showShort("请先输入户主姓名");
                    return;
                }

                if (Utils.isEmpty(areaCode1) || Utils.isEmpty(areaCode2)) {
                    ToastUtils.showShort("请先选择常住地址");
                    return;
                }

                groupName = mBinding.etZu.getText().toString().trim();
                if (Utils.isEmpty(groupName)) {
                    ToastUtils.showShort("请先输入组名");
                    return;
                }

                phone = mBinding.etTel.getText().toString().trim();
                if (Utils.isEmpty(phone)) {
                    ToastUtils.showShort("请先输入联系电话");
                    return;
                }

                date = mBinding.tvDate.getText().toString();
                if (Utils.isEmpty(date)) {
                    ToastUtils.showShort("请先选择出生日期");
                    return;
                }

                // The householder's FyBean is optional and defaults to an empty one, while a
                // SafeBean that Utils.isSetSafeValue accepts is required.
                if (fyBean == null) {
                    fyBean = new FyBean();
                }

                if (safeBean == null || !Utils.isSetSafeValue(safeBean)) {
                    ToastUtils.showShort("请录入户主安全信息");
                    return;
                }

                if (Utils.isEmpty(mBinding.etContent.getText().toString().trim())) {
                }

                if (Utils.isEmpty(mBinding.etContent2.getText().toString().trim())) {
                    ToastUtils.showShort("请输入安全生产宣传内容");
                    return;
                }

                // Only lng is checked; the location listener sets lnt and lng together.
                if (Utils.isEmpty(lng)) {
                    ToastUtils.showShort("请获取经纬度");
                    return;
                }

                if (Utils.isEmpty(headPath)) {
                    ToastUtils.showShort("请先选择入户照片");
                    return;
                }

                // Every named member needs a phone, a birth date, and a FyBean and SafeBean that
                // the Utils checks accept.
                for (int i = 0; i < familyAdapter.getData().size(); i++) {
                    FamilyBean bean = familyAdapter.getItem(i);
                    if (Utils.isEmpty(bean.getName())) {
                        continue;
                    }

                    if (Utils.isEmpty(bean.getTel()) ||
                            bean.getSafeBean() == null ||
                            bean.getFyBean() == null ||
                            !Utils.isSetSafeValue(bean.getSafeBean()) ||
                            !Utils.isSetFyValue(bean.getFyBean()) ||
                            Utils.isEmpty(bean.getBriDate())
                    ) {
                        ToastUtils.showShort("请先完善家庭成员信息");
                        return;
                    }

                }
                // Validation passed; photo upload runs next, then subData.
                upPicFile();
                break;
        }
    }

    /**
     * Opens the gallery for one compressed image; picIndex must already name the slot, because
     * onActivityResult writes there.
     */
    private void addPic() {

        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(1)
                .forResult(getHeadCode);
    }

    /**
     * Sorts the four slots into remote entries (kept in tempUrl) and local files, aborting if a
     * local file is missing. If anything is local it uploads and continues in the upPicCode reply;
     * otherwise it submits directly.
     */
    private void upPicFile() {
        ArrayList<File> files = new ArrayList<>();

        tempUrl = "";
        for (int i = 0; i < picPath.length; i++) {
            if (Utils.isEmpty(picPath[i])) {
                continue;
            }

            String temp = picPath[i];
            if (temp.contains("http")) {
                tempUrl = Utils.appendString(tempUrl, temp);
            } else {
                if (temp.startsWith("content://")) {
                    String s1 = UriUtils.getFileFromUri(mContext, Uri.parse(picPath[i]));
                    if (Utils.isEmpty(s1)) {
                        ToastUtils.showShort("文件不存在,请重新拍摄或更换");
                        return;
                    }
                    File file = new File(s1);
                    files.add(file);
                } else {
                    File file = new File(temp);
                    if (!file.exists()) {
                        ToastUtils.showShort("文件不存在,请重新拍摄或更换");
                        return;
                    }
                    files.add(file);
                }
            }
        }

        if (!Utils.isListEmpty(files)) {
            progressDialog.show();
            httpPostFile("/manage/upload/uploadImg", files, new HttpParams(), upPicCode);
        } else {
            subData(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == getHeadCode) {
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (Utils.isListEmpty(result)) {
                return;
            }
            headPath = "";
            if (result.get(0).isCompressed()) {
                headPath = result.get(0).getCompressPath();
            }

            if (Utils.isEmpty(headPath)) {
                headPath = result.get(0).getPath();
            }

            if (headPath.startsWith("content://")) {
                headPath = UriUtils.getFileFromUri(mContext, Uri.parse(headPath));
                if (Utils.isEmpty(headPath)) {
                    ToastUtils.showShort("文件不存在,请重新拍摄或更换");
                    return;
                }
            }

            // Storing the path in its slot and in headPath lets btSave pass the photo check and
            // lets both upload routines find the file.
            picPath[picIndex] = headPath;
            switch (picIndex) {
                case 0:
                    Glide.with(mContext).load(headPath).into(mBinding.ivPic);
                    break;
                case 1:
                    Glide.with(mContext).load(headPath).into(mBinding.ivPic2);
                    break;
                case 2:
                    Glide.with(mContext).load(headPath).into(mBinding.ivPic3);
                    break;
                case 3:
                    Glide.with(mContext).load(headPath).into(mBinding.ivPic4);
                    break;
            }
        }
    }

    /**
     * Builds one member's JSON: name, phone, birthday and flag, plus the status codes from
     * setUpInfo. An exception is only printed, so the returned object may be partly filled.
     */
    private JSONObject getMemeberJSON(FamilyBean bean, boolean fromDraft) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", bean.getName());
            jsonObject.put("phone", bean.getTel());
            jsonObject.put("birthday", bean.getBriDate());
            jsonObject.put("houseHolderFlag", bean.getHouseHolderFlag());

            setUpInfo(jsonObject, bean, fromDraft);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Turns the display strings held in FyBean and SafeBean back into the server codes, reversing
     * setUi2; the fromDraft parameter, not the field, picks the vehicle key.
     */
    private void setUpInfo(JSONObject jsonObject, FamilyBean bean, boolean fromDraft) {
        try {
            // Unmatched statuses are sent as "". A null status string makes equals throw; the
            // catch then swallows it, and the fields after that point are left out.
            if (bean.getFyBean() != null) {
                String temp = "";
                //健康码状态
                jsonObject.put("healthCode", bean.getFyBean().getJkmStatus().equals("绿码") ? "1" : (
                        bean.getFyBean().getJkmStatus().equals("黄码") ? "2" : (
                                bean.getFyBean().getJkmStatus().equals("红码") ? "3" :
                                        (bean.getFyBean().getJkmStatus().equals("无") ? "0" : "")
                        )
                ));

                //疫苗接种
                jsonObject.put("inoculate", bean.getFyBean().getYmjzStatus().equals("第一针") ? "1" : (
                        bean.getFyBean().getYmjzStatus().equals("第二针") ? "2" : (
                                bean.getFyBean().getYmjzStatus().equals("第三针") ? "3" :
                                        (bean.getFyBean().getYmjzStatus().equals("无") ? "0" : "")
                        )
                ));

                //核酸检测
                if (bean.getFyBean().getHsjcStatus().equals("24小时内")) {
                    temp = "1";
                } else if (bean.getFyBean().getHsjcStatus().equals("48小时内")) {
                    temp = "2";
                } else if (bean.getFyBean().getHsjcStatus().equals("7日内")) {
                    temp = "3";
                } else if (bean.getFyBean().getHsjcStatus().equals("7日外")) {
                    temp = "4";
                } else if (bean.getFyBean().getHsjcStatus().equals("无")) {
                    temp = "0";
                }
                jsonObject.put("acidTest", temp);

                jsonObject.put("epidemicContent", bean.getFyBean().getContent());
                jsonObject.put("epidemicRemark", bean.getFyBean().getMark());
            }

            if (bean.getSafeBean() != null) {
                // An empty work status is sent as 0; "在家" is 2, "外出务工" is 3, "外出学习" is 4, and any
                // other text is 0.
                if (Utils.isEmpty(bean.getSafeBean().getWgInfo())) {
                    jsonObject.put("outWorker", 0);
                } else {
                    String wgInfo = bean.getSafeBean().getWgInfo();

                    int temp = 0;
                    switch (wgInfo) {

                        case "在家":
                            temp = 2;
                            break;
                        case "外出务工":
                            temp = 3;
                            break;
                        case "外出学习":
                            temp = 4;
                            break;
                    }

                    jsonObject.put("outWorker", temp);
                }


                //特殊人群
                String tsInfo = bean.getSafeBean().getTsInfo();
                // Each label becomes its digit, with the separators from Utils.appendString kept;
                // for example the labels for 哑 and 行动不便 become "2" and "5" with the same separator
                // between them. No labels sends "0".
                if (!Utils.isEmpty(tsInfo)) {
                    tsInfo = tsInfo.replace("聋", "1");
                    tsInfo = tsInfo.replace("哑", "2");
                    tsInfo = tsInfo.replace("智障", "3");
                    tsInfo = tsInfo.replace("精神病人", "4");
                    tsInfo = tsInfo.replace("行动不便", "5");
                }
                jsonObject.put("specialMan", Utils.isEmpty(tsInfo) ? "0" : tsInfo);

                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < bean.getSafeBean().getCarBeans().size(); i++) {
                    CarBean carBean = bean.getSafeBean().getCarBeans().get(i);
                    JSONObject object = new JSONObject();
                    object.put("vehicleType", carBean.getType());
                    // An empty licence or plate is sent as "无".
                    object.put("drivingLicense", Utils.isEmpty(carBean.getJz()) ? "无" : carBean.getJz());
                    object.put("licensePlate", Utils.isEmpty(carBean.getPz()) ? "无" : carBean.getPz());
                    jsonArray.put(object);
                }

                if (fromDraft) {
                    jsonObject.put("vehicleDraftList", jsonArray);
                } else {
                    jsonObject.put("vehicleList", jsonArray);
                }


                jsonObject.put("safeContent", bean.getSafeBean().getContent());
                jsonObject.put("safeRemark", bean.getSafeBean().getMark());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
