/*
 * Login screen that makes the user accept a privacy consent, then posts the typed credentials and
 * caches the returned profile. onCreate sets things up in a fixed order: init loads the useInfo
 * preferences that event later reads for account autofill, and initDialog builds both consent
 * dialogs before the first one is shown when agree_xy is unset. Tapping login checks the fields
 * and the consent checkbox, hashes the password with MD5 and posts it tagged with loginCode.
 * onSuccess handles a reply only for that code: it writes the user's data into SPUtils, may
 * replace Constant.BASE_URL, and swaps this screen for MainActivity.
 */
package com.torbebex.yinji.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.MainActivity;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityLoginBinding;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

/**
 * Acts as the shared click listener for the login, password-eye, register and forgot-password
 * views, all wired up in event().
 */
public class LoginActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ActivityLoginBinding mBinding;
    private String user;
    private String pwd;
    private String appUrl;
    private int updateStatus;
    private String versionDesc;
    private String mVersionName;
    private int mVersionCode;
    private String webVersionName;
    private int webVersionCode;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private final int loginCode = 100;//登录接口
    private final int checkVersionCode = 102;//检查版本更新接口
    private boolean isRemember = false;
    private boolean mAutoLoginFlag = false;//自动登陆

    /**
     * 0 means the password is masked and 1 means it is shown. It starts at 0, so the field begins
     * masked, and onClick flips it.
     */
    private int pwdStatus;
    private Dialog ysDialog1;
    private Dialog ysDialog2;

    private boolean isCheckYS = false;
    /**
     * Taken from the launching intent's "modify" extra. When true, event() empties the password
     * field.
     */
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        isModify = getIntent().getBooleanExtra("modify", false);
        // init must run before event, because event reads the saved account and password from
        // pref.
        init();
        initSpannableString();
        event();
        // Both dialogs must exist before the check below can show ysDialog1.
        initDialog();
        // agree_xy stays false until an agree button in either dialog stores true, so the consent
        // prompt comes back on every launch until it is accepted.
        if (!SPUtils.getInstance().getBoolean("agree_xy"))
            ysDialog1.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a two-step consent flow. Declining the first dialog opens the second, and declining
     * the second finishes the activity. Agreeing in either one persists agree_xy. Both dialogs are
     * non-cancelable, so back cannot skip the choice.
     */
    private void initDialog() {
        ysDialog1 = new Dialog(mContext, R.style.CustomProgressDialog);
        ysDialog1.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.xy_dialog1, null);
        initSpannableString2(view.findViewById(R.id.tvContent));
        view.findViewById(R.id.tvAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("agree_xy", true);
                ysDialog1.dismiss();
            }
        });
        view.findViewById(R.id.tvUnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ysDialog1.dismiss();
                ysDialog2.show();
            }
        });
        ysDialog1.setContentView(view);
        //    获取Dialog所在的窗体，居中显示
        Window dialogWindow = ysDialog1.getWindow();
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        // Width is the screen width minus the pixel value dip2px returns for 80. With centered
        // gravity, the leftover space is split between the two sides.
        dialogWindow.setLayout(ScreenUtils.getScreenWidth() - Utils.dip2px(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT);

        ysDialog2 = new Dialog(mContext, R.style.CustomProgressDialog);
        ysDialog2.setCancelable(false);
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.xy_dialog2, null);
        initSpannableString3(view2.findViewById(R.id.tvContent));
        view2.findViewById(R.id.tvAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("agree_xy", true);
                ysDialog2.dismiss();
            }
        });
        view2.findViewById(R.id.tvUnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ysDialog2.dismiss();
                // Declining twice closes the login screen without recording agreement.
                finish();
            }
        });
        ysDialog2.setContentView(view2);
        //    获取Dialog所在的窗体，居中显示
        Window dialogWindow2 = ysDialog2.getWindow();
        dialogWindow2.getAttributes().gravity = Gravity.CENTER;
        dialogWindow2.setLayout(ScreenUtils.getScreenWidth() - Utils.dip2px(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void init() {
        super.init();
        // Private preferences file holding the remembered account and password that event() uses
        // for autofill.
        pref = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        isRemember = pref.getBoolean("isRemember", false);
        isCheckYS=pref.getBoolean("isCheckYS",false);
        editor = pref.edit();

    }

    /**
     * Builds the checkbox label, turning both bracketed titles into tappable links that open
     * WebViewActivity with a title and a page address.
     */
    private void initSpannableString() {
        SpannableString spannableString = new SpannableString("已阅读并同意《敲门入户隐私政策》和《敲门入户用户协议》 ");
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#2173DE"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#2173DE"));
        // Prints where the two titles start, which is how the fixed span indices below can be
        // checked after the label text changes.
        LogUtils.e("YSF下标" + spannableString.toString().indexOf("《敲门入户隐私政策》") +
                "&&" + spannableString.toString().indexOf("《敲门入户用户协议》"));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "敲门入户隐私政策")
                        .putExtra("url", "https://app.example/privacy_policy.html?random="));
            }

            // Replaces the default link paint. It sets the color, but because it never calls
            // super, the link gets no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                ds.setColor(Color.parseColor("#2173DE"));
                ds.clearShadowLayer();
            }
        }, 6, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定下标

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "敲门入户用户协议")
                        .putExtra("url", "https://app.example/user_rule.html?random="));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                ds.setColor(Color.parseColor("#2173DE"));
                ds.clearShadowLayer();
            }
        }, 17, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定下标

        mBinding.ys.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpans are drawn but never receive taps.
        mBinding.ys.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        mBinding.ys.setHighlightColor(getResources().getColor(android.R.color.transparent));//设置高亮色为透明色
    }

    private void initSpannableString2(TextView tvContent) {
        SpannableString spannableString = new SpannableString("感谢您选择敲门入户App，为了保障您的权利，在使用我们的服务前，请通过《敲门入户隐私政策》和《敲门入户用户协议》了解我们对于个人信息的使用情况和您所享有的相关权利。我们将严格按照以上文件为您提供服务，并以专业的技术为你的信息安全保驾护航。\r\n如您同意，请点击“同意”开始接受我们的服务。");
        // Here the indices are found by searching instead of being hard-coded. Each title is ten
        // characters including its brackets, hence index + 10. Both titles must appear in the
        // literal, because indexOf returns -1 otherwise and setSpan would get an out-of-range
        // start.
        int index1 = spannableString.toString().indexOf("《敲门入户隐私政策》");
        int index2 = spannableString.toString().indexOf("《敲门入户用户协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "敲门入户隐私政策")
                        .putExtra("url", "https://app.example/privacy_policy.html?random="));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                ds.setColor(Color.parseColor("#2173DE"));
                ds.clearShadowLayer();
            }
        }, index1, index1 + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定下标

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "敲门入户用户协议")
                        .putExtra("url", "https://app.example/user_rule.html?random="));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                ds.setColor(Color.parseColor("#2173DE"));
                ds.clearShadowLayer();
            }
        }, index2, index2 + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定下标

        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));//设置高亮色为透明色
    }

    private void initSpannableString3(TextView tvContent) {
        SpannableString spannableString = new SpannableString("您需要同意隐私政策和用户协议才能继续使用敲门入户软件，如您不同意，很遗憾我们无法为您提供服务。\r\n您可以阅读完整版《敲门入户隐私政策》和《敲门入户用户协议》来了解详细信息。");
        // Same index search and ten-character length as initSpannableString2, applied to the
        // shorter text of the second dialog.
        int index1 = spannableString.toString().indexOf("《敲门入户隐私政策》");
        int index2 = spannableString.toString().indexOf("《敲门入户用户协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "敲门入户隐私政策")
                        .putExtra("url", "https://app.example/privacy_policy.html?random="));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                ds.setColor(Color.parseColor("#2173DE"));
                ds.clearShadowLayer();
            }
        }, index1, index1 + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定下标

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("title", "敲门入户用户协议")
                        .putExtra("url", "https://app.example/user_rule.html?random="));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
                ds.setColor(Color.parseColor("#2173DE"));
                ds.clearShadowLayer();
            }
        }, index2, index2 + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定下标

        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));//设置高亮色为透明色
    }

    private void event() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                LogUtils.e("YSF软键盘高度" + height);
                // Any reported height above the 20dp threshold counts as the keyboard being open
                // and hides tvTip. Zero or smaller heights show it again.
                if (height > Utils.dip2px(mContext, 20))
                    mBinding.tvTip.setVisibility(View.GONE);
                else
                    mBinding.tvTip.setVisibility(View.VISIBLE);
            }
        });

        // Read once here. The watcher below compares against these captured values, so later
        // preference changes are not seen while this activity lives.
        String account = pref.getString("account", "");
        String passWord = pref.getString("password", "");
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.pwdEye.setOnClickListener(this);
        mBinding.tvZhsq.setOnClickListener(this);

        mBinding.tvForgetPwd.setOnClickListener(this);
        if (isModify)
            mBinding.etPwd.setText("");

        mBinding.etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing exactly the saved account restores its saved password, and any other text
                // clears the password field. With nothing saved, both values default to empty, so
                // an empty user field matches.
                if (account.equals(mBinding.etUser.getText().toString()))
                    mBinding.etPwd.setText(passWord);
                else
                    mBinding.etPwd.setText("");
            }
        });
    }

    @Override
    public void onSuccess(JSONObject mJsonObject, int requestCode) {
        progressDialog.dismiss();
        // Replies that fail Utils.isOk stop here and write nothing.
        if (!Utils.isOk(mJsonObject)) return;
        if (requestCode == loginCode) {
            String uid = mJsonObject.optJSONObject("data").optString("userId");
            SPUtils.getInstance().put("token", mJsonObject.optJSONObject("data").optString("token"));
            SPUtils.getInstance().put("userId", uid);
            String domain = mJsonObject.optJSONObject("data").optString("domain");
            // A non-empty domain is persisted and also assigned to the static Constant.BASE_URL,
            // so it applies in this process without rereading preferences.
            if (!Utils.isEmpty(domain)) {
                SPUtils.getInstance().put("domain", domain);
                Constant.BASE_URL = domain;
            }

            editor.apply();
            String todayDate = mJsonObject.optJSONObject("data").optString("lastLoginTime");
            SPUtils.getInstance().put("department", mJsonObject.optJSONObject("data").optString("deptName"));
            SPUtils.getInstance().put("staff_id", mJsonObject.optJSONObject("data").optString("staffId"));
            SPUtils.getInstance().put("position", mJsonObject.optJSONObject("data").optString("position"));
            SPUtils.getInstance().put("phone_num", mJsonObject.optJSONObject("data").optString("userName"));
            SPUtils.getInstance().put("sign", mJsonObject.optJSONObject("data").optString("sign"));
            // roleId and ADMIN_FLAG use optInt, which yields 0 when the key is missing. The other
            // fields use optString, which yields an empty string instead.
            SPUtils.getInstance().put("roleId", mJsonObject.optJSONObject("data").optInt("roleId"));
            SPUtils.getInstance().put("roleName", mJsonObject.optJSONObject("data").optString("roleName"));
            SPUtils.getInstance().put("username", mJsonObject.optJSONObject("data").optString("name"));
            SPUtils.getInstance().put("companyname", mJsonObject.optJSONObject("data").optString("companyName"));
            SPUtils.getInstance().put("shortName", mJsonObject.optJSONObject("data").optString("shortName"));
            SPUtils.getInstance().put("headSculpture", mJsonObject.optJSONObject("data").optString("headSculpture"));
            SPUtils.getInstance().put("companyId", mJsonObject.optJSONObject("data").optString("companyId"));
            SPUtils.getInstance().put("townId", mJsonObject.optJSONObject("data").optString("townId"));
            SPUtils.getInstance().put("countryId", mJsonObject.optJSONObject("data").optString("countryId"));
            SPUtils.getInstance().put("groupName", mJsonObject.optJSONObject("data").optString("groupName"));
            SPUtils.getInstance().put("townName", mJsonObject.optJSONObject("data").optString("townName"));
            SPUtils.getInstance().put("countryName", mJsonObject.optJSONObject("data").optString("countryName"));
            SPUtils.getInstance().put("ADMIN_FLAG", mJsonObject.optJSONObject("data").optInt("adminFlag"));
            // isLogin records that a login has completed.
            SPUtils.getInstance().put("isLogin", true);
            // finish() removes the login screen from the back stack, and the MainActivity launch
            // that follows still goes ahead.
            finish();
            startActivity(new Intent(mContext, MainActivity.class));
        }

    }

    @Override
    public void onFail(int requestCode) {
        // Guarded by isShowing, whereas onSuccess dismisses without checking.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwd_eye:
                // Flips between 0 and 1: |0 − 1| = 1 and |1 − 1| = 0.
                pwdStatus = Math.abs(pwdStatus - 1);
                mBinding.pwdEye.setImageResource(pwdStatus == 0 ? R.mipmap.pwd_close_icon : R.mipmap.pwd_open_icon);
                setEtInputType(mBinding.etPwd, pwdStatus);
                break;
            case R.id.tvLogin:
                // These locals shadow the user and pwd fields, which this path leaves unchanged.
                String user = mBinding.etUser.getText().toString().trim();
                String pwd = mBinding.etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("用户名或密码不能为空");
                    return;
                }
                // The consent checkbox cbYs must be ticked on every login attempt, separately from
                // the agree_xy dialogs.
                if (!mBinding.cbYs.isChecked()) {
                    ToastUtils.showShort("请勾选隐私政策和用户协议");
                    return;
                }
                Utils.hideSoftInput(this);
                HttpParams params = new HttpParams();
                params.put("userlogin", user);
                // Only the lowercase hex MD5 of the trimmed password is sent. For example, a
                // password typed with trailing spaces hashes the same as the one without them.
                params.put("password", EncryptUtils.encryptMD5ToString(pwd).toLowerCase());
                // loginCode tags the request so that onSuccess acts on its reply.
                HttpPost("/manage/userInfo/login", params, loginCode);
                showCustomDialog();
                break;
            case R.id.tvForgetPwd:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.tvZhsq:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }


    /**
     * HideReturnsTransformationMethod shows the text plainly, and PasswordTransformationMethod
     * masks it. Any value other than 1 masks.
     */
    private void setEtInputType(EditText mContent, int pwdStatus) {
        if (pwdStatus == 1) { //为1时，即为可见状态
            mContent.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());//设置密码可见
        } else {
            mContent.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());//设置密码不可见
        }
        String strPwd = mContent.getText().toString().trim();
        // Puts the cursor at the trimmed text's length. Skipped when the field is blank, so an
        // empty field keeps its current cursor.
        if (!Utils.isEmpty(strPwd)) {
            mContent.setSelection(strPwd.length());//将光标移至字符串末尾
        }
    }

    /**
     * Checks the user field and then the password field into the user and pwd fields, each with
     * its own message. It then shows progressDialog and builds parameters: username, the lowercase
     * MD5 password, and type 3.
     */
    private void login() {
        user = mBinding.etUser.getText().toString().trim();
        pwd = mBinding.etPwd.getText().toString().trim();
        if (Utils.isEmpty(user)) {
            ToastUtils.showShort("请先输入用户名");
            return;
        }
        if (Utils.isEmpty(pwd)) {
            ToastUtils.showShort("请先输入密码");
            return;
        }
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("username", user);
        params.put("password", EncryptUtils.encryptMD5ToString(pwd).toLowerCase());
        params.put("type", 3);
    }

    private void doBeforeLogin(JSONObject mJsonObject) {

    }
}
