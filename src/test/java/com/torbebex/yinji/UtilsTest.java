/*
 * Checks three rules of Utils under Robolectric. isOk accepts code 200 and shows a failed reply's
 * msg as a toast. The two Constant login codes also clear the stored isLogin flag and token. isPwd
 * is tried on accepted and rejected samples.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import com.blankj.utilcode.util.SPUtils;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void isOkReadsTheReplyCode() throws Exception {
        assertTrue(Utils.isOk(new JSONObject("{\"code\":200,\"msg\":\"success\",\"data\":{}}")));

        assertFalse(Utils.isOk(new JSONObject("{\"code\":500,\"msg\":\"该手机号未注册\"}")));
        // Idles the main looper first, so anything posted there has run before the last toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("该手机号未注册", AppTest.lastToast());
    }

    @Test
    public void anExpiredTokenEndsTheLogin() throws Exception {
        for (int code : new int[]{Constant.UNAUTHORIZED, Constant.EXPIREDTOKEN}) {
            // The login state is set again on each pass, because the previous code's call has just
            // cleared it.
            SPUtils.getInstance().put("isLogin", true);
            SPUtils.getInstance().put("token", "t");
            assertFalse(Utils.isOk(new JSONObject("{\"code\":" + code + ",\"msg\":\"登录已过期\"}")));
            assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
            assertEquals("", SPUtils.getInstance().getString("token"));
        }
    }

    @Test
    public void passwordRule() {
        assertTrue(Utils.isPwd("abc123"));
        assertTrue(Utils.isPwd("abc.def"));
        assertTrue(Utils.isPwd("123，456"));
        // The rejected samples are letters only, digits only, three characters and seventeen
        // characters, so the rule needs two kinds of character and a bounded length.
        assertFalse(Utils.isPwd("abcdef"));
        assertFalse(Utils.isPwd("123456"));
        assertFalse(Utils.isPwd("ab1"));
        assertFalse(Utils.isPwd("abc1234567890abcd"));
    }
}
