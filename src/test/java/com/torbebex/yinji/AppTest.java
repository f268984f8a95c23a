package com.torbebex.yinji;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.torbebex.yinji.activity.LoginActivity;
import com.torbebex.yinji.base.Constant;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Routing;
import stubserver.StubServer;

/** Starts the server stand-in for each test and routes the app's hosts to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        OkGo.getInstance().setOkHttpClient(Routing.client(server.port()));
        Constant.BASE_URL = "https://app.example";
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        SPUtils.getInstance().put("agree_xy", true);
    }

    @After
    public void stopServer() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server's replies arrive on it). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until every request made so far is answered and its reply handled. */
    protected void answered() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** The text of the latest toast (blankj's ToastUtils puts it in a view of its own). */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity, as a user does. */
    protected void login(String user, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a.findViewById(R.id.etUser), user);
        type(a.findViewById(R.id.etPwd), pwd);
        ((android.widget.CheckBox) a.findViewById(R.id.cbYs)).setChecked(true);
        a.findViewById(R.id.tvLogin).performClick();
        waitFor(() -> SPUtils.getInstance().getBoolean("isLogin"));
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** The reply code of a login request made straight to the server. */
    protected int loginCode(String user, String pwd) throws Exception {
        okhttp3.RequestBody body = new okhttp3.FormBody.Builder().add("userlogin", user)
                .add("password", EncryptUtils.encryptMD5ToString(pwd).toLowerCase()).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.base() + "/manage/userInfo/login").post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getIntValue("code");
        }
    }

    /** Puts the interceptor in front of the app's client, so it sees each request as the app sends it. */
    protected static void intercept(okhttp3.Interceptor interceptor) {
        okhttp3.OkHttpClient.Builder b = OkGo.getInstance().getOkHttpClient().newBuilder();
        b.interceptors().add(0, interceptor);
        OkGo.getInstance().setOkHttpClient(b.build());
    }

    /** The next request whose URL holds urlPart and whose body holds bodyPart fails as a dropped connection does. */
    protected static void failNext(String urlPart, String bodyPart) {
        java.util.concurrent.atomic.AtomicBoolean armed = new java.util.concurrent.atomic.AtomicBoolean(true);
        intercept(chain -> {
            okio.Buffer body = new okio.Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            if (chain.request().url().toString().contains(urlPart) && body.readUtf8().contains(bodyPart) && armed.getAndSet(false)) {
                throw new java.io.IOException("connection dropped");
            }
            return chain.proceed(chain.request());
        });
    }

    /** Asks for more after each finished load, as a user scrolling on does, until the list holds n rows. */
    protected void loadMoreUntil(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a, int n) {
        waitFor(() -> {
            if (!a.getLoadMoreModule().isLoading() && a.getData().size() < n) a.getLoadMoreModule().loadMoreToLoading();
            return a.getData().size() == n;
        });
    }

    /** Stops the screen's SMS countdown, whose Timer thread would otherwise post into later tests. */
    protected static void stopCountdown(android.app.Activity a) {
        java.util.Timer timer = org.robolectric.util.ReflectionHelpers.getField(a, "timer");
        if (timer != null) timer.cancel();
    }

    protected static void type(View v, String text) {
        ((TextView) v).setText(text);
    }
}
