/*
 * Collects an arriving person's record on one form, fills it from a passed-in record, a saved
 * draft or stored defaults, and posts it to the server as JSON. Two separate area chains feed the
 * form. The destination is two levels, town then village, loaded from one endpoint. The origin is
 * three levels, province, city and district, loaded from another, and a province flagged as having
 * no city level goes straight to districts. Every request carries a request code, and onSuccess
 * routes each reply by that code, filling the lists behind the pickers and caching origin child
 * lists by parent id. init must build the pickers before initDada, and onStop saves a draft under
 * one preferences key unless submit, back or finishActivity has turned saving off.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityForeignEditBinding;
import com.torbebex.yinji.entity.AreaBean;
import com.torbebex.yinji.entity.AreaListBean;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.entity.OutsidersBean;
import com.torbebex.yinji.entity.OutsidersBeanGson;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Each request goes out through the base class helpers with one of the codes below, and its reply
 * comes back through onSuccess or onFail with that same code.
 */
public class ForeignEditActivity extends NetWorkActivity2 {

    /**
     * Request codes for the destination town list, its village list, the submit post, and the
     * province, city and district lists. onSuccess switches on these codes, so each must stay
     * distinct.
     */
    private static final int picker1Code = 1001;
    private static final int picker2Code = 1002;
    private static final int registerPost = 1003;
    private static final int getShengCode = 1004;
    private static final int getCityCode = 1005;
    private static final int getAreaCode = 1006;

    /**
     * Lists behind the province, city and district pickers. The picker listeners index into these
     * fields when a choice is made, so each field must hold the list whose names the picker
     * currently shows.
     */
    private ArrayList<AreaListBean> shengList;
    private ArrayList<AreaListBean> cityList;
    private ArrayList<AreaListBean> areaList;
    /**
     * Caches child area lists by parent id, so picking a province or city that was already loaded
     * reuses its children without a new request.
     */
    private HashMap<String, ArrayList<AreaListBean>> dataMap;
    private OptionsPickerView pvSheng;
    private OptionsPickerView pvCity;
    private OptionsPickerView pvArea;
    private OptionsPickerView pickerViewCfd;
    private OptionsPickerView pickerViewJkm;
    private OptionsPickerView pickerViewYmjz;

    private ActivityForeignEditBinding mBinding;
    private TimePickerView pickerViewDate;

    /**
     * Destination pickers: pickerView1 shows the towns and pickerView2 the villages of the chosen
     * town.
     */
    private OptionsPickerView pickerView1;
    private OptionsPickerView pickerView2;

    public static final String OUTSIDERS_BEAN = "outsiders_bean";
    public static final String IS_FILL_AGAIN = "is_fill_again";

    /**
     * Chosen origin ids, where an empty string means that level is not chosen. The click guards,
     * the submit check and onStop all test for emptiness.
     */
    private String chooseShengId = "";
    private String chooseCityId = "";
    private String chooseAreaId = "";
    /**
     * Parent id of the most recent origin request. The city and district replies are cached in
     * dataMap under this value.
     */
    private String pid = "0";
    /**
     * True when the chosen province has no city level. In that case the city view is hidden and
     * the district list hangs directly off the province.
     */
    private boolean isChooseSuperCity;

    //是否保存缓存json
    private boolean isSaveGson = true;

    /**
     * Display names kept in the same order as areaBeanList1 and areaBeanList2, so one picker index
     * addresses both lists.
     */
    private ArrayList<String> picker1 = new ArrayList<>();
    private ArrayList<String> picker2 = new ArrayList<>();
    private ArrayList<AreaBean> areaBeanList1 = new ArrayList<>();
    private ArrayList<AreaBean> areaBeanList2 = new ArrayList<>();

    /**
     * Codes of the chosen destination town and village. areaCode1 is also the parent id used to
     * fetch the village list.
     */
    private String areaCode1 = "";
    private String areaCode2 = "";

    //出发地选项
    private ArrayList<String> pickerCfd = new ArrayList<>();

    //出发地
    private int fromType;
    /**
     * Holds 1 while the checkbox is checked and 0 otherwise. The checkbox row is shown only while
     * fromType is 0.
     */
    private int areaType;
    //健康码
    private ArrayList<String> pickerJKm = new ArrayList<>();
    /**
     * Index into pickerJKm, the same value that is submitted.
     */
    private int healthCode;
    //疫苗接种
    private ArrayList<String> pickerYmjz = new ArrayList<>();
    /**
     * Index into pickerYmjz, the same value that is submitted.
     */
    private int inoculate;
    //48小时

