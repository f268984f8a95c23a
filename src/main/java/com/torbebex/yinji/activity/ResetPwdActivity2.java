/*
 * Sets a new password for the phone number passed in the "phone" extra. Two eye buttons each
 * toggle whether their password field shows plain text. On submit the fields are checked in turn
 * for emptiness, then format, then a match, and both are sent as lowercase MD5 hex strings. An
 * accepted reply shows a toast and finishes every activity except LoginActivity.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityResetPwd2Binding;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

public class ResetPwdActivity2 extends NetWorkActivity2 implements View.OnClickListener {


    private ActivityResetPwd2Binding mBinding;
    private final int saveCode = 100; //重置密码
    /**
     * Each is 0 for hidden and 1 for shown, and each starts at 0.
     */
    private int pwdStatus, pwd2Status;//密码展示状态
    /**
     * Null when the extra is missing, and sent as given.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd2);

        phone = getIntent().getStringExtra("phone");

        init();
        event();
    }


    @Override
    public void init() {
        super.init();

        setTitleAndBack("重置密码");

    }

    private void event() {
        mBinding.btSub.setOnClickListener(this);
        mBinding.newPwdeye.setOnClickListener(this);
        mBinding.againPwdeye.setOnClickListener(this);

    }

    @Override
    public void onSuccess(JSONObject obj, int code) {
        // The spinner shown on submit is dismissed on any reply, before the status check.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        if (Utils.isOk(obj)) {
            if (code == saveCode) {
                ToastUtils.showShort("重置成功");
                // Finishes all other activities, this one included, leaving the login screen.
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            }
        }
    }

    @Override
    public void onFail(int code) {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btSub:
                String etPwd = mBinding.etPwd.getText().toString().trim();
                String etPwd2 = mBinding.etPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(etPwd)) {
                    ToastUtils.showShort("请先输入密码");
                    return;
                }

                if (TextUtils.isEmpty(etPwd2)) {
                    ToastUtils.showShort("请先输入确认密码");
                    return;
                }

                // Only the first password's format is checked, and the second must then equal it
                // exactly after trimming.
                if (!Utils.isPwd(etPwd)) {
                    ToastUtils.showShort("您输入的新密码格式有误，请重新输入");
                    return;
                }

                if (!etPwd.equals(etPwd2)) {
                    ToastUtils.showShort("两次密码输入不一致");
                    return;
                }

                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("phone", phone);
                // Both fields are hashed separately, and since they matched above, the two values
                // are the same.
                params.put("pwd", EncryptUtils.encryptMD5ToString(etPwd).toLowerCase());
                params.put("repeatPwd", EncryptUtils.encryptMD5ToString(etPwd2).toLowerCase());
                HttpPost("/manage/userInfo/updatePwdByCode", params, saveCode);
                break;


            case R.id.new_pwdeye:
                // abs(x - 1) turns 0 into 1 and 1 into 0, so each tap toggles the state.
                pwdStatus = Math.abs(pwdStatus - 1);
                mBinding.newPwdeye.setImageResource(pwdStatus == 0 ? R.mipmap.pwd_close_icon : R.mipmap.pwd_open_icon);
                setEtInputType(mBinding.etPwd, pwdStatus);
                break;
            case R.id.again_pwdeye:
                pwd2Status = Math.abs(pwd2Status - 1);
                mBinding.againPwdeye.setImageResource(pwd2Status == 0 ? R.mipmap.pwd_close_icon : R.mipmap.pwd_open_icon);
                setEtInputType(mBinding.etPwd2, pwd2Status);
                break;
        }
    }

    private void setEtInputType(EditText et, int inputType) {
        // A value of 1 shows plain text, and any other value masks it.
        if (inputType == 1) { //显示密码文字
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is set to the trimmed text's length, which is the end of the text unless it
        // ends in spaces. Empty text leaves the cursor unchanged.
        String content = et.getText().toString().trim();
        if (!Utils.isEmpty(content)) {
            et.setSelection(content.length());
        }
    }
}
