/*
 * Lets the signed-in user change their password. Each of the three text fields calls checkPwd on
 * every edit, which caches the trimmed values in olderPwd, pwd1 and pwd2 and enables the submit
 * button only when all three hold text. On submit, onClick validates the cached values, hashes
 * them with MD5 and sends a PUT tagged with modilyCode, and the base class answers through
 * onSuccess or onFail with that code. A successful change wipes the stored login state, resets the
 * global base URL, closes every activity and opens the login screen, while each eye icon flips its
 * own 0/1 status field and hands it to setEtInputType to show or mask its field.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityModilyPwdBinding;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

public class ModilyPwdActivity extends NetWorkActivity2 implements View.OnClickListener {

    /**
     * Request codes passed to the base class's HTTP calls and echoed back to onSuccess and onFail
     * so responses can be told apart.
     */
    private final int modilyCode = 100;
    private final int updateTimeCode = 101;
    private ActivityModilyPwdBinding mBinding;

    //pwdStatus，控制密码显示隐藏状态，0隐藏状态，1明文状态
    private int pwdStatus;
    /**
     * Same convention as pwdStatus, 0 masked and 1 plain text, for the confirm field and the
     * old-password field; all start at 0.
     */
    private int pwd2Status;
    private int oldStatus;

    /**
     * Copied from the launching intent's "weakTip" extra, 0 when the extra is missing.
     */
    private int weakTip = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modily_pwd);

        weakTip = getIntent().getIntExtra("weakTip", 0);

        init();
        event();
    }

    @Override
    public void init() {
        super.init();

        setTitleAndBack("修改密码");

        // Starts disabled, and only checkPwd turns it back on, once all three fields hold text.
        mBinding.btSub.setEnabled(false);
    }

    private void event() {
        mBinding.btSub.setOnClickListener(this);

        // The three watchers all call checkPwd after each edit, so the cached strings and the
        // button state always follow the latest text.
        mBinding.etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPwd();
            }
        });

        mBinding.etPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPwd();
            }
        });

        mBinding.etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPwd();
            }
        });

        mBinding.originalPwdeye.setOnClickListener(this);
        mBinding.newPwdeye.setOnClickListener(this);
        mBinding.againPwdeye.setOnClickListener(this);
    }

    /**
     * Cached trimmed field values refreshed by checkPwd; onClick validates and hashes these rather
     * than reading the fields again.
     */
    String olderPwd = "";
    String pwd1 = "";
    String pwd2 = "";

    private void checkPwd() {
        olderPwd = mBinding.etOldPwd.getText().toString().trim();
        pwd1 = mBinding.etPwd1.getText().toString().trim();
        pwd2 = mBinding.etPwd2.getText().toString().trim();

        // Values are trimmed first, so a field holding only spaces is tested as an empty string
        // and keeps the button disabled.
        if (Utils.isEmpty(olderPwd) || Utils.isEmpty(pwd1) || Utils.isEmpty(pwd2)) {
            mBinding.btSub.setEnabled(false);
        } else {
            mBinding.btSub.setEnabled(true);
        }
    }

    @Override
    public void onSuccess(JSONObject object, int code) {

        // The dialog is closed before the result is checked, so it goes away for both accepted and
        // rejected replies.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (Utils.isOk(object)) {
            if (code == modilyCode) {
                ToastUtils.showShort("修改成功，请重新登录");

                HttpParams params = new HttpParams();

                // Clearing the login flag, sign and domain and resetting the global base URL
                // leaves no session state behind for the login screen.
                SPUtils.getInstance().put("isLogin", false);
                SPUtils.getInstance().put("sign", "");
                SPUtils.getInstance().put("domain", "");

                Constant.BASE_URL = "https://app-server.example";

                // Finishing all activities first means going back from the login screen cannot
                // return to the signed-in screens; the "modify" extra tells LoginActivity it was
                // opened after a password change.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(mContext,LoginActivity.class).putExtra("modify",true));

            }
        }
    }

    @Override
    public void onFail(int code) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSub:
                // Checks run in order old format, new format, then match, and the first failure
                // shows a toast and returns, so only one message appears per tap.
                if (!Utils.isOldPassword(olderPwd)) {
                    ToastUtils.showShort(getResources().getString(R.string.pwd_tip));
                    return;
                }

                if (!Utils.isPwd(pwd1)) {
                    ToastUtils.showShort("您输入的新密码格式有误，请重新输入");
                    return;
                }

                if (!pwd1.equals(pwd2)) {
                    ToastUtils.showShort("两次新密码输入不一致");
                    return;
                }

                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("userId", SPUtils.getInstance().getString("userId"));
                // Passwords leave the device as lowercase hex MD5 digests; repeatNewPwd is built
                // from pwd1, which equals pwd2 once the match check above has passed.
                params.put("oldPwd", EncryptUtils.encryptMD5ToString(olderPwd).toLowerCase());
                params.put("newPwd", EncryptUtils.encryptMD5ToString(pwd1).toLowerCase());
                params.put("repeatNewPwd", EncryptUtils.encryptMD5ToString(pwd1).toLowerCase());

                httpPut("/manage/userInfo/updatePwd", params, modilyCode);
                break;

            case R.id.original_pwdeye://原密码

                // Math.abs(status - 1) flips the value: 0 becomes 1 and 1 becomes 0.
                oldStatus = Math.abs(oldStatus - 1);
                mBinding.originalPwdeye.setImageResource(oldStatus != 0 ? R.mipmap.pwd_open_icon : R.mipmap.pwd_close_icon);
                setEtInputType(mBinding.etOldPwd, oldStatus);
                break;

            case R.id.new_pwdeye://新密码
                pwdStatus = Math.abs(pwdStatus - 1);
                mBinding.newPwdeye.setImageResource(pwdStatus != 0 ? R.mipmap.pwd_open_icon : R.mipmap.pwd_close_icon);
                setEtInputType(mBinding.etPwd1, pwdStatus);
                break;
            case R.id.again_pwdeye://再次输入新密码
                pwd2Status = Math.abs(pwd2Status - 1);
                mBinding.againPwdeye.setImageResource(pwd2Status != 0 ? R.mipmap.pwd_open_icon : R.mipmap.pwd_close_icon);
                setEtInputType(mBinding.etPwd2, pwd2Status);

                break;


        }

    }


    /**
     * A val of 1 shows plain text and any other value masks the field.
     */
    private void setEtInputType(EditText editText, int val) {
        if (val == 1) {//控制密码显示隐藏状态，0隐藏状态，1明文状态
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // After switching the transformation, the cursor is moved to the end of the trimmed text;
        // an empty field is left alone.
        String str = editText.getText().toString().trim();
        if (!Utils.isEmpty(str)) {
            editText.setSelection(str.length());
        }
    }
}
