/*
 * Shows one product page in a ProgressWebView that has a back button and a title bar. The page URL
 * and an optional product name come from the "url" and "productName" intent extras. onCreate binds
 * the views, starts the load, then installs a WebViewClient that decides where each navigation
 * goes and a WebChromeClient that sets the title and closes on alerts. Product info, evaluation
 * and detail pages load in place. Other .jsp/.html links open new WebViewActivity or
 * LoginWebViewActivity screens, and alipays links are passed to another app. onDestroy empties and
 * destroys the WebView.
 */
package com.lorlatro.baohui.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.h.AppInstallChecker;
import com.lorlatro.baohui.h.Logger;
import com.lorlatro.baohui.widget.ProgressWebView;

public class ProductWebViewActivity extends AppCompatActivity {

    @BindView(R.id.tv_webview_back)
    TextView tvWebviewBack;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.progress_webview)
    ProgressWebView progressWebview;


    private String pageTitle = "";
    private String productName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);


        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // productName stays null when the extra is absent; onReceivedTitle treats null and empty
        // the same way.
        productName = getIntent().getStringExtra("productName");
        Log.e("Tomlee","ProductURL********************"+url);
        progressWebview.loadUrl(url);

        progressWebview.getSettings().setBlockNetworkImage(false);
        progressWebview.setWebViewClient(new ProductWebViewClient());

        progressWebview.setWebChromeClient(chromeClient);

        progressWebview.requestFocus();
        progressWebview.getSettings().setNeedInitialFocus(true);

        tvWebviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * The client is created as a field initializer, before onCreate runs. It reads productName
     * only when a callback fires, so it sees the value that onCreate set.
     */
    private WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.error("Tom" ,"title=================================" + title);
            if (!"".equals(productName) && productName != null){
                pageTitle = productName;
            }else if (title.contains("html") || title.contains("jsp")){
                pageTitle = "";
            }else {
                pageTitle = title;
            }
            tvWebviewTitle.setText(pageTitle);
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
    };


    @Override
    protected void onDestroy() {
        // The teardown loads blank content, clears history and cache, removes the view from its
        // parent, and only then destroys it. Nulling the field afterwards makes a repeated call
        // skip the block.
        if (progressWebview != null)
        {
            progressWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            progressWebview.clearHistory();
            progressWebview.clearCache(true);

            ((ViewGroup)progressWebview.getParent()).removeView(progressWebview);
            progressWebview.destroy();
            progressWebview = null;
        }
        super.onDestroy();
    }
    private class ProductWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Page links open in new activities; other URLs may hand off to the Alipay app
            if (url.endsWith(".jsp") || url.contains(".html")){
                // Product sub-pages return the default result, so they load inside this same
                // WebView.
                if (url.contains("product_info.html") || url.contains("product_eval_list.html")
                        || url.contains("product_detail.html")){
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.contains("store.html")){
                    Intent intent = new Intent(ProductWebViewActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("login.html")){
                    Intent intent = new Intent(ProductWebViewActivity.this, LoginWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                // Any other .jsp/.html URL, login and store aside, also opens in a new
                // WebViewActivity.
                Intent intent = new Intent(ProductWebViewActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            // alipays URLs are always consumed with true, even when canHandle returns false or
            // starting the activity throws, so the WebView never tries to load the scheme itself.
            if (url.contains("alipays://platformapi")){
                try {
                    if (AppInstallChecker.canHandle(ProductWebViewActivity.this,"alipays://platformapi/startApp")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("Tomlee","跳转错误");
                    e.printStackTrace();
                }
                return true;
            }else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                if (url.contains("platformapi") && url.contains("startapp")){
                    try {
                        Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("Tomlee","跳转错误");
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
        @Override
        public void onPageFinished(WebView webView, String s) {
            // This logs only whether the cookie store has any cookie for the finished URL, not the
            // cookie values.
            Logger.info("Tom","Cookies present = " + (CookieManager.getInstance().getCookie(s) != null));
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
