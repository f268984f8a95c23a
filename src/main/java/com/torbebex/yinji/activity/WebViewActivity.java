/*
 * Opens a page in a WebView with JavaScript on, using the title and url passed as extras. onCreate
 * appends a random number to the url, then inits sets up the title and the WebView, and event
 * loads the page.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.BaseActivity;
import com.torbebex.yinji.databinding.ActivityWebViewBinding;
import com.just.agentweb.WebViewClient;

import java.util.Random;

public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding mBinding;
    private String title; //标题
    private String url; //加载地址
    private int flag;
    private int random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        Random rand = new Random();
        // A value from 0 to 9999 is appended as text with no separator, so a url ending in x with
        // a draw of 42 becomes one ending in x42.
        random = rand.nextInt(10000);
        url = url + random;


        inits();
        event();
    }

    private void inits() {
        // Runs the base init before the title is set.
        super.init();
        setTitleAndBack(title);

        LogUtils.e("YSF请求地址" + url);
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient());
    }


    private void event() {
        if (!url.isEmpty()) {
            mBinding.webView.loadUrl(url);
        }
    }
}
