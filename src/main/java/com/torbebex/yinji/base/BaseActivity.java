/*
 * Base activity for the app's screens. On creation it keeps itself as mContext, hands the content
 * view to the keyboard helper and makes the status bar immersive and transparent. It also offers
 * helpers for status-bar spacing, title bars, runtime permission groups, notification settings and
 * the install-permission check. The helpers that look views up by id (init, setTitle,
 * setTitleAndBack) only find them after the subclass has set its content view. Each permission
 * helper asks for its whole group when any checked member is missing, and every result reaches
 * onRequestPermissionsResult, which does not read the request code.
 */
package com.torbebex.yinji.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.utils.SoftHideKeyBoardUtil;
import com.torbebex.yinji.utils.StatusBarManager;
import com.torbebex.yinji.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseActivity extends SupportActivity {

    public static final String TAG = "BaseActivity";
    public Context mContext;
    public ImageView ivRight;
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext holds this activity for helpers such as initBarHeight, which pass it to
        // Utils.dip2px.
        mContext = this;
        SoftHideKeyBoardUtil.assistActivity(findViewById(android.R.id.content));
        StatusBarManager.getInstance().setStatusBarImmersion(this);
        // Colour int 0 is fully transparent, so the status bar shows whatever is drawn beneath it.
        StatusBarCompat.setStatusBarColor(this, 0);
        Log.d(TAG, getClass().getSimpleName());
    }

    public void checkNotifySetting() {
        // Acts only when notifications are off for this app. The first intent opens the app's
        // notification settings and carries both the package extra and the older app_package and
        // app_uid extras.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            try {
                //跳到通知栏设置界面
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);

                //旧版系统使用的参数
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);

                startActivity(intent);

            } catch (Exception e) {
                // If that settings screen cannot be started, falls back to this app's details
                // page, addressed by a package: URI built from the package name.
                e.printStackTrace();
                //出现异常则跳转到应用设置界面
                Intent intent = new Intent();

                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    public void init() {
        // Looks up a statusBar view in the current layout. A layout without one gives null, which
        // initBarHeight ignores, so call this after setContentView.
        initBarHeight(findViewById(R.id.statusBar));
    }

    @Override
    @NonNull
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragments shown by this activity use the vertical animator.
        return new DefaultVerticalAnimator();

    }

    public void initBarHeight(View statusBarView) {
        if (statusBarView == null) {
            return;
        } else {
            // The placeholder is made visible and sized to the real status bar height, so views
            // below it start under the bar when the window draws behind it, as setStatusBarColor
            // arranges.
            statusBarView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = BarUtils.getStatusBarHeight();
            statusBarView.setLayoutParams(params);
            // Logs the measured height beside 20dp converted to pixels, for comparison only; the
            // 20dp value is never applied.
            LogUtils.e("YSF状态栏实际高度" + params.height + "&&设定高度" + Utils.dip2px(mContext, 20));

        }

    }

    /**
     * 请求摄像头和定位权限
     *
     */
    public void requestACCESS_BACKGROUND_LOCATIONAndCAMERA() {
        // Runtime permissions begin at API 23 (M). Below it, grants happen at install time, so
        // there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // If any one of the four is missing, the whole group is requested under code 101.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA) ||
                !PermissionUtils.isGranted(backgroundLocation())
                || !PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                    backgroundLocation(), Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        }
    }
    public void requestACCESS_BACKGROUND_LOCATION_Home() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Checks four permissions but requests five. MOUNT_UNMOUNT_FILESYSTEMS is asked for only
        // when one of the other four is missing.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE) ||
                !PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !PermissionUtils.isGranted(Manifest.permission.INSTALL_PACKAGES)) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.INSTALL_PACKAGES}, 101);

        }
    }

    public void requestLocation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // From Android 11, backgroundLocation() returns fine location, so this checks fine and
        // coarse, and the request array lists fine location twice.
        if (!PermissionUtils.isGranted(backgroundLocation())
                || !PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    backgroundLocation(), Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        }
    }

    /**
     * From Android 11 a request that holds background location beside foreground location is
     * dropped whole, so there fine location stands in its place.
     */
    private static String backgroundLocation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.ACCESS_FINE_LOCATION
                : Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    }

    public void requestCAMERA() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);

        }
    }
    public void requestCALENDAR() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_CALENDAR) ||
                !PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR}, 101);

        }
    }

    /**
     * 请求存储、安装、摄像头、定位和电话权限
     *
     */
    public void request() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Uses request code 100 where the other helpers use 101. onRequestPermissionsResult does
        // not read the code, so both reach the same handler.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !PermissionUtils.isGranted(Manifest.permission.INSTALL_PACKAGES)
                || !PermissionUtils.isGranted(Manifest.permission.CAMERA)
                || !PermissionUtils.isGranted(backgroundLocation())
                || !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || !PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INSTALL_PACKAGES,
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                    backgroundLocation(),Manifest.permission.READ_PHONE_STATE
                    }, 100);

        }
    }

    /**
     * Request code for the install-sources screen. onActivityResult only calls super, so the
     * returned result is not acted on here.
     */
    private static int REQUEST_CODE_INSTALL_SETTING_UNKNOW_APP = 1100;

    /**
     * The context must be an Activity, because it is cast for startActivityForResult. A null
     * context returns before anything is launched.
     */
    public static void startInstallPermissionSettingActivity(Context context) {
        //注意这个是8.0新API
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        intent.setData(packageURI);
        // API 26 (O) added a per-app screen for installing unknown apps, opened for this package
        // through the package: URI. Older versions get the general security settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }

        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_INSTALL_SETTING_UNKNOW_APP);
        ToastUtils.showLong("请开启应用安装权限");
    }

    public boolean checkInstallPermission() {
        // From API 26 the answer comes from canRequestPackageInstalls, and a false answer also
        // opens the settings screen before returning false. Below 26, true is returned without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                return b;
            } else {
                //请求安装未知应用来源的权限
                startInstallPermissionSettingActivity(BaseActivity.this);
                return false;
            }
        }
        return true;
    }

    public void showBackDialog() {

    }

    public void setTitle(String title, String defaultTitle) {
        // An empty or null title falls back to defaultTitle, so setTitle(null, "Home") shows Home.
        // The view is also kept in tvTitle.
        title = TextUtils.isEmpty(title) ? defaultTitle : title;
        tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) tvTitle.setText(title);

    }

    /**
     * 设置标题，其他的为默认
     * @param title
     */
    public void setTitle(String title) {
        // Unlike the two-argument form, an empty title leaves the current text as it is. A String
        // argument picks this overload over Activity.setTitle(CharSequence).
        TextView tv = findViewById(R.id.tvTitle);
        if (tv != null && !TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
    }

    public void setTitleAndBack(String title) {
        TextView tv = findViewById(R.id.tvTitle);
        if (tv != null && !TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
        ImageView ivback = findViewById(R.id.ivBack);
        // The back arrow is shown and wired only when the layout has ivBack.
        if (ivback != null) {
            ivback.setVisibility(View.VISIBLE);
            ivback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finishActivity runs first as a subclass hook for work before the activity
                    // closes; the base version does nothing.
                    finishActivity();
                    finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code. Once both storage permissions are granted and
        // Constant.initX5Succ is still false, it only writes a log line.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (!Constant.initX5Succ) {
                LogUtils.e("YSFx5权限同意之后初始化x5");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void requestWRITEANDREAD() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

        }
    }

    protected void setStatusBarColor() {
        Window window = getWindow();
        // A transparent bar plus LAYOUT_FULLSCREEN and LAYOUT_STABLE lets content draw behind the
        // status bar with stable insets. A statusBar view sized by initBarHeight can add the space
        // back.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * Empty hook called by the back arrow of setTitleAndBack just before finish().
     */
    public void finishActivity() {


    }

}
