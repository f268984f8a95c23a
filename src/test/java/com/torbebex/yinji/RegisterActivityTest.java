/*
 * Covers the account-application screen opened from login: local checks on missing fields and
 * phone length, the town and village pickers, and the SMS code request with its countdown. It also
 * covers the submission, which the server either stores as an apply record or refuses for a phone
 * that is already registered. The pick helper opens a list picker and keeps retrying until the
 * list has loaded enough items.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torbebex.yinji.activity.LoginActivity;
import com.torbebex.yinji.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RegisterActivityTest extends AppTest {

    /** Opens the picker behind the view (once its list has loaded) and taps the item at index. */
    private void pick(Activity a, int viewId, int index) {
        // waitFor re-runs the lambda. Each try opens the picker; if the list is still too short to
        // hold index, that dialog is dismissed so the next try opens a fresh one with newer data.
        waitFor(() -> {
            a.findViewById(viewId).performClick();
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (d.getListView().getAdapter().getCount() > index) return true;
            d.dismiss();
            return false;
        });
        // The tap goes to the latest alert dialog, which is the one the successful try left open.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void appliesForAnAccountWithAnSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account-application link on the login screen starts RegisterActivity, and that
        // intent is reused to build it.
        login.findViewById(R.id.tvZhsq).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

        a.findViewById(R.id.tvButton).performClick();
        assertEquals("请完善账户信息", lastToast());
        // A ten-digit number fails the get-code check before any request is made.
        type(a.findViewById(R.id.etPhone), "1390000002");
        a.findViewById(R.id.tvGetCode).performClick();
        assertEquals("请先输入正确的手机号码", lastToast());

        type(a.findViewById(R.id.etName), "赵敏");
        // After picking town 1 and a village, picking town 0 must clear the village text, since
        // the village list depends on the chosen town.
        pick(a, R.id.tvPicker1, 1);
        pick(a, R.id.tvPicker2, 0);
        pick(a, R.id.tvPicker1, 0);
        assertEquals("", ((TextView) a.findViewById(R.id.tvPicker2)).getText().toString());
        answered();
        assertEquals("东湖镇", ((TextView) a.findViewById(R.id.tvPicker1)).getText().toString());
        // Town 0 is 东湖镇 and its village at index 1 is 杨柳村; these are expected to become townId
        // 430124101 and countryId 430124101002 on the saved record.
        pick(a, R.id.tvPicker2, 1);
        assertEquals("杨柳村", ((TextView) a.findViewById(R.id.tvPicker2)).getText().toString());
        type(a.findViewById(R.id.etZu), "三组");
        a.findViewById(R.id.tvButton).performClick();
        // Every field is now filled except that the phone has only ten digits, so the length check
        // fires.
        assertEquals("手机号码长度不正确", lastToast());

        type(a.findViewById(R.id.etPhone), "13900000021");
        a.findViewById(R.id.tvButton).performClick();
        assertEquals("请输入验证码", lastToast());

        a.findViewById(R.id.tvGetCode).performClick();
        // The get-code button is disabled right after the click and then shows a countdown ending
        // in s.
        assertFalse(a.findViewById(R.id.tvGetCode).isEnabled());
        waitForToast("获取成功");
        waitFor(() -> ((TextView) a.findViewById(R.id.tvGetCode)).getText().toString().endsWith("s"));
        String code = server.smsCode("13900000021");

        // The wrong code is picked to differ from the real one, whatever the server sent.
        type(a.findViewById(R.id.etCode), code.equals("111111") ? "222222" : "111111");
        a.findViewById(R.id.tvButton).performClick();
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
        // A rejected code must leave the activity open and its progress dialog dismissed.
        assertFalse(a.progressDialog.isShowing());

        type(a.findViewById(R.id.etCode), code);
        a.findViewById(R.id.tvButton).performClick();
        waitForToast("申请成功");
        assertTrue(a.isFinishing());
        // The stored application holds the entered name, the chosen town and village ids, the
        // group text and status 0.
        JSONObject apply = server.store().first("applies", "phone", "13900000021");
        assertEquals("赵敏", apply.getString("name"));
        assertEquals("430124101", apply.getString("townId"));
        assertEquals("430124101002", apply.getString("countryId"));
        assertEquals("三组", apply.getString("goalGroup"));
        assertEquals(0, apply.getIntValue("status"));
        stopCountdown(a);
    }

    @Test
    public void phoneOfAUserIsRefusedAfterTheCode() {
        // 13800000001 is zhangwei's number in the other tests; its code is issued and accepted,
        // but the submission is refused and no apply record is stored.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a.findViewById(R.id.etName), "张伟");
        type(a.findViewById(R.id.etPhone), "13800000001");
        pick(a, R.id.tvPicker1, 0);
        pick(a, R.id.tvPicker2, 0);
        type(a.findViewById(R.id.etZu), "一组");
        a.findViewById(R.id.tvGetCode).performClick();
        waitForToast("获取成功");
        type(a.findViewById(R.id.etCode), server.smsCode("13800000001"));
        a.findViewById(R.id.tvButton).performClick();
        waitForToast("该手机号已注册");
        assertFalse(a.isFinishing());
        assertNull(server.store().first("applies", "phone", "13800000001"));
        stopCountdown(a);
    }
}
