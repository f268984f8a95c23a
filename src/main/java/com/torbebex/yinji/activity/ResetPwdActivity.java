/*
 * Asks for a phone number and posts it to the password reset endpoint. An accepted reply shows a
 * toast and closes the screen, and a network failure shows an error toast.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityResetPwdBinding;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

public class ResetPwdActivity extends NetWorkActivity2 {
    private ActivityResetPwdBinding mBinding;
    /**
     * Public request code, also used in onSuccess to pick out the reset reply.
     */
    public static final int RESET_CODE = 4097;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);
        init();
    }


    @Override
    public void init() {
        setTitleAndBack("重置密码");


        mBinding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etSearch = mBinding.etSearch.getText().toString().trim();
                // The trimmed input must be exactly 11 characters, and no other check is made.
                if (etSearch.length() != 11) {
                    ToastUtils.showShort("手机号码长度不正确");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("phone", etSearch);
                HttpPost("/manage/userInfo/resetPwd", params, RESET_CODE);
                // The dialog is shown after HttpPost has been called for the request.
                showCustomDialog();
            }
        });



    }

    @Override
    public void onSuccess(JSONObject obj, int code) {
        // A reply that fails the status check is dropped without any message, and the screen stays
        // open.
        if (!Utils.isOk(obj)) return;


        switch (code) {
            case RESET_CODE:
                ToastUtils.showShort("密码重置成功");
                finish();
                break;


        }
    }

    @Override
    public void onFail(int code) {
        ToastUtils.showShort("网络请求错误");


    }


}
