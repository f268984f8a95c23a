/*
 * Drives the app's login, consent, home-tab, version-update, password, profile and message screens
 * end to end under Robolectric against the server inherited from AppTest. Each test asserts on
 * toasts, started intents, shared preferences and server records. Each test builds its activities
 * directly, clicks views, and uses waitFor or waitForToast so asynchronous replies land before it
 * asserts. The private helpers read the next started intent, fetch MainFragment's role-specific
 * child fragments by class-name tag, tap links inside spanned text and find a tab's unread badge.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.torbebex.yinji.activity.ForgetPwdActivity;
import com.torbebex.yinji.activity.HazardDetailActivity;
import com.torbebex.yinji.activity.HazardManagementActivity;
import com.torbebex.yinji.activity.LoginActivity;
import com.torbebex.yinji.activity.ModilyPwdActivity;
import com.torbebex.yinji.activity.ResetPwdActivity2;
import com.torbebex.yinji.activity.WebViewActivity;
import com.torbebex.yinji.fragment.HomeFragment;
import com.torbebex.yinji.fragment.MainFragment;
import com.torbebex.yinji.fragment.ManagerHomeFragment;
import com.torbebex.yinji.fragment.MineFragment;
import com.torbebex.yinji.fragment.MsgFragment;
import com.torbebex.yinji.utils.Utils;
import com.torbebex.yinji.view.VersionUpdateDialog;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginAndHomeTest extends AppTest {

    /**
     * Pops the next started intent from the activity's queue, so each call consumes one; it
     * returns null when none is pending, which the wrong-code check in forgottenPasswordBySms
     * relies on.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent and compares its component class name; if nothing was
     * started, the dereference throws instead of failing an assertion.
     */
    private static void assertOpens(Activity a, Class<?> c) {
        assertEquals(c.getName(), next(a).getComponent().getClassName());
    }

    /** Logs in and starts MainActivity; returns its MainFragment. */
    private MainFragment home(String user, String pwd) {
        // The login comes before MainActivity is built, so the activity stays open on the home
        // tabs; without it MainActivity finishes and redirects, as loginOpensTheTabsByRole shows.
        // The cast assumes MainFragment is the activity's first fragment.
        login(user, pwd);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (MainFragment) m.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Child fragments are tagged with their class name, so a fragment a role never adds yields
     * null, which the manager assertion relies on.
     */
    private static <T extends Fragment> T child(MainFragment f, Class<T> c) {
        return c.cast(f.getChildFragmentManager().findFragmentByTag(c.getName()));
    }

    /**
     * Fires the n-th ClickableSpan over the whole text, in the order getSpans returns them; in the
     * consent dialog span 0 opens the privacy policy and span 1 the user agreement.
     */
    private static void clickLink(TextView v, int n) {
        ((Spanned) v.getText()).getSpans(0, v.length(), ClickableSpan.class)[n].onClick(v);
    }

    @Before
    public void clearPrefs() {
        // Clearing removes login state and tokens left by earlier tests; agree_xy is then set so
        // the consent dialog stays away unless a test turns it off.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("agree_xy", true);
    }

    @Test
    public void consentDialog() {
        // With consent off, LoginActivity shows the consent dialog as soon as it starts.
        SPUtils.getInstance().put("agree_xy", false);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        clickLink(d.findViewById(R.id.tvContent), 0);
        Intent web = next(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("privacy_policy"));
        clickLink(d.findViewById(R.id.tvContent), 1);
        assertTrue(next(a).getStringExtra("url").contains("user_rule"));
        // Declining once only brings up a second confirmation dialog; the activity finishes only
        // when the user declines there as well, and consent stays false.
        d.findViewById(R.id.tvUnAgree).performClick();
        Dialog d2 = ShadowDialog.getLatestDialog();
        assertTrue(d2.isShowing());
        d2.findViewById(R.id.tvUnAgree).performClick();
        assertTrue(a.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("agree_xy"));

        // A fresh LoginActivity shows a new dialog because consent is still false; after agreeing,
        // a third launch shows none, so the latest dialog is still the same object.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != d2 && again.isShowing());
        again.findViewById(R.id.tvAgree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("agree_xy"));
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(again == ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginOpensTheTabsByRole() {
        // Without a login, MainActivity finishes at once and starts LoginActivity, and that intent
        // is used to build the login screen.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(m.isFinishing());
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, next(m)).setup().get();
        ((CheckBox) a.findViewById(R.id.cbYs)).setChecked(true);
        a.findViewById(R.id.tvLogin).performClick();
        // The empty-field check runs locally, so the toast is already there right after the click,
        // with no wait.
        assertEquals("用户名或密码不能为空", lastToast());
        type(a.findViewById(R.id.etUser), "zhangwei");
        type(a.findViewById(R.id.etPwd), "Wrong123");
        a.findViewById(R.id.tvLogin).performClick();
        waitForToast("用户名或密码错误");
        // A wrong password must leave isLogin false.
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        type(a.findViewById(R.id.etPwd), "Staff123");
        a.findViewById(R.id.tvLogin).performClick();
        waitFor(() -> a.isFinishing());
        assertOpens(a, MainActivity.class);
        // A successful login stores the reply's display name and role id 5 for this staff account.
        assertEquals("张伟", SPUtils.getInstance().getString("username"));
        assertEquals(5, SPUtils.getInstance().getInt("roleId"));

        MainFragment f = home("zhangwei", "Staff123");
        // A staff login gets three bottom tabs with home shown and the message and mine tabs
        // hidden; tapping item 2 shows the mine tab.
        assertEquals(3, ((ViewGroup) f.getmBottomBar()).getChildCount());
        assertTrue(child(f, HomeFragment.class).isVisible());
        assertTrue(child(f, MsgFragment.class).isHidden() && child(f, MineFragment.class).isHidden());
        f.getmBottomBar().getItem(2).performClick();
        assertTrue(child(f, MineFragment.class).isVisible());

        // The manager account gets ManagerHomeFragment instead, and HomeFragment is never added
        // for it.
        MainFragment manager = home("liqiang", "Manager123");
        assertTrue(child(manager, ManagerHomeFragment.class).isVisible());
        assertNull(child(manager, HomeFragment.class));
    }

    @Test
    public void versionUpdateAndInstallCheck() {
        // Storage write and package-install permissions are granted up front so no permission
        // prompt stops the update dialog's download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        home("zhangwei", "Staff123");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tvVersion)).getText().toString().contains("1.1.0"));
        assertTrue(((TextView) d.findViewById(R.id.tvDesc)).getText().toString().contains("优化隐患整改流程"));
        // The test watches the size and existence of the file at this path under the public
        // directory while the download runs.
        File apk = new File(Utils.getPublicDir() + "/敲门入户/apk/10");
        d.findViewById(R.id.tvUpDate).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.llProgress).getVisibility());
        // The download runs off the main thread, so this busy-waits up to ten seconds for the file
        // to reach 262144 bytes (256 KiB).
        long end = System.currentTimeMillis() + 10000;
        while (apk.length() < 262144 && System.currentTimeMillis() < end) Thread.yield();
        assertEquals(262144, apk.length());
        TextView shown = d.findViewById(R.id.tvProgress);
        String seen = shown.getText().toString();
        // Main-looper tasks then run one at a time, and the progress text is sampled only while
        // the file still exists. seen therefore holds the last value shown before the file was
        // removed, expected to be 100%, followed by the update-failed toast.
        while (apk.exists()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (apk.exists()) seen = shown.getText().toString();
        }
        assertEquals("100%", seen);
        assertEquals("应用更新失败", lastToast());

        // Removing every version record with versionNo above 1 leaves nothing newer, so the manual
        // check from the mine tab must report the app as up to date.
        server.store().list("versions").removeIf(v -> ((JSONObject) v).getIntValue("versionNo") > 1);
        MainFragment f = home("zhangwei", "Staff123");
        child(f, MineFragment.class).getView().findViewById(R.id.llVersion).performClick();
        waitForToast("已是最新版本");
    }

    @Test
    public void forgottenPasswordBySms() throws Exception {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a.findViewById(R.id.etPhone), "13800000001");
        a.findViewById(R.id.tvGetCode).performClick();
        waitForToast("获取成功");
        String code = server.smsCode("13800000001");
        // The wrong code is chosen to differ from the real one: if the server's code is 000000 the
        // test types 111111 instead.
        type(a.findViewById(R.id.etCode), code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.btNext).performClick();
        waitForToast("验证码错误");
        assertNull(next(a));
        type(a.findViewById(R.id.etCode), code);
        a.findViewById(R.id.btNext).performClick();
        // peek leaves the intent queued, so next() can still hand it to ResetPwdActivity2.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ResetPwdActivity2 b = Robolectric.buildActivity(ResetPwdActivity2.class, next(a)).setup().get();
        type(b.findViewById(R.id.etPwd), "New12345");
        type(b.findViewById(R.id.etPwd2), "New12345");
        b.findViewById(R.id.btSub).performClick();
        waitForToast("重置成功");
        // Both passwords are checked straight against the server: 200 for the new one and 500 for
        // the old one.
        assertEquals(200, loginCode("zhangwei", "New12345"));
        assertEquals(500, loginCode("zhangwei", "Staff123"));
        stopCountdown(a);
    }

    @Test
    public void changeOwnPassword() throws Exception {
        login("zhangwei", "Staff123");
        ModilyPwdActivity a = Robolectric.buildActivity(ModilyPwdActivity.class).setup().get();
        type(a.findViewById(R.id.etOldPwd), "Wrong123");
        type(a.findViewById(R.id.etPwd1), "New12345");
        type(a.findViewById(R.id.etPwd2), "New12345");
        a.findViewById(R.id.btSub).performClick();
        waitForToast("原密码错误");
        type(a.findViewById(R.id.etOldPwd), "Staff123");
        a.findViewById(R.id.btSub).performClick();
        waitForToast("修改成功，请重新登录");
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        // A successful change clears isLogin and starts the next screen with the modify extra set
        // to true.
        assertTrue(next(a).getBooleanExtra("modify", false));
        assertEquals(500, loginCode("zhangwei", "Staff123"));
        login("zhangwei", "New12345");
    }

    @Test
    public void profileAndLogout() {
        // Row visibility depends on role: admin sees the reset-password row but not llSH, the
        // approver the reverse, and staff neither. waitFor is used because the rows change after
        // the views appear.
        View admin = child(home("admin", "Admin123"), MineFragment.class).getView();
        waitFor(() -> admin.findViewById(R.id.llResetPwd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, admin.findViewById(R.id.llSH).getVisibility());
        View approver = child(home("wangfang", "Approver123"), MineFragment.class).getView();
        waitFor(() -> approver.findViewById(R.id.llSH).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, approver.findViewById(R.id.llResetPwd).getVisibility());

        MineFragment mine = child(home("zhangwei", "Staff123"), MineFragment.class);
        View v = mine.getView();
        // The company line is expected as phone, two spaces, then user name.
        waitFor(() -> ((TextView) v.findViewById(R.id.tvCompanyName)).getText().toString().equals("13800000001  zhangwei"));
        assertEquals("张伟", ((TextView) v.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.llResetPwd).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.llSH).getVisibility());
        v.findViewById(R.id.tvExit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗", ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        // Confirming logout finishes the host activity, starts LoginActivity and clears both
        // isLogin and agree_xy, so consent is asked again on the next launch.
        ask.findViewById(R.id.btRight).performClick();
        assertTrue(mine.getActivity().isFinishing());
        assertOpens(mine.getActivity(), LoginActivity.class);
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        assertFalse(SPUtils.getInstance().getBoolean("agree_xy"));
    }

    @Test
    public void workbenchBadge() throws Exception {
        TextView count = child(home("zhangwei", "Staff123"), HomeFragment.class).getView().findViewById(R.id.tvCount);
        // The expected count is fetched directly from the rectNum endpoint with the stored token
        // in the API-User-Token header. The badge is then compared with the server's own figure
        // rather than a fixed number.
        okhttp3.Request req = new okhttp3.Request.Builder().url(server.base() + "/manage/app/reportRectify/rectNum")
                .header("API-User-Token", SPUtils.getInstance().getString("token")).build();
        int n;
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            n = JSON.parseObject(r.body().string()).getIntValue("data");
        }
        assertTrue(n > 0);
        waitFor(() -> count.getVisibility() == View.VISIBLE && count.getText().toString().equals(String.valueOf(n)));

        // The loop walks a copy of the order list, so adding to the store does not change what it
        // iterates. Each order is cloned 100 times without its id, so every clone is added as a
        // new record, which is expected to push the count past 99 and make the badge show 99+.
        for (JSONObject o : new ArrayList<>(server.store().all("orders"))) {
            for (int i = 0; i < 100; i++) {
                JSONObject c = (JSONObject) o.clone();
                c.remove("id");
                server.store().add("orders", c);
            }
        }
        // A fresh home screen is built so the count is requested again.
        TextView count2 = child(home("zhangwei", "Staff123"), HomeFragment.class).getView().findViewById(R.id.tvCount);
        waitFor(() -> count2.getText().toString().equals("99+"));
    }

    @Test
    public void messagesAndUnreadBadge() {
        MainFragment f = home("zhangwei", "Staff123");
        TextView badge = badge(f.getmBottomBar().getItem(1));
        waitFor(() -> "3".equals(badge.getText().toString()));
        f.getmBottomBar().getItem(1).performClick();
        MsgFragment msg = child(f, MsgFragment.class);
        RecyclerView rv = msg.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // Measuring and laying out the list at 1080 by 1920 creates the row view holders that
        // findViewHolderForAdapterPosition needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // newest first: messages 3, 4 (no work order), 1 (work order 1001), 2, 5
        View row = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("隐患工单提醒", ((TextView) row.findViewById(R.id.tvType)).getText().toString());
        assertEquals("2024-05-20 09:30:00", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        // Tapping the row for message 1 opens the detail of work order 1001 and marks the message
        // read on the server, dropping the badge from 3 to 2.
        row.performClick();
        Intent order = next(msg.getActivity());
        assertEquals(HazardDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("id"));
        waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals(1, server.store().find("messages", "1").getIntValue("readStatus"));
        // Row 1 is message 4, which has no work order, so it opens the hazard management list
        // instead, and reading it drops the badge to 1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpens(msg.getActivity(), HazardManagementActivity.class);
        waitFor(() -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void rulesBeforeTheServerAndAnExpiredLogin() {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(l.findViewById(R.id.etUser), "zhangwei");
        type(l.findViewById(R.id.etPwd), "Staff123");
        // With the consent box left unticked, the login is refused locally, before any request is
        // sent.
        l.findViewById(R.id.tvLogin).performClick();
        assertEquals("请勾选隐私政策和用户协议", lastToast());
        ForgetPwdActivity f = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // A seven-digit number fails the local phone check.
        type(f.findViewById(R.id.etPhone), "1380000");
        f.findViewById(R.id.tvGetCode).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        ResetPwdActivity2 r = Robolectric.buildActivity(ResetPwdActivity2.class).setup().get();
        type(r.findViewById(R.id.etPwd), "abcdefg");
        type(r.findViewById(R.id.etPwd2), "abcdefg");
        // abcdefg is rejected by the local format check; the next attempt uses two different
        // valid-looking passwords to hit the mismatch check.
        r.findViewById(R.id.btSub).performClick();
        assertEquals("您输入的新密码格式有误，请重新输入", lastToast());
        type(r.findViewById(R.id.etPwd2), "abc12345");
        type(r.findViewById(R.id.etPwd), "abc12346");
        r.findViewById(R.id.btSub).performClick();
        assertEquals("两次密码输入不一致", lastToast());

        MainFragment home = home("zhangwei", "Staff123");
        // After the server drops the tokens for 1, the next tab request must log the app out and
        // leave an empty stored token.
        server.store().dropTokens("1");
        home.getmBottomBar().getItem(1).performClick();
        waitFor(() -> !SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    /**
     * Breadth-first search of the tab's view tree for the first TextView drawn in pure white,
     * which is taken to be the badge; it returns null if there is none.
     */
    private static TextView badge(View tab) {
        ArrayDeque<View> q = new ArrayDeque<>();
        q.add(tab);
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof TextView && ((TextView) v).getCurrentTextColor() == android.graphics.Color.WHITE) return (TextView) v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
