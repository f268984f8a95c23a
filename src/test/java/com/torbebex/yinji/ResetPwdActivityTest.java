/*
 * Checks the admin's password-reset screen. A seven-digit number is rejected locally and an
 * unregistered number keeps the screen open. A registered number finishes the screen and sets that
 * user's password to a123456, which the server then accepts while refusing the old one.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torbebex.yinji.activity.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ResetPwdActivityTest extends AppTest {

    @Test
    public void adminResetsAUsersPassword() throws Exception {
        login("admin", "Admin123");
        ResetPwdActivity a = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(a.findViewById(R.id.etSearch), "1380000");
        a.findViewById(R.id.reset).performClick();
        assertEquals("手机号码长度不正确", lastToast());

        type(a.findViewById(R.id.etSearch), "13900000000");
        a.findViewById(R.id.reset).performClick();
        waitForToast("该手机号未注册");
        assertFalse(a.isFinishing());

        type(a.findViewById(R.id.etSearch), "13800000001");
        a.findViewById(R.id.reset).performClick();
        waitForToast("密码重置成功");
        assertTrue(a.isFinishing());
        // loginCode asks the server directly: 200 means the password was accepted, 500 that it was
        // refused.
        assertEquals(200, loginCode("zhangwei", "a123456"));
        assertEquals(500, loginCode("zhangwei", "Staff123"));
    }
}
