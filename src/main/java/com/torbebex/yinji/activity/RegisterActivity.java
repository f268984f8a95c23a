/*
 * Collects an account application: name, phone, town, village, group and an SMS code. The town
 * choices load at start from area 0, and picking a town loads its villages into the second picker.
 * Submitting first posts the phone and code to checkCode. Only when that reply is accepted does
 * onSuccess build the application from the fields saved at click time and post it as JSON, and the
 * success of that post closes the screen. Sending a code disables the button and starts a
 * countdown on a Timer thread, which updates the button once a second through runOnUiThread.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityRegisterBinding;
import com.torbebex.yinji.entity.AreaBean;
import com.torbebex.yinji.entity.AreaBeanGson;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RegisterActivity extends NetWorkActivity2 {
    private ActivityRegisterBinding mBinding;
    /**
     * Countdown length in seconds. count is reset to this value when the countdown ends.
     */
    private int maxCount = 30; // 总共计时30秒
    private int count = maxCount; // 剩余计时秒数
    private TimerTask timerTask;
    private Timer timer;
    /**
     * The request codes below tell onSuccess which request a reply belongs to.
     */
    private final int getCode = 100;
    private final int checkCode = 101;
    private static final int picker1Code = 1001;
    private static final int picker2Code = 1002;
    private static final int registerPost = 1003;

    private OptionsPickerView pickerView1, pickerView2;
    /**
     * Picker label lists. Index i in each matches index i in the bean list with the same number,
     * because both are filled in the same loop.
     */
    private ArrayList<String> picker1 = new ArrayList<>(), picker2 = new ArrayList<>();
    ArrayList<AreaBean> areaBeanList1 = new ArrayList<>(), areaBeanList2 = new ArrayList<>();
    /**
     * Area codes of the current selections, sent as the town and village ids. Each stays empty
     * until a choice is made.
     */
    private String areaCode1 = "", areaCode2 = "";
    /**
     * Copied from the form on submit and read again in onSuccess once the code check succeeds, so
     * edits made while the check is pending are not used for these three.
     */
    private String name, phone, area3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        init();
    }

    @Override
    public void init() {
        super.init();

        setTitleAndBack("摸排上报人员账号申请");

        initClick();
        initPickerVew();
    }

    private void initClick() {
        // The pickers are created in initPickerVew, which runs after this method but before any
        // tap can reach these listeners.
        mBinding.tvPicker1.setOnClickListener(v -> pickerView1.show());

        mBinding.tvPicker2.setOnClickListener(v -> pickerView2.show());

        mBinding.tvGetCode.setOnClickListener(v -> {
            String phone = mBinding.etPhone.getText().toString();
            // Only the length is checked, so any 11 characters pass.
            if (phone.length() != 11) {
                ToastUtils.showShort("请先输入正确的手机号码");
                return;
            }

            if (progressDialog.isShowing()) progressDialog.dismiss();
            // The button stays disabled until the countdown ends, so initTimer cannot start a
            // second task while one is running.
            setGetCodeUi(false);
            initTimer();

            HttpParams params = new HttpParams();
            params.put("phone", phone);
            HttpPost("/manage/userInfo/sendCode", params, getCode);
        });

        mBinding.tvButton.setOnClickListener(v -> {
            name = mBinding.etName.getText().toString();
            phone = mBinding.etPhone.getText().toString();
            String area1 = mBinding.tvPicker1.getText().toString();
            String area2 = mBinding.tvPicker2.getText().toString();
            area3 = mBinding.etZu.getText().toString();
            // Only the code is trimmed; name, phone and group keep any surrounding spaces.
            String inputCode = mBinding.etCode.getText().toString().trim();

            // area1 and area2 are read from the picker labels, which are set together with
            // areaCode1 and areaCode2.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area1)
                    || TextUtils.isEmpty(area2) || TextUtils.isEmpty(area3)) {
                ToastUtils.showShort("请完善账户信息");
                return;
            }

            if (phone.length() != 11) {
                ToastUtils.showShort("手机号码长度不正确");
                return;
            }

            if (Utils.isEmpty(inputCode)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }

            showCustomDialog();
            HttpParams params = new HttpParams();
            params.put("phone", phone);
            params.put("code", inputCode);
            // The application itself is sent only after this check succeeds, from the checkCode
            // case in onSuccess.
            HttpPost("/manage/userInfo/checkCode", params, checkCode);
        });
    }

    private void initPickerVew() {

        HttpParams params = new HttpParams();
        // Area 0 gives the first level, the towns, and the picker1Code case handles the reply.
        HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/0", params, picker1Code);

        pickerView1 = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            // Ignores a confirm that comes before the town list has loaded.
            if (areaBeanList1.size() == 0) return;
            // A different town clears the village, which belongs to the old town.
            if (!TextUtils.equals(areaCode1, areaBeanList1.get(options1).getAreaCode())) {
                areaCode2 = "";
                mBinding.tvPicker2.setText("");
            }
            areaCode1 = areaBeanList1.get(options1).getAreaCode();
            mBinding.tvPicker1.setText(areaBeanList1.get(options1).getName());

            HttpParams params2 = new HttpParams();
            // Each town selection fetches the villages again, even when the same town is chosen
            // twice.
            HttpGetALLURL(Constant.BASE_URL + "/manage/pubAreaInfo/getArealist/" + areaCode1, params2, picker2Code);

        }, "", new ArrayList<>());
        pickerView1.setPicker(picker1);

        pickerView2 = PickViewUtils.createPickerView(this, (options1, option2, options3, v) -> {
            // Guards against a confirm before any village list has arrived, for example when no
            // town has been picked yet.
            if (areaBeanList2.size() == 0) return;
            areaCode2 = areaBeanList2.get(options1).getAreaCode();
            mBinding.tvPicker2.setText(areaBeanList2.get(options1).getName());
        }, "", new ArrayList<>());
        pickerView2.setPicker(picker2);
    }

    @Override
    public void onSuccess(JSONObject obj, int code) {
        if (!Utils.isOk(obj)) return;

        switch (code) {
            case getCode:
                ToastUtils.showShort("获取成功");
                break;

            case checkCode:
                AreaBeanGson bean = new AreaBeanGson();
                bean.setName(name);
                bean.setPhone(phone);
                bean.setTownId(areaCode1);
                bean.setCountryId(areaCode2);
                bean.setGoalGroup(area3);

                // Uses the name, phone and group saved when submit was pressed, and the area codes
                // as they are now.
                HttpPostJson("/manage/userApply/addUserApply", GsonUtils.toJson(bean), registerPost);
                break;

            case picker1Code:
                areaBeanList1 = (ArrayList<AreaBean>) JSON.parseArray(obj.optString("data"), AreaBean.class);
                picker1.clear();
                // A result the helper reports as empty is swapped for a new list, so the loop and
                // the size check in the picker callback run on a list object.
                if (Utils.isListEmpty(areaBeanList1)) areaBeanList1 = new ArrayList<>();
                for (AreaBean item : areaBeanList1) {
                    picker1.add(item.getName());
                }
                // The picker is given the refilled label list again so that it shows the new
                // entries.
                pickerView1.setPicker(picker1);
                break;

            case picker2Code:
                areaBeanList2 = (ArrayList<AreaBean>) JSON.parseArray(obj.optString("data"), AreaBean.class);
                picker2.clear();
                if (Utils.isListEmpty(areaBeanList2)) areaBeanList2 = new ArrayList<>();
                for (AreaBean item : areaBeanList2) {
                    picker2.add(item.getName());
                }
                pickerView2.setPicker(picker2);
                break;

            case registerPost:
                ToastUtils.showShort("申请成功");
                dissmissCustomDialog();
                finish();
                break;

        }
    }

    // 验证码计时器
    private void initTimer() {
        if (timer == null) timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, and the view updates below are posted to the UI
                // thread. With maxCount 30, the first run at delay 0 shows 29s, and the 29th run,
                // about 28 seconds later, shows 1s; the 30th run, about 29 seconds in, brings
                // count to 0.
                count--;
                if (count == 0) {
                    count = maxCount;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setGetCodeUi(true);
                        }
                    });
                    timerTask.cancel();
                    timerTask = null;
                    // A cancelled Timer cannot schedule again, so it is dropped here and initTimer
                    // makes a new one next time.
                    timer.cancel();
                    timer = null;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads count when the posted runnable runs, which may be after the
                            // timer thread has changed it again.
                            mBinding.tvGetCode.setText(count + "s");
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void setGetCodeUi(boolean enable) {
        mBinding.tvGetCode.setEnabled(enable);
        if (enable) mBinding.tvGetCode.setText("获取验证码");
    }

    @Override
    public void onFail(int code) {
        dissmissCustomDialog();
        ToastUtils.showShort("网络请求错误");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local because the timer thread may set the field to null between the check
        // and the cancel.
        Timer countdown = timer;
        if (countdown != null) countdown.cancel();
    }
}
