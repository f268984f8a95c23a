/*
 * Profile tab. createView fills the header from values cached in SPUtils and the installed version
 * (init), wires the rows (event), then requests the user profile (initData). onSuccess branches on
 * the request code. The version check compares the server's version number with the installed one
 * and shows the update dialog if newer. The profile response refreshes cached keys and the
 * visibility of the reset-password and audit rows. Logout clears stored session keys and returns
 * to the login screen.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.LoginActivity;
import com.torbebex.yinji.activity.ModilyPwdActivity;
import com.torbebex.yinji.activity.ResetPwdActivity;
import com.torbebex.yinji.activity.WebViewActivity;
import com.torbebex.yinji.activity.ZHSHActivity;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.base.RoleEnum;
import com.torbebex.yinji.databinding.MinefragmentBinding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.MineInfoBean;
import com.torbebex.yinji.utils.GlideEngine;
import com.torbebex.yinji.utils.Utils;
import com.torbebex.yinji.view.VersionUpdateDialog;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends NetWorkfragment implements View.OnClickListener {
    private MinefragmentBinding mBinding;
    private final int getHeadCode = 1000;

    /**
     * Request code for the profile call, kept apart from checkVersionCode (102) so onSuccess can
     * tell the two responses apart.
     */
    public static final int GET_INFORMATION_CODE = 1001;

    private void getVersion() {
        // The loading dialog is dismissed in onSuccess, in both the OK and non-OK branches, or in
        // onFail.
        loadingDialog.show();
        httpGet("/manage/version/selectNewsVersion", checkVersionCode);
    }

    /**
     * Filled from the latest version-check response and passed on to updateDialog.
     */
    private String appUrl;
    private String versionDesc;
    private int webVersionCode;
    private String webVersionName;

    @Override
    public void onSuccess(JSONObject json, int code) {
        try {
            if (Utils.isOk(json)) {
                if (code == checkVersionCode) {
                    // Only the version check shows the loading dialog, so only this branch has to
                    // close it on success.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    JSONObject versionData = null;
                    try {
                        // getJSONObject throws when "data" is missing or not an object. The catch
                        // leaves versionData null, which skips the whole update path.
                        versionData = json.getJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (versionData != null) {
                        int updateStatus = versionData.optInt("updateStatus");
                        // Set before the version comparison, so the dialog always holds the latest
                        // status even when no update is offered.
                        updateDialog.setUpdateStatus(updateStatus);
                        webVersionName = versionData.optString("versionName");
                        webVersionCode = versionData.optInt("versionNo");
                        appUrl = versionData.optString("appUrl");
                        versionDesc = versionData.optString("versionDesc");
                        LogUtils.e("YSF版本更新" + webVersionCode + "&&mVersionCode:" + mVersionCode);
                        // Worked case: server versionNo 12 with installed code 12 shows "已是最新版本"
                        // and returns; server 13 fills and shows the dialog. A missing versionNo
                        // reads as 0, which counts as up to date.
                        if (webVersionCode <= mVersionCode) {
                            ToastUtils.showShort("已是最新版本");
                            return;
                        } else {
                            updateDialog.setContent(versionDesc);
                            updateDialog.setVersion(webVersionName, versionData.optInt("appSize"));
                            // A relative download path is prefixed with Constant.BASE_URL; a value
                            // already starting with "http" is used unchanged.
                            if (!appUrl.startsWith("http")) {
                                appUrl = Constant.BASE_URL + appUrl;
                            }

                            updateDialog.setAppUrl(appUrl);
                        }


                        updateDialog.show();
                    }
                }
                // initData shows no loading dialog, so this branch has none to dismiss.
                if (code == GET_INFORMATION_CODE) {
                    MineInfoBean infoBean = JSON.parseObject(json.optString("data"), MineInfoBean.class);
                    if (infoBean != null) {
                        // Cached values are written here so later screens read the refreshed
                        // profile from SPUtils.
                        SPUtils.getInstance().put("townName", infoBean.getTownName());
                        SPUtils.getInstance().put("countryName", infoBean.getCountryName());
                        mBinding.tvCompanyName.setText(infoBean.getUserName() + "  " + infoBean.getUserLogin());
                        SPUtils.getInstance().put("ADMIN_FLAG", infoBean.getAdminFlag());
                        // Read back from SPUtils so this uses the same source as init; a flag of 1
                        // shows the reset-password row and its divider, anything else hides both.
                        mBinding.llResetPwd.setVisibility(SPUtils.getInstance().getInt("ADMIN_FLAG") == 1 ? View.VISIBLE : View.GONE);
                        mBinding.vResetPwd.setVisibility(SPUtils.getInstance().getInt("ADMIN_FLAG") == 1 ? View.VISIBLE : View.GONE);

                        // Read from the raw JSON, not the bean, and stored. MainFragment uses it
                        // to pick the home tab the next time it builds its children; here, 4 shows
                        // the audit row.
                        int roleId = json.optJSONObject("data").optInt("roleId");
                        SPUtils.getInstance().put("roleId", roleId);
                        mBinding.llSH.setVisibility(roleId == 4 ? View.VISIBLE : View.GONE);
                    }
                }
            } else {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // Parse or view errors are printed and swallowed, leaving whatever views were set
            // before the exception.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.minefragment, null, false);
        init();
        event();
        initData();
        return mBinding.getRoot();
    }

    private VersionUpdateDialog updateDialog;

    private void init() {
        // Runs first so the avatar shows the cached head image or default before any network
        // reply.
        loadHead();
        // Created before any click can run getVersion, which writes into this dialog in onSuccess.
        updateDialog = new VersionUpdateDialog(getContext());
        mBinding.bar.tvTitle.setText("个人中心");
        // For the role matched by Utils.isRole the name reads "admin"; otherwise it is the cached
        // username.
        if (Utils.isRole(RoleEnum.COMPANY_ADMINISTRATOR.getVal())) {
            mBinding.tvName.setText("admin");
        } else {
            mBinding.tvName.setText(SPUtils.getInstance().getString("username"));
        }
        mBinding.tvRole.setText(SPUtils.getInstance().getString("roleName"));
        mBinding.tvCompanyName.setText(SPUtils.getInstance().getString("companyname"));
        mVersionName = AppUtils.getAppVersionName();
        // mVersionCode is the value onSuccess compares with the server's versionNo, so init must
        // run before any version check.
        mVersionCode = AppUtils.getAppVersionCode();
        mBinding.tvVersion.setText("V " + mVersionName);
        // Uses the cached flag until the profile response in onSuccess recomputes it.
        mBinding.llResetPwd.setVisibility(SPUtils.getInstance().getInt("ADMIN_FLAG") == 1 ? View.VISIBLE : View.GONE);
        mBinding.vResetPwd.setVisibility(SPUtils.getInstance().getInt("ADMIN_FLAG") == 1 ? View.VISIBLE : View.GONE);

        int roleId = SPUtils.getInstance().getInt("roleId");
        mBinding.llSH.setVisibility(roleId == 4 ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        HttpParams params = new HttpParams();
        // The response is routed back to onSuccess by GET_INFORMATION_CODE.
        httpGet("/manage/userInfo/getMyInfo", params, GET_INFORMATION_CODE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadHead() {
        String headSculpture = SPUtils.getInstance().getString("headSculpture");
        // An empty cached path shows the bundled default. Otherwise Glide loads a circular image
        // with the default as placeholder.
        if (Utils.isEmpty(headSculpture)) {
            mBinding.ivHead.setImageResource(R.mipmap.default_m_head);
        } else {
            GlideEngine
                    .createGlideEngine()
                    .loadCircleImg(mBinding.ivHead, headSculpture, getContext().getDrawable(R.mipmap.default_m_head));
        }
    }

    private void event() {
        mBinding.tvExit.setOnClickListener(this);
        mBinding.llModilyPwd.setOnClickListener(this);
        mBinding.ivHead.setOnClickListener(this);
        mBinding.llVersion.setOnClickListener(this);
        mBinding.llUserInfo.setOnClickListener(this);
        mBinding.llResetPwd.setOnClickListener(this);
        mBinding.llSH.setOnClickListener(this);
        mBinding.llYHXY.setOnClickListener(this);
        mBinding.llYSZC.setOnClickListener(this);
    }

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvExit:
                // A new dialog is built on each click; model 2 is the CustomDialog mode for a
                // message with a confirm button.
                customDialog = new CustomDialog(getActivity());
                customDialog.setModel(2);
                customDialog.setMessage("确定退出登录吗");
                customDialog.setRightBtnListener("确定", new CustomDialog.DialogListener() {
                    @Override
                    public void doClickButton(Button view, CustomDialog dialog) {
                        // Clears the stored agreement, sign, domain and temp data, resets
                        // Constant.BASE_URL to its fixed value and marks the user logged out
                        // before leaving.
                        SPUtils.getInstance().put("agree_xy", false);
                        SPUtils.getInstance().put("sign", "");
                        SPUtils.getInstance().put("domain", "");
                        SPUtils.getInstance().put("cz_tempdata","");
                        Constant.BASE_URL = "https://portal.example";
                        SPUtils.getInstance().put("isLogin", false);
                        // Finishes the host activity before opening the login screen, so the
                        // logged-out session is not left on the back stack.
                        getActivity().finish();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                });
                customDialog.show();
                break;
            case R.id.llModilyPwd:
                startActivity(new Intent(getContext(), ModilyPwdActivity.class));
                break;
            case R.id.llResetPwd:
                startActivity(new Intent(getActivity(), ResetPwdActivity.class));
                break;
            case R.id.llUserInfo:
                break;
            case R.id.ivHead:
                break;
            case R.id.llYSZC:
                // Opens the shared WebViewActivity with a title and page URL; the same pattern
                // serves the user-agreement row below.
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://portal.example/privacy_policy.html?random="));
                break;
            case R.id.llYHXY:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://portal.example/user_rule.html?random="));
                break;
            case R.id.llSH:
                startActivity(new Intent(getContext(), ZHSHActivity.class));
                break;
            case R.id.llVersion:
                // The version row is the only trigger for the version check; its result is handled
                // under checkVersionCode in onSuccess.
                getVersion();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final int upFileCode = 100;
    private CustomDialog customDialog;
    private final int checkVersionCode = 102;
    private int mVersionCode;
    private String mVersionName;

    private void upHead(String path) {
        loadingDialog.show();
        ArrayList<File> files = new ArrayList<>();
        File f = new File(path);
        files.add(f);
        String url = "/sc/upload/uploadFile/1";
        httpPostFile(url, files, upFileCode);
    }


}
