/*
 * Lets a user request an SMS code for a phone number, then verifies that code and opens
 * ResetPwdActivity2 with the number. Tapping tvGetCode checks the number, locks the button behind
 * a countdown and posts to sendCode. Tapping btNext checks the phone and code, shows
 * progressDialog and posts to checkCode. Results return through onSuccess or onFail, tagged with
 * the request code given to HttpPost. The phone field is written by both click paths and read in
 * onSuccess, so the check response forwards whatever number was typed most recently.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityForgetPwdBinding;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ForgetPwdActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ActivityForgetPwdBinding mBinding;
    /**
     * Countdown length in timer ticks; with the 1000 ms period set in initTimer this is about 30
     * seconds.
     */
    private int maxCount = 30;
    /**
     * Ticks remaining; written on the Timer thread and reset to maxCount when it reaches zero.
     */
    private int count = maxCount;
    private String phone;
    private Timer timer;
    private TimerTask tt;

    /**
     * Request tags passed to HttpPost and handed back to onSuccess and onFail to tell the replies
     * apart.
     */
    private final int getCode = 100;
    private final int check = 101;
    private final int getEnterpriseCode = 103;

    private boolean verificationFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        init();
        event();
    }


    @Override
    public void init() {
        super.init();
        setTitleAndBack("敲门入户");
    }

    private void event() {
        mBinding.btNext.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);
    }

    @Override
    public void onSuccess(JSONObject response, int requestCode) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Only a successful check response leaves this screen; a successful sendCode reply only
        // shows a toast.
        if (Utils.isOk(response)) {
            switch (requestCode) {
                case getCode:
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showShort("获取成功");
                    break;
                case check:
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    startActivity(new Intent(mContext, ResetPwdActivity2.class).putExtra("phone", phone));
                    break;
                default:
                    break;

            }


        } else {
            // A response that fails Utils.isOk closes the dialog; Utils.isOk has shown its message.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Closes the dialog on network failure so the screen is not left blocked.
     */
    @Override
    public void onFail(int requestCode) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btNext:
                checkCode();
                break;
            case R.id.tvGetCode:
                // Stored in the field so a later check response can forward it.
                phone = mBinding.etPhone.getText().toString().trim();
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }

                // The button is locked and the countdown started before the request is sent, so it
                // stays locked for the countdown even if sending fails.
                setGetCodeUi(false);
                initTimer();
                verificationFlag = true;
                HttpParams httpParams = new HttpParams();
                httpParams.put("phone", phone);
                HttpPost("/manage/userInfo/sendCode", httpParams, getCode);

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer thread nulls the field when the countdown ends, so the field is read once into
        // a local to avoid a null between the check and cancel.
        Timer countdown = timer;
        if (countdown != null) countdown.cancel();
    }


    /**
     * Ticks run on the Timer's background thread, so view changes are posted with runOnUiThread.
     * With delay 0 the first tick fires at once: count goes 30→29 and the label shows "29s". At
     * the tick 29 seconds later, count reaches 0, the button is restored and count is reset to 30.
     * Both task and timer are then cancelled and nulled, because a cancelled Timer cannot schedule
     * again and the next call must create a new one.
     */
    private void initTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        tt = new TimerTask() {
            @Override
            public void run() {
                count--;
                if (count == 0) {
                    count = maxCount;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setGetCodeUi(true);
                        }
                    });
                    tt.cancel();
                    tt = null;
                    timer.cancel();
                    timer = null;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvGetCode.setText(count + "s");
                        }
                    });
                }


            }
        };
        timer.schedule(tt, 0, 1000);
    }


    /**
     * Passing false only disables the button and leaves the text to the countdown; passing true
     * also restores the original label.
     */
    private void setGetCodeUi(boolean flag) {
        mBinding.tvGetCode.setEnabled(flag);
        if (flag) {
            mBinding.tvGetCode.setText("获取验证码");
        }
    }


    /*
     * 校验验证码
     * */
    private void checkCode() {
        phone = mBinding.etPhone.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        // The phone is checked first, then only emptiness of the code; the dialog opens only after
        // both pass and is closed in onSuccess or onFail.
        if (code.length() == 0) {
            ToastUtils.showShort("请输入验证码");
            return;
        }


        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        HttpPost("/manage/userInfo/checkCode", params, check);


    }
}
