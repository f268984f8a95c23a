/*
 * Starts WebViewActivity with title and url extras, then checks the shown title and the URL the
 * WebView loaded.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.torbebex.yinji.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewActivityTest extends AppTest {

    @Test
    public void showsTheTitleAndLoadsThePage() {
        Intent intent = new Intent().putExtra("title", "隐私政策").putExtra("url", "https://app.example/privacy_policy.html?random=");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        String loaded = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        // At least one digit must follow random=, so the given URL is expected to be loaded with a
        // number appended. The loaded URL doubles as the failure message.
        assertTrue(loaded, loaded.matches("https://app\\.example/privacy_policy\\.html\\?random=\\d+"));
    }
}