    private int come48hour = 0;
    /**
     * Like come48hour, in24hour and gobackFlag hold 0 or 1 and are flipped by tapping their icons.
     * 0 shows the close image and 1 the open image.
     */
    private int in24hour = 0;
    private int gobackFlag = 0;

    /**
     * Record id from the intent when an existing record is edited. When it is empty, the submit
     * body carries no id.
     */
    private String id;

    /**
     * Set only while restoring a record that has a city. It makes the city reply fetch the
     * districts of the restored city, and it is cleared after that single use.
     */
    private boolean needGetAreaData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_foreign_edit);
        // Read before init so that a submit of an existing record carries its id.
        id = getIntent().getStringExtra("id");

        init();

    }

    @Override
    public void init() {
        // initPickerVew must run before initDada. Restoring a record calls getChuFaDi,
        // getHealthDetail and getInoculate, and each of these sets the selection on a picker that
        // initPickerVew creates. The last call loads the list that onSuccess routes to the
        // province picker.
        super.init();
        setTitleAndBack("外来人员信息采集");
        dataMap = new HashMap<>();
        initClick();
        initPickerVew();
        initDada();
        getAreaData("0", 0);
    }

    /**
     * All three levels use the same endpoint. getType only picks the request code, which sends the
     * reply to the province (0), city (1) or district (2) branch of onSuccess. Any other type
     * sends nothing, but pid is still overwritten.
     */
    private void getAreaData(String pid, int getType) {
        this.pid = pid;
        switch (getType) {
            case 0:
                HttpGet("/manage/sysAreaInfo/getAreaList/" + pid, getShengCode);
                break;
            case 1:
                HttpGet("/manage/sysAreaInfo/getAreaList/" + pid, getCityCode);
                break;
            case 2:
                HttpGet("/manage/sysAreaInfo/getAreaList/" + pid, getAreaCode);
                break;
        }
    }

    private void initDada() {

        // The bean is tried first, then the draft JSON saved by onStop, then the default town and
        // village stored in shared preferences.
        OutsidersBean intentBean = (OutsidersBean) getIntent().getSerializableExtra(OUTSIDERS_BEAN);
        boolean isFillAgain = getIntent().getBooleanExtra(IS_FILL_AGAIN, false);

        boolean isFromSp = false;
        // The draft is read only when no bean was passed. isFromSp records this so that the
        // draft's per-field flags are honoured below.
        if (intentBean == null) {
            String foreign_json = SPUtils.getInstance().getString("foreign_json");
            if (!TextUtils.isEmpty(foreign_json)) {
                isFromSp = true;
                intentBean = GsonUtils.fromJson(foreign_json, OutsidersBean.class);
            }
        }

        // Neither source exists, so the default destination comes from preferences. The village
        // list for that town is requested so pickerView2 has options.
        if (intentBean == null) {
            areaCode1 = SPUtils.getInstance().getString("townId");
            String townName = SPUtils.getInstance().getString("townName");
            mBinding.tvPicker1.setText(townName);
            HttpParams httpParams = new HttpParams();
            HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, httpParams, picker2Code);
            areaCode2 = SPUtils.getInstance().getString("countryId");
            String countryName = SPUtils.getInstance().getString("countryName");
            mBinding.tvPicker2.setText(countryName);
        } else {
            mBinding.etName.setText(intentBean.getName());
            mBinding.etPhone.setText(intentBean.getPhone());
            mBinding.etChufa.setText(intentBean.getFromAddress());
            mBinding.etZu.setText(intentBean.getGoalGroup());
            mBinding.tvDnsj.setText(intentBean.getArriveTime());

            if (!Utils.isEmpty(intentBean.getProvinceName())) {
                mBinding.tvSheng.setText(intentBean.getProvinceName());
                chooseShengId = intentBean.getProvinceId();
                // An empty city name means the province has no city level. The city view is hidden
                // and the district list is fetched directly under the province id, so pvArea has
                // items before the user taps it.
                if (Utils.isEmpty(intentBean.getCityName())) {
                    mBinding.tvCity.setVisibility(View.GONE);
                    isChooseSuperCity = true;
                    mBinding.tvArea.setText(intentBean.getRegionName());
                    chooseAreaId = intentBean.getRegionId();

                    getAreaData(chooseShengId, 2);


                } else {
                    mBinding.tvCity.setVisibility(View.VISIBLE);
                    mBinding.tvCity.setText(intentBean.getCityName());
                    chooseCityId = intentBean.getCityId();

                    mBinding.tvArea.setText(intentBean.getRegionName());
                    chooseAreaId = intentBean.getRegionId();

                    // The city list is fetched first. needGetAreaData makes its reply go on to
                    // fetch the districts of the restored city, so both lower pickers get filled
                    // one after the other.
                    getAreaData(chooseShengId, 1);
                    needGetAreaData = true;
                }

            }

            // onStop sets each picker flag only when that field's label was non-empty, so a draft
            // restores just those fields. The three toggles are always restored.
            if (isFromSp) {
                if (intentBean.isFromType()) {
                    mBinding.tvChangSha.setText(getChuFaDi(intentBean.getFromType(), intentBean.getAreaType()));
                }
                if (intentBean.isGoalTown()) {
                    areaCode1 = intentBean.getGoalTownId();
                    mBinding.tvPicker1.setText(intentBean.getGoalTownName());
                }
                if (intentBean.isGoalCountry()) {
                    areaCode2 = intentBean.getGoalCountryId();
                    mBinding.tvPicker2.setText(intentBean.getGoalCountryName());
                }
                if (intentBean.isHealthCode()) {
                    mBinding.tvJkm.setText(getHealthDetail(intentBean.getHealthCode()));
                }
                if (intentBean.isInoculate()) {
                    mBinding.tvYmjz.setText(getInoculate(intentBean.getInoculate()));
                }

                come48hour = intentBean.getCome48hour();
                mBinding.ivHs48.setImageResource(come48hour == 0 ? R.mipmap.close : R.mipmap.open);

                in24hour = intentBean.getIn24hour();
                mBinding.ivHs24.setImageResource(in24hour == 0 ? R.mipmap.close : R.mipmap.open);

                gobackFlag = intentBean.getGobackFlag();
                mBinding.ivQf.setImageResource(gobackFlag == 0 ? R.mipmap.close : R.mipmap.open);
            } else {
                // A passed-in bean applies every picker field. Vaccination and the three toggles
                // are applied only when the caller sets IS_FILL_AGAIN; otherwise they keep their
                // initial values, with the vaccination label left empty.
                mBinding.tvChangSha.setText(getChuFaDi(intentBean.getFromType(), intentBean.getAreaType()));
                areaCode1 = intentBean.getGoalTownId();
                mBinding.tvPicker1.setText(intentBean.getGoalTownName());
                areaCode2 = intentBean.getGoalCountryId();
                mBinding.tvPicker2.setText(intentBean.getGoalCountryName());
                mBinding.tvJkm.setText(getHealthDetail(intentBean.getHealthCode()));

                if (isFillAgain) {
                    mBinding.tvYmjz.setText(getInoculate(intentBean.getInoculate()));

                    come48hour = intentBean.getCome48hour();
                    mBinding.ivHs48.setImageResource(come48hour == 0 ? R.mipmap.close : R.mipmap.open);

                    in24hour = intentBean.getIn24hour();
                    mBinding.ivHs24.setImageResource(in24hour == 0 ? R.mipmap.close : R.mipmap.open);
                    gobackFlag = intentBean.getGobackFlag();
                    mBinding.ivQf.setImageResource(gobackFlag == 0 ? R.mipmap.close : R.mipmap.open);
                }
            }

            mBinding.etGuankong.setText(intentBean.getControlAction());
            // The village list is fetched for whatever town ended up in areaCode1.
            HttpParams httpParams = new HttpParams();
            HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, httpParams, picker2Code);
        }
    }

    /**
     * Maps a stored origin type to its label, stores both types in the fields and moves the origin
     * picker's wheel to the type. For 0 it shows the checkbox row and checks the box when areaType
     * is 1. For 1 it hides the row. Any other value returns the same label as 0 and leaves the row
     * untouched.
     */
    private String getChuFaDi(int i, int areaType) {
        fromType = i;
        this.areaType = areaType;
        pickerViewCfd.setSelectOptions(fromType);
        if (i == 0) {
            mBinding.llNeiWuQu.setVisibility(View.VISIBLE);
            // Checking the box also fires its listener, which writes areaType again with the same
            // value.
            mBinding.cbNeiWuQu.setChecked(this.areaType == 1);
            return "长沙市内";
        } else if (i == 1) {
            mBinding.llNeiWuQu.setVisibility(View.INVISIBLE);
            return "长沙市外";
        } else {
            return "长沙市内";
        }
    }

    /**
     * Maps a health code to the label at the same index in pickerJKm; for example, 2 gives the
     * third entry. Values outside 0 to 3 give the first label. It also stores the code and moves
     * the wheel, so pickerViewJkm must already exist.
     */
    private String getHealthDetail(int i) {
        healthCode = i;
        pickerViewJkm.setSelectOptions(healthCode);
        if (i == 0) {
            return "无";
        } else if (i == 1) {
            return "绿码";
        } else if (i == 2) {
            return "黄码";
        } else if (i == 3) {
            return "红码";
        } else {
            return "无";
        }
    }

    /**
     * Maps a vaccination value to the label at the same index in pickerYmjz; for example, 1 gives
     * the second entry, and values outside 0 to 3 give the first. It also stores the value and
     * moves pickerViewYmjz's wheel.
     */
    private String getInoculate(int i) {
        inoculate = i;
        pickerViewYmjz.setSelectOptions(inoculate);
        if (i == 0) {
            return "无";
        } else if (i == 1) {
            return "第一针";
        } else if (i == 2) {
            return "第二针";
        } else if (i == 3) {
            return "第三针";
        } else {
            return "无";
        }
    }

    /**
     * Wires each field tap to its picker, hiding the keyboard first. It also wires the checkbox,
     * the three toggles and the submit button.
     */
    private void initClick() {
        mBinding.tvSheng.setOnClickListener(v -> {
            // pvSheng stays null until the first province reply arrives, and a tap before that
            // only shows a toast.
            if (pvSheng != null) {
                Utils.hideSoftInput(this);
                pvSheng.show();
            } else {
                ToastUtils.showShort("暂无数据");
            }
        });

        mBinding.tvCity.setOnClickListener(v -> {

            // The city picker needs a chosen province. pvCity stays null until the first city
            // reply arrives.
            if (Utils.isEmpty(chooseShengId)) {
                ToastUtils.showShort("请先选择上级数据");
                return;
            }
            if (pvCity != null) {
                Utils.hideSoftInput(this);
                pvCity.show();
            } else {
                ToastUtils.showShort("暂无数据");
            }
        });

        mBinding.tvArea.setOnClickListener(v -> {
            if (Utils.isEmpty(chooseShengId)) {
                ToastUtils.showShort("请先选择上级数据");
                return;
            }
            // A district also needs a chosen city, unless the province has no city level.
            if (!isChooseSuperCity && Utils.isEmpty(chooseCityId)) {
                ToastUtils.showShort("请先选择上级数据");
                return;
            }
            if (pvArea != null) {
                Utils.hideSoftInput(this);
                pvArea.show();
            } else {
                ToastUtils.showShort("暂无数据");
            }
        });


        mBinding.tvSheng.setOnClickListener(view -> {
            if (pvSheng != null) {
                Utils.hideSoftInput(this);
                pvSheng.show();
            } else {
                ToastUtils.showShort("暂无数据");
            }
        });

        mBinding.cbNeiWuQu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                areaType = isChecked ? 1 : 0;
            }
        });

        mBinding.tvChangSha.setOnClickListener(view -> {
            Utils.hideSoftInput(ForeignEditActivity.this);
            pickerViewCfd.show();
        });

        mBinding.tvPicker1.setOnClickListener(view -> {
            Utils.hideSoftInput(ForeignEditActivity.this);
            pickerView1.show();
        });

        mBinding.tvPicker2.setOnClickListener(view -> {
            Utils.hideSoftInput(ForeignEditActivity.this);
            pickerView2.show();
        });

        mBinding.tvDnsj.setOnClickListener(view -> {
            Utils.hideSoftInput(ForeignEditActivity.this);
            pickerViewDate.show();
        });

        mBinding.tvJkm.setOnClickListener(view -> {
            Utils.hideSoftInput(ForeignEditActivity.this);
            pickerViewJkm.show();
        });
        mBinding.tvYmjz.setOnClickListener(view -> {
            Utils.hideSoftInput(ForeignEditActivity.this);
            pickerViewYmjz.show();
        });
        mBinding.ivHs48.setOnClickListener(view -> {
            // Flips between 0 and 1 and swaps the icon to match. The two toggles below follow the
            // same pattern.
            come48hour = come48hour == 0 ? 1 : 0;
            mBinding.ivHs48.setImageResource(come48hour == 0 ? R.mipmap.close : R.mipmap.open);
        });
        mBinding.ivHs24.setOnClickListener(view -> {
            in24hour = in24hour == 0 ? 1 : 0;
            mBinding.ivHs24.setImageResource(in24hour == 0 ? R.mipmap.close : R.mipmap.open);
        });
        mBinding.ivQf.setOnClickListener(view -> {
            gobackFlag = gobackFlag == 0 ? 1 : 0;

            mBinding.ivQf.setImageResource(gobackFlag == 0 ? R.mipmap.close : R.mipmap.open);
        });



        mBinding.tvButton.setOnClickListener(view -> {

            if (DoubleUtils.isFastDoubleClick()) {//重复点击
                return;
            }

            String etName = mBinding.etName.getText().toString();
            String etPhone = mBinding.etPhone.getText().toString();

            String tvChangSha = mBinding.tvChangSha.getText().toString();
            String etChufa = mBinding.etChufa.getText().toString();

            String tvPicker1 = mBinding.tvPicker1.getText().toString();
            String tvPicker2 = mBinding.tvPicker2.getText().toString();

            String etZu = mBinding.etZu.getText().toString();
            String tvDnsj = mBinding.tvDnsj.getText().toString();

            String tvJkm = mBinding.tvJkm.getText().toString();
            String tvYmjz = mBinding.tvYmjz.getText().toString();

            String etGuankong = mBinding.etGuankong.getText().toString();

            // Every text field and every picker label must be non-empty. Any gap shows the same
            // prompt and stops the submit.
            if (TextUtils.isEmpty(etName)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(etPhone)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(tvChangSha)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(tvPicker1)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(tvPicker2)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(etZu)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(etChufa)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }

            if (TextUtils.isEmpty(tvDnsj)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(tvJkm)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(tvYmjz)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }
            if (TextUtils.isEmpty(etGuankong)) {
                ToastUtils.showShort("请完善采集信息");
                return;
            }


            if (Utils.isEmpty(etPhone)) {
                ToastUtils.showShort("请先输入手机号");
                return;
            }

            // The origin counts as chosen only once a district is picked, because the district id
            // is the last level of both origin chains.
            if (Utils.isEmpty(chooseAreaId)) {
                ToastUtils.showShort("请先选择出发地信息");
                return;
            }

            // The body takes codes and ids from the fields, not from the shown labels. The city id
            // is empty when the province has no city level.
            OutsidersBeanGson parentBean = new OutsidersBeanGson();

            parentBean.setName(etName);
            parentBean.setPhone(etPhone);

            parentBean.setFromType(fromType);
            parentBean.setAreaType(areaType);
            parentBean.setFromAddress(etChufa);

            parentBean.setGoalTownId(areaCode1);
            parentBean.setGoalCountryId(areaCode2);

            parentBean.setGoalGroup(etZu);
            parentBean.setArriveTime(tvDnsj);

            parentBean.setProvinceId(chooseShengId);
            parentBean.setCityId(chooseCityId);
            parentBean.setRegionId(chooseAreaId);

            parentBean.setHealthCode(healthCode);
            parentBean.setInoculate(inoculate);

            parentBean.setCome48hour(come48hour);
            parentBean.setIn24hour(in24hour);

            parentBean.setControlAction(etGuankong);

            parentBean.setGobackFlag(gobackFlag);

            // Only an edit carries an id.
            if (!Utils.isEmpty(id)) {
                parentBean.setId(id);
            }

            // The dialog shown here is dismissed in the registerPost branch of onSuccess.
            HttpPostJson("/manage/extraPersonInfo/save", GsonUtils.toJson(parentBean), registerPost);

            showCustomDialog();
        });


    }

    /**
     * Creates every picker and requests the town list. The destination pickers start with empty
     * item lists and are filled when the replies arrive.
     */
    private void initPickerVew() {

        // Six display flags for the date picker, with only the first three on. This matches the
        // year-month-day text written to tvDnsj.
        boolean[] booleans = new boolean[]{true, true, true, false, false, false};

        HttpParams httpParams = new HttpParams();
        HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/0", httpParams, picker1Code);
        pickerView1 = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            // There is nothing to pick before the town list has arrived.
            if (areaBeanList1.size() == 0) {
                return;
            }

            // Picking the same town again keeps the chosen village. A new town clears the village
            // code, list and label before its village list is requested, so a village of the old
            // town cannot be submitted with the new town.
            if (TextUtils.equals(areaBeanList1.get(options1).getAreaCode(), areaCode1)) {
                return;
            }
            areaCode2 = "";
            areaBeanList2.clear();
            mBinding.tvPicker2.setText("");
            areaCode1 = areaBeanList1.get(options1).getAreaCode();

            mBinding.tvPicker1.setText(areaBeanList1.get(options1).getName());

            HttpParams tempHttpParams = new HttpParams();
            HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, tempHttpParams, picker2Code);

        }, "", new ArrayList<String>());
        pickerView1.setPicker(picker1);

        pickerView2 = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            if (areaBeanList2.size() == 0) {
                return;
            }
            // The picker index is valid for areaBeanList2 because picker2 was built from it in the
            // same order.
            areaCode2 = areaBeanList2.get(options1).getAreaCode();
            mBinding.tvPicker2.setText(areaBeanList2.get(options1).getName());
        }, "", new ArrayList<String>());
        pickerView2.setPicker(picker2);

        pickerViewDate = PickViewUtils.createTimePickerEnd(mContext, booleans, (date, v) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            mBinding.tvDnsj.setText(format.format(date));
        }, "抵宁时间");

        pickerCfd.add("长沙市内");
        pickerCfd.add("长沙市外");
        // The option index is the origin type itself: 0 for the first label and 1 for the second.
        // The checkbox row shows only for 0, and areaType keeps its last value either way.
        pickerViewCfd = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            fromType = options1;
            mBinding.tvChangSha.setText(pickerCfd.get(fromType));

            mBinding.llNeiWuQu.setVisibility(fromType == 0 ? View.VISIBLE : View.INVISIBLE);
        }, "", pickerCfd);

        pickerJKm.add("无");
        pickerJKm.add("绿码");
        pickerJKm.add("黄码");
        pickerJKm.add("红码");
        pickerViewJkm = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            healthCode = options1;
            mBinding.tvJkm.setText(pickerJKm.get(healthCode));
        }, "", pickerJKm);
        // These set initial wheel positions only. Restoring a record moves the wheels again
        // through getHealthDetail and getInoculate.
        pickerViewJkm.setSelectOptions(1);

        pickerYmjz.add("无");
        pickerYmjz.add("第一针");
        pickerYmjz.add("第二针");
        pickerYmjz.add("第三针");
        pickerViewYmjz = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            inoculate = options1;
            mBinding.tvYmjz.setText(pickerYmjz.get(inoculate));
        }, "", pickerYmjz);
        pickerViewYmjz.setSelectOptions(3);

    }

    @Override
    public void onSuccess(JSONObject jObject, int requestCode) {
        // Replies that fail Utils.isOk are dropped, so the pickers keep their previous items.
        if (!Utils.isOk(jObject)) {
            return;
        }
        switch (requestCode) {
            case picker1Code:
                // A null or empty list becomes an empty list, which the listener's size check
                // relies on. The names are rebuilt in the same order so a picker index addresses
                // both lists.
                areaBeanList1 = (ArrayList<AreaBean>) JSON.parseArray(jObject.optString("data"), AreaBean.class);
                picker1.clear();
                if (Utils.isListEmpty(areaBeanList1)) {
                    areaBeanList1 = new ArrayList<>();
                }
                for (AreaBean bean : areaBeanList1) {
                    picker1.add(bean.getName());
                }
                pickerView1.setPicker(picker1);
                break;
            case picker2Code:
                areaBeanList2 = (ArrayList<AreaBean>) JSON.parseArray(jObject.optString("data"), AreaBean.class);
                picker2.clear();
                if (Utils.isListEmpty(areaBeanList2)) {
                    areaBeanList2 = new ArrayList<>();
                }
                for (AreaBean bean : areaBeanList2) {
                    picker2.add(bean.getName());
                }
                pickerView2.setPicker(picker2);
                break;
            case registerPost:
                // Submission succeeded. The code turns off saving in onStop and blanks the stored
                // draft so the next visit starts from defaults. It then signals the home screen
                // through the event bus and returns RESULT_OK.
                isSaveGson = false;
                SPUtils.getInstance().put("foreign_json", "");
                ToastUtils.showShort("提交成功");
                dissmissCustomDialog();
                //刷新首页数据
                EventBus.getDefault().post(new HomeBean());
                setResult(RESULT_OK);
                finish();

                break;
            case getShengCode:
                // The province picker is rebuilt on every province reply. Its listener reads
                // shengList at the moment a choice is made.
                shengList = (ArrayList<AreaListBean>) JSON.parseArray(jObject.optString("data"), AreaListBean.class);
                if (shengList == null) {
                    shengList = new ArrayList<>();
                }

                pvSheng = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        AreaListBean areaListBean = shengList.get(options1);

                        // Picking the current province again keeps the lower levels. A change
                        // clears the city and district ids, labels and picker items, then loads
                        // the next level from dataMap or from the server.
                        if (chooseShengId.equals(areaListBean.getId())) {
                            return;
                        }
                        chooseShengId = areaListBean.getId();
                        mBinding.tvSheng.setText(areaListBean.getAreaName());

                        chooseCityId = "";
                        mBinding.tvCity.setText("");

                        chooseAreaId = "";
                        mBinding.tvArea.setText("");

                        if (pvCity != null) {
                            pvCity.setPicker(new ArrayList<>());
                        }
                        if (pvArea != null) {
                            pvArea.setPicker(new ArrayList<>());
                        }

                        // A flag of 1 means the province has no city level. Districts load
                        // straight under the province id and the city view hides.
                        if (areaListBean.getSuperCityFlag() == 1) {
                            isChooseSuperCity = true;
                            mBinding.tvCity.setVisibility(View.GONE);
                            if (dataMap.containsKey(areaListBean.getId())) {
                                areaList = dataMap.get(areaListBean.getId());
                                initPvArea();
                            } else {
                                getAreaData(areaListBean.getId(), 2);
                            }
                        } else {
                            isChooseSuperCity = false;
                            mBinding.tvCity.setVisibility(View.VISIBLE);
                            if (dataMap.containsKey(areaListBean.getId())) {
                                cityList = dataMap.get(areaListBean.getId());
                                initPvCity();
                            } else {
                                getAreaData(areaListBean.getId(), 1);
                            }
                        }
                    }
                }, "省", craeteShowData(shengList));
                break;
            case getCityCode:
                cityList = (ArrayList<AreaListBean>) JSON.parseArray(jObject.optString("data"), AreaListBean.class);
                if (cityList == null) {
                    cityList = new ArrayList<>();
                }
                // The list is cached under the parent id of the last request. For example, picking
                // a province with id P fetches its cities and stores them under P, so picking P
                // again later reuses them from dataMap.
                dataMap.put(pid, cityList);

                initPvCity();

                // This runs only during restoring and chains once to the district list of the
                // restored city.
                if (needGetAreaData && !Utils.isEmpty(chooseCityId)) {
                    needGetAreaData = false;
                    getAreaData(chooseCityId, 2);
                }

                break;
            case getAreaCode:
                areaList = (ArrayList<AreaListBean>) JSON.parseArray(jObject.optString("data"), AreaListBean.class);
                if (areaList == null) {
                    areaList = new ArrayList<>();
                }
                dataMap.put(pid, areaList);

                initPvArea();

                break;
        }

    }

    @Override
    public void onFail(int requestCode) {
        // Any failed request only shows a toast; no state is changed here.
        ToastUtils.showShort("网络请求错误");
    }

    /**
     * Builds the city picker on first use and afterwards only swaps its items. Its listener keeps
     * reading the cityList field, so callers must assign cityList before calling.
     */
    private void initPvCity() {
        if (pvCity == null) {
            pvCity = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    AreaListBean areaListBean = cityList.get(options1);

                    // Picking the same city again keeps the chosen district. A new city clears the
                    // district before the district list loads.
                    if (chooseCityId.equals(areaListBean.getId())) {
                        return;
                    }
                    chooseCityId = areaListBean.getId();
                    mBinding.tvCity.setText(areaListBean.getAreaName());

                    chooseAreaId = "";
                    mBinding.tvArea.setText("");

                    if (pvArea != null) {
                        pvArea.setPicker(new ArrayList<>());
                    }

                    // The district list comes from the cache or from the server under the city id.
                    if (dataMap.containsKey(areaListBean.getId())) {
                        areaList = dataMap.get(areaListBean.getId());
                        initPvArea();
                    } else {
                        getAreaData(areaListBean.getId(), 2);
                    }

                }
            }, "市", craeteShowData(cityList));
        } else {
            pvCity.setPicker(craeteShowData(cityList));
        }
    }

    /**
     * Built once and then only given new items. The listener indexes the areaList field, which
     * callers set before calling.
     */
    private void initPvArea() {
        if (pvArea == null) {
            pvArea = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    AreaListBean areaListBean = areaList.get(options1);

                    if (chooseAreaId.equals(areaListBean.getId())) {
                        return;
                    }
                    chooseAreaId = areaListBean.getId();
                    mBinding.tvArea.setText(areaListBean.getAreaName());


                }
            }, "区", craeteShowData(areaList));
        } else {
            pvArea.setPicker(craeteShowData(areaList));
        }
    }

    /**
     * Names are kept in list order so a picker index addresses the bean list. Null or empty input
     * gives an empty list.
     */
    private ArrayList<String> craeteShowData(ArrayList<AreaListBean> arrayList) {
        ArrayList<String> otherOptionsItems = new ArrayList<>();
        if (!Utils.isListEmpty(arrayList)) {
            for (int i = 0; i < arrayList.size(); i++) {
                otherOptionsItems.add(arrayList.get(i).getAreaName());
            }
        }
        return otherOptionsItems;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the form as a draft unless a successful submit, the back key or finishActivity has
        // turned saving off.
        if (!isSaveGson) {
            return;
        }
        String etName = mBinding.etName.getText().toString();
        String etPhone = mBinding.etPhone.getText().toString();

        String tvChangSha = mBinding.tvChangSha.getText().toString();
        String etChufa = mBinding.etChufa.getText().toString();

        String tvPicker1 = mBinding.tvPicker1.getText().toString();
        String tvPicker2 = mBinding.tvPicker2.getText().toString();

        String etZu = mBinding.etZu.getText().toString();
        String tvDnsj = mBinding.tvDnsj.getText().toString();

        String tvJkm = mBinding.tvJkm.getText().toString();
        String tvYmjz = mBinding.tvYmjz.getText().toString();

        String etGuankong = mBinding.etGuankong.getText().toString();

        OutsidersBean outsidersBean = new OutsidersBean();
        outsidersBean.setName(etName);
        outsidersBean.setPhone(etPhone);

        // Each picker field's flag is set only when its label is non-empty, so initDada restores
        // just those fields. Plain text fields and the toggles are saved as they are.
        if (!TextUtils.isEmpty(tvChangSha)) {
            outsidersBean.setFromType(true);
            outsidersBean.setFromType(fromType);
            outsidersBean.setAreaType(areaType);

        }

        if (!TextUtils.isEmpty(tvPicker1)) {
            outsidersBean.setGoalTown(true);
            outsidersBean.setGoalTownId(areaCode1);
            outsidersBean.setGoalTownName(tvPicker1);
        }

        if (!TextUtils.isEmpty(tvPicker2)) {
            outsidersBean.setGoalCountry(true);
            outsidersBean.setGoalCountryId(areaCode2);
            outsidersBean.setGoalCountryName(tvPicker2);
        }

        if (!TextUtils.isEmpty(tvJkm)) {
            outsidersBean.setHealthCode(true);
            outsidersBean.setHealthCode(healthCode);

        }

        if (!TextUtils.isEmpty(tvYmjz)) {
            outsidersBean.setInoculate(true);
            outsidersBean.setInoculate(inoculate);
        }

        outsidersBean.setFromAddress(etChufa);

        outsidersBean.setGoalGroup(etZu);

        outsidersBean.setArriveTime(tvDnsj);

        outsidersBean.setCome48hour(come48hour);
        outsidersBean.setIn24hour(in24hour);

        outsidersBean.setControlAction(etGuankong);
        outsidersBean.setGobackFlag(gobackFlag);

        // A picked origin is kept whole; initDada reads a missing city name as a province without
        // a city level.
        if (!Utils.isEmpty(chooseAreaId)) {
            outsidersBean.setProvinceId(chooseShengId);
            outsidersBean.setProvinceName(mBinding.tvSheng.getText().toString());
            outsidersBean.setCityId(chooseCityId);
            outsidersBean.setCityName(mBinding.tvCity.getText().toString());
            outsidersBean.setRegionId(chooseAreaId);
            outsidersBean.setRegionName(mBinding.tvArea.getText().toString());
        }

        // Stored under the key that initDada reads when no bean is passed in the intent.
        String s = GsonUtils.toJson(outsidersBean);

        SPUtils.getInstance().put("foreign_json", s);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back turns saving off, so a draft stored by an earlier stop is left as it was rather
        // than overwritten.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isSaveGson = false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishActivity() {
        // Turns saving off after finishing, so the following onStop leaves the stored draft
        // unchanged.
        super.finishActivity();
        isSaveGson = false;
    }


}
