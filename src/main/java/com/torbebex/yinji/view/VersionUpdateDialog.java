/*
 * Offers an app update in a dialog that cannot be cancelled, downloads the APK with OkGo into a
 * folder under Utils.getPublicDir(), and hands the file to the system installer. A tap on update
 * first checks storage permission, then (above API 26) the permission to install unknown apps. If
 * either is missing it posts a PermissionEvent and stops. Otherwise it creates the folder,
 * switches to the progress layout and starts the download. Download callbacks write the shared
 * progress field and post DOWNLOAD, DOWNLOAD_FINISH or DOWNLOAD_FAIL to a main-looper Handler,
 * which updates views, resets state or installs. Every dismiss posts the dialog itself on
 * EventBus.
 */
package com.torbebex.yinji.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.entity.PermissionEvent;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateDialog extends Dialog implements DialogInterface.OnDismissListener {

    private TextView tvVersion;
    private TextView tvDesc;
    private ProgressBar pro;
    private TextView tvPro;
    private TextView tvCancel;
    private TextView tvUpdate;
    private LinearLayout llUpdate;

    private TextView tvTip;
    private LinearLayout llProgress;
    /**
     * Percent from 0 to 100, written by the download callback and the timer task and read by the
     * handler when it updates the views.
     */
    private int progress;
    private TextView tvDownVersion;
    private int appSize;

    private Timer timer;//开启定时器
    private TimerTask timerTask;



    private int status;//状态  0显示更新布局 1显示下载布局 2 取消更新Dialog

    /**
     * Message codes for the handler: DOWNLOAD refreshes the bar, DOWNLOAD_FINISH installs,
     * DOWNLOAD_FAIL resets and shows a toast.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAIL = 3;

    /**
     * Appended to Utils.getPublicDir() in createFile, downLoadApk and installApk, so the download
     * folder and the install path always agree.
     */
    private String downPath = "/敲门入户/apk";
    private String appUrl = "http://test.example/upapk/20200731213451_723.apk";

    public VersionUpdateDialog(@NonNull Context context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.gx_layout);

        Window window = getWindow();
        //设置监听
        setOnDismissListener(this);
        //设置开在竖屏的中间
        window.getAttributes().gravity = Gravity.CENTER;
        //大小
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back presses and outside touches are ignored, so only the buttons, setStatus(2) or the
        // handler close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvVersion = findViewById(R.id.tvVersion);
        tvDownVersion = findViewById(R.id.tvDownVersion);
        tvDesc = findViewById(R.id.tvDesc);
        pro = findViewById(R.id.pro);
        tvPro = findViewById(R.id.tvProgress);
        tvCancel = findViewById(R.id.tv_cancel);
        tvUpdate = findViewById(R.id.tvUpDate);
        llUpdate = findViewById(R.id.llUpdate);
        llProgress = findViewById(R.id.llProgress);
        tvTip = findViewById(R.id.tvTip);
        tvDownVersion = findViewById(R.id.tvDownVersion);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so clickNo comes before the EventBus post in
                // onDismiss.
                if (mDoClcik != null) {
                    mDoClcik.clickNo();
                }
                dismiss();
            }
        });

        initTimer();
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without storage permission it shows a toast and posts PermissionEvent(0) for a
                // subscriber to handle, and nothing is downloaded.
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort("请先打开存储权限");
                    EventBus.getDefault().post(new PermissionEvent(0));
                    return;
                }


                // Runs only above API 26 (O); the install-unknown-apps grant is checked there, and
                // PermissionEvent(1) is posted when it is missing.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O &&
                        !context.getPackageManager().canRequestPackageInstalls()){
                    EventBus.getDefault().post(new PermissionEvent(1));
                    return;
                }


                if (Utils.isEmpty(appUrl)) {
                    ToastUtils.showShort("下载地址为空");
                    return;
                }
                createFile();
                // Only status 0 starts a download, so a second tap while the progress layout shows
                // does not start another request.
                if (status == 0) {

                    // In mode 1, where setUpdateStatus hides the cancel button, the stored
                    // "isLogin" flag is cleared before downloading.
                    if(updateStatus == 1){
                        SPUtils.getInstance().put("isLogin", false);
                    }

                    setStatus(1);
                    downLoadApk();
                }
                // clickOk fires on every tap that passes the checks, even when no new download
                // started.
                if (mDoClcik != null) {
                    mDoClcik.clickOk();
                }


            }
        });
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Defaults to -1; any value other than 1 leaves the cancel button visible.
     */
    private int updateStatus = -1;
    public void setUpdateStatus(int val){
        updateStatus = val;

        tvCancel.setVisibility(updateStatus == 1 ? View.GONE : View.VISIBLE);
    }


    /**
     * Each run adds 5 to progress, so twenty runs reach 100; then it clamps to 100, calls
     * setStatus(2), which dismisses, and cancels the timer.
     */
    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // After the timer is cancelled and set to null, a run that was already queued
                // exits here.
                if (timer == null) return;
                progress += 5;
                if (progress >= 100) {
                    progress = 100;
                    setStatus(2);
                    timer.cancel();
                    timer = null;
                }
                Message message = Message.obtain();
                message.what = DOWNLOAD;
                message.obj = progress;
                handler.sendMessage(message);

            }
        };
    }

    /**
     * Bound to the main looper, so view updates run on the UI thread whichever thread posts the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case DOWNLOAD://进度
                    // Reads the field when the message is handled, not when it was posted, so the
                    // latest percent is shown.
                    pro.setProgress(progress);
                    tvPro.setText(progress + "%");
                    break;
                case DOWNLOAD_FINISH://完成

                    LogUtils.e("YSF11" + "DOWNLOAD_FINISH");
                    // A successful install kills the process, so the reset below takes effect only
                    // when installApk returns early after a failed check.
                    installApk();

                    // Resets to the update layout and zero percent so a later show starts clean.
                    setStatus(0);
                    progress = 0;
                    dismiss();
                    pro.setProgress(progress);
                    tvPro.setText(progress + "%");
                    break;
                case DOWNLOAD_FAIL:

                    setStatus(0);
                    progress = 0;
                    dismiss();
                    pro.setProgress(progress);
                    tvPro.setText(progress + "%");
                    ToastUtils.showShort("应用更新失败");

                    break;
            }
        }
    };

    public void setButtonText(String cancel, String ok) {
        tvCancel.setText(cancel);
        tvUpdate.setText(ok);


    }

    public void setContent(String content) {
        if (tvDesc != null) {
            tvDesc.setText(content);
        }
    }

    /**
     * For name "1.2" the title reads "发现新版本 V1.2" and the progress line reads "V1.2"; appSize is
     * only stored.
     */
    public void setVersion(String name, int appSize) {
        String text = "发现新版本 V" + name;
        tvVersion.setText(text);
        this.appSize = appSize;
        tvDownVersion.setText("V" + name);
    }

    public void setAppUrl(String url) {
        appUrl = url;
    }

    /**
     * May be null; both click handlers check it before calling.
     */
    DoClcik mDoClcik;

    public interface DoClcik {
        void clickOk();

        void clickNo();
    }

    public void setDoClcikListener(DoClcik listener) {
        mDoClcik = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Subscribers receive this dialog instance on every dismiss, including those from
        // setStatus(2) and the handler.
        EventBus.getDefault().post(this);
        // Nothing schedules on the timer, so its idle thread is stopped when the dialog closes.
        if (timer != null) timer.cancel();
    }

    /**
     * Values 0 and 1 swap the update and progress layouts; 2 only sets the title and dismisses;
     * any other value is stored with no view change.
     */
    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 0:
                tvTip.setText("更新提示");
                llUpdate.setVisibility(View.VISIBLE);
                llProgress.setVisibility(View.GONE);
                break;
            case 1:
                tvTip.setText("版本更新中");
                llUpdate.setVisibility(View.GONE);
                llProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTip.setText("更新完成");
                dismiss();
                break;
        }
    }

    //创建文件夹
    private void createFile() {
        String downPathChild = Utils.getPublicDir() + downPath;
        File file = new File(downPathChild);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    //下载应用
    private void downLoadApk() {
        String downPathChild = Utils.getPublicDir() + downPath;
        // The file name is the last path segment with any query removed, for example
        // ".../a/app_1.apk?x=1" gives "app_1.apk"; installApk rebuilds it the same way.
        String fileName = appUrl.substring(appUrl.lastIndexOf("/") + 1).split("\\?")[0];
        // Tagging with this dialog lets the request be found by tag through OkGo, for example to
        // cancel it.
        OkGo.<File>get(appUrl)
                .tag(this)
                .execute(new FileCallback(downPathChild, fileName) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        LogUtils.e("腾讯文件浏览下载进度" + progress.fraction);
                        // Turns the 0 to 1 fraction into a truncated percent, for example 0.456
                        // gives 45.
                        VersionUpdateDialog.this.progress = (int) (progress.fraction * 100);
                        LogUtils.e("腾讯文件浏览下载进度" + VersionUpdateDialog.this.progress);
                        handler.sendEmptyMessage(DOWNLOAD);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        LogUtils.e("腾讯文件浏览下载成功" + response.body().getAbsolutePath());
                        handler.sendEmptyMessage(DOWNLOAD_FINISH);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtils.e("腾讯文件浏览下载失败");
                        handler.sendEmptyMessage(DOWNLOAD_FAIL);
                    }
                });
    }

    private void installApk() {
        // Rebuilds the path from the same folder and URL expression as downLoadApk rather than
        // using the file from the response.
        String basePath = Utils.getPublicDir() + downPath + "/" + appUrl.substring(appUrl.lastIndexOf("/") + 1).split("\\?")[0];
        File file = new File(basePath);

        // A mismatching or unreadable archive is deleted and never offered to the installer.
        if (!isSignedLikeThisApp(file)) {
            LogUtils.e("YSF11" + "installApk: package or signature mismatch");
            file.delete();
            ToastUtils.showShort("应用更新失败");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // 核心是下面几句代码
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".FileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        LogUtils.e("YSF11" + "installApk:" + SPUtils.getInstance().getBoolean("agree") + "&&" + SPUtils.getInstance().getBoolean("isLogin"));

        // The order is finish activities, launch the installer, then kill this process so the new
        // APK can replace it.
        ActivityUtils.finishAllActivities();
        getContext().startActivity(intent);

        // 启动安装后强制杀死当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * True only if the archive parses, declares this app's package name, and has the same signer
     * set as the installed app. Order and duplicates are ignored: {A} vs {A} passes, {A} vs {A,B}
     * fails. A lookup failure returns false.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !packageName.equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
