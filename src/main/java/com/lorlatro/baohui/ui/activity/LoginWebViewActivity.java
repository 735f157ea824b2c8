/*
 * Hosts a login or register page in a ProgressWebView, loading the address from the url intent
 * extra and showing the page title in the header. Three signals count as an account change: a
 * navigation to an address ending in .jsp or containing the login-success or register-success
 * member action, a console message that reads exactly login success, and a tap on the back text.
 * Each of them sets the static AccountState.changed flag and closes the screen. A JavaScript alert
 * also closes the screen but leaves the flag unset. onDestroy empties the web view and tears it
 * down.
 */
package com.lorlatro.baohui.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.h.AccountState;
import com.lorlatro.baohui.h.Logger;
import com.lorlatro.baohui.widget.ProgressWebView;

/**
 * 点击登录，注册之类的按钮，弹出来的 H5 界面
 */

public class LoginWebViewActivity extends AppCompatActivity {

    @BindView(R.id.tv_webview_back)
    TextView tvWebviewBack;
    @BindView(R.id.progress_webview)
    ProgressWebView progressWebview;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        Log.e("AlexChen", url);
        // setAcceptThirdPartyCookies exists only from API 21 on, and on those versions web views
        // block third-party cookies unless this call enables them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(progressWebview, true);
        }

        progressWebview.setWebViewClient(new PageLoadClient());
        progressWebview.loadUrl(url);

        progressWebview.setFocusable(true);
        progressWebview.setFocusableInTouchMode(true);

        tvWebviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back text sets AccountState.changed, the same as a detected
                // login or register.
                AccountState.changed = true;
                finish();
            }
        });
        // chromeClient is set by a field initializer, so it is already built when onCreate reaches
        // this line.
        progressWebview.setWebChromeClient(chromeClient);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvWebviewTitle.setText(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The activity finishes, but the alert still goes to the base method, which returns
            // false and leaves the dialog to the WebView's default handling.
            finish();
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Logger.error("Alex", "consoleMessage==============" + consoleMessage.message());
            // The message must match the text exactly; returning true marks it as handled.
            if ("login success".equals(consoleMessage.message())) {
                AccountState.changed = true;
                finish();
                return true;
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }


    };


    @Override
    protected void onDestroy() {
        if (progressWebview != null) {
            // The view gets an empty document and has its history and cache cleared before it is
            // detached from its parent and destroyed, and the field is then nulled.
            progressWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            progressWebview.clearHistory();
            progressWebview.clearCache(true);
            ((ViewGroup) progressWebview.getParent()).removeView(progressWebview);
            progressWebview.destroy();
            progressWebview = null;
        }
        super.onDestroy();
    }

    private class PageLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The navigation is not cancelled: the base result is returned, so the WebView can
            // still load the address while the activity finishes.
            if (url.endsWith(".jsp") || url.contains("member.html?act=loginsuccess") || url.contains("member.html?act=registersuccess")) {
                AccountState.changed = true;
                finish();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            String CookieStr = cookieManager.getCookie(url);
            // Cookie values hold session data, so only their presence is logged
            Logger.info("Alex", "Cookies = " + (CookieStr == null ? "none" : "[hidden]"));

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
