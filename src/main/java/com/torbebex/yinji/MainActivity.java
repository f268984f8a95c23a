/*
 * Decides at launch whether the user goes to the login screen or to the main screen, based on a
 * stored login flag. When the user is not logged in, it opens LoginActivity and closes itself.
 * Otherwise it loads MainFragment, requests background location permission, registers for
 * PermissionEvent posts and asks the server for the newest app version. The server's reply comes
 * back to onSuccess under checkVersionCode, where its version number is compared with the
 * installed one. Only a newer server version fills in and shows the update dialog. onDestroy
 * unregisters from EventBus and destroys the location client if one was created.
 */
package com.torbebex.yinji;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.activity.LoginActivity;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.PermissionEvent;
import com.torbebex.yinji.fragment.MainFragment;
import com.torbebex.yinji.utils.Utils;
import com.torbebex.yinji.view.VersionUpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends NetWorkActivity2 {

    private CustomDialog customDialog;
    /**
     * Request code passed to HttpGet by getVersion and matched in onSuccess to pick out the
     * version-check reply.
     */
    private final int checkVersionCode = 102;
    private int mVersionCode;
    private String mVersionName;
    private int webVersionCode;
    private String webVersionName;
    private String versionDesc;
    private String appUrl;
    private VersionUpdateDialog updateDialog;

    private String lng, lnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // SPUtils getBoolean falls back to false when the key was never written, so a fresh
        // install goes to login.
        if (!SPUtils.getInstance().getBoolean("isLogin")) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            // MainFragment is loaded only when none is already attached, so a restored instance
            // does not get a second copy.
            if (findFragment(MainFragment.class) == null) {
                loadRootFragment(R.id.fl_container, MainFragment.newInstance());
            }
            requestACCESS_BACKGROUND_LOCATION_Home();
            // The dialog and the installed version fields are set before getVersion, because
            // onSuccess reads them when the reply arrives.
            updateDialog = new VersionUpdateDialog(mContext);
            mVersionName = AppUtils.getAppVersionName();
            mVersionCode = AppUtils.getAppVersionCode();
            // Pairs with the unregister call in onDestroy; while registered, needRequest receives
            // each posted PermissionEvent.
            EventBus.getDefault().register(this);
            getVersion();
        }
    }

    private void getVersion() {
        HttpGet("/manage/version/selectNewsVersion", checkVersionCode);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    @Subscribe
    public void needRequest(PermissionEvent event) {
        // A type of 0 starts request(); any other type goes to checkInstallPermission().
        if (event.getType() == 0) {
            request();
        } else {
            checkInstallPermission();
        }
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * On the first fix the listener stores both coordinates as strings and stops the client, so
     * each startLocation produces a single reading.
     */
    public AMapLocationListener mLocationListener =new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            lnt = aMapLocation.getLongitude() + "";
            lng = aMapLocation.getLatitude() + "";
            mLocationClient.stopLocation();
            ToastUtils.showShort("定位数据" + lng + "&&" + lnt);
        }
    };

    private void test() {
        try {
            // Building the client can throw; the catch logs the message and shows it as a toast
            // instead of crashing.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("定位异常" + e.getMessage());
            ToastUtils.showShort("定位异常" + e.getMessage());
        }
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public void onFail(int i) {

    }

    @Override
    public void onSuccess(JSONObject response, int requestCode) {
        try {
            if (Utils.isOk(response)) {
                if (requestCode == checkVersionCode) {
                    // The progress dialog is closed before parsing, so it goes away even when the
                    // version turns out not to be newer.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    JSONObject data = null;
                    try {
                        data = response.getJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (data != null) {
                        int updateStatus = data.optInt("updateStatus");
                        updateDialog.setUpdateStatus(updateStatus);
                        webVersionName = data.optString("versionName");
                        webVersionCode = data.optInt("versionNo");
                        appUrl = data.optString("appUrl");
                        versionDesc = data.optString("versionDesc");
                        LogUtils.e("YSF版本更新" + webVersionCode + "&&mVersionCode:" + mVersionCode);
                        // Installed 12 with server versionNo 12 or 10 returns here and shows
                        // nothing, while 13 shows the dialog. If versionNo is missing, optInt
                        // gives 0, so no dialog appears.
                        if (webVersionCode <= mVersionCode) {
                            return;
                        }
                        updateDialog.setContent(versionDesc);
                        updateDialog.setVersion(webVersionName, data.optInt("appSize"));
                        // relative paths are resolved against the server base URL
                        if (!appUrl.startsWith("http")) {
                            // For example, "/apk/app.apk" becomes Constant.BASE_URL followed by
                            // "/apk/app.apk". A missing appUrl, which optString returns as empty,
                            // becomes the base URL alone.
                            appUrl = Constant.BASE_URL + appUrl;
                        }
                        updateDialog.setAppUrl(appUrl);
                        updateDialog.show();
                    }
                }
            } else {
                // Any reply that Utils.isOk rejects closes the progress dialog, whatever its
                // request code.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any failure while handling the reply, such as a null dialog or bad data, is only
            // printed, so a bad response cannot crash the activity.
            e.printStackTrace();
        }
    }
}
