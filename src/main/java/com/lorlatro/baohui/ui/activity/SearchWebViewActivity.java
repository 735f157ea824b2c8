/*
 * Shows search or list pages in a ProgressWebView that has a back button and a title bar. The
 * start URL and an optional product name come from intent extras. onCreate enables JavaScript,
 * blocks mixed content where supported, and installs a WebViewClient and a WebChromeClient. Every
 * .jsp/.html link except product pages opens in another instance of this activity. The chrome
 * client computes the title and reacts to console messages, and the title is applied when a page
 * finishes loading. onDestroy empties and destroys the WebView.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.h.AccountState;
import com.lorlatro.baohui.h.Logger;
import com.lorlatro.baohui.widget.ProgressWebView;

public class SearchWebViewActivity extends AppCompatActivity {

    @BindView(R.id.tv_webview_back)
    TextView tvWebviewBack;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.progress_webview)
    ProgressWebView progressWebview;

    /**
     * pageTitle is shared state: onReceivedTitle writes it and onPageFinished copies it to the
     * title bar.
     */
    private String pageTitle = "";
    private String productName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        productName = getIntent().getStringExtra("productName");

        Log.e("Tomlee",url);
        progressWebview.loadUrl(url);

        // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressWebview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        progressWebview.getSettings().setJavaScriptEnabled(true);

        progressWebview.getSettings().setBlockNetworkImage(false);
        progressWebview.setWebViewClient(new SearchWebViewClient());
        progressWebview.setFocusable(true);
        progressWebview.setFocusableInTouchMode(true);

        tvWebviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressWebview.setWebChromeClient(chromeClient);
    }

    private WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!"".equals(productName) && productName != null){
                if (title.contains("html") || title.contains("jsp")){
                    pageTitle = "";
                }else {
                    pageTitle = productName;
                }
            }else {
                pageTitle = title;
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            finish();
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        // The page reports login and logout results through console messages
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            // Returning true marks the message as handled. A login result only closes the screen;
            // a logout result first sets the static AccountState.changed flag.
            if ("login success".equals(consoleMessage.message())){
                finish();
                return true;
            }
            if ("logout success".equals(consoleMessage.message())){
                AccountState.changed = true;
                finish();
                return true;
            }
            return super.onConsoleMessage(consoleMessage);
        }
    };

    @Override
    protected void onDestroy() {
        if (progressWebview != null){
            progressWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            progressWebview.clearHistory();
            progressWebview.clearCache(true);

            ((ViewGroup)progressWebview.getParent()).removeView(progressWebview);
            progressWebview.destroy();
            progressWebview = null;
        }
        super.onDestroy();
    }

    private class SearchWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each non-product page link starts a new SearchWebViewActivity and returns true, so
            // the links stack up as separate screens that Back pops one by one. URLs that are not
            // .jsp/.html pages fall to the default handling.
            if (url.endsWith(".jsp") || url.contains(".html")){
                if (url.contains("product_info.html") || url.contains("product_eval_list.html")
                        || url.contains("product_detail.html")){
                    return super.shouldOverrideUrlLoading(view, url);
                }
                Intent intent = new Intent(SearchWebViewActivity.this,SearchWebViewActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            Logger.info("Tom","Cookies present = " + (CookieManager.getInstance().getCookie(s) != null));

            // The title is applied here, not when it arrives. A title received after this callback
            // stays hidden until the next page finishes loading.
            tvWebviewTitle.setText(pageTitle);

            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }
    }
}
