/*
 * Shows the account page in an embedded web view and mirrors each page title into the header text.
 * inflateLayout binds the views, accepts third-party cookies on newer systems, loads the member
 * page, enables JavaScript and DOM storage and attaches the client objects. Page links are not
 * followed inside this view: HTML and JSP links open in a separate activity, and the login page
 * gets its own login activity. When the fragment resumes, the page reloads if the shared account
 * flag was set.
 */
package com.lorlatro.baohui.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.f.BasePresenter;
import com.lorlatro.baohui.f.MinePresenter;
import com.lorlatro.baohui.h.AccountState;
import com.lorlatro.baohui.h.Logger;
import com.lorlatro.baohui.i.MineView;
import com.lorlatro.baohui.ui.activity.LoginWebViewActivity;
import com.lorlatro.baohui.ui.activity.WebViewActivity;
import com.lorlatro.baohui.widget.ObservableWebView;

/**
 * The presenter is created through createPresenter like the other fragments, but no method here
 * calls into it.
 */
public class MineFragment extends BasePresenterFragment implements MineView {

    @BindView(R.id.observableweb_webview)
    ObservableWebView observablewebWebview;

    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;

    Unbinder binding;


    @Override
    protected BasePresenter createPresenter() {
        return createMinePresenter();
    }

    protected MinePresenter createMinePresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public View inflateLayout() {
        View v = View.inflate(activity, R.layout.mine_main_layout, null);
        binding = ButterKnife.bind(this, v);
        // Third-party cookie acceptance is per web view and only available from Lollipop on, so
        // older systems keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(observablewebWebview, true);
        }
        observablewebWebview.loadUrl("http://www.store.example/wap/tmpl/member/member.html?chnl=xiaomi");
        WebSettings webSettings = observablewebWebview.getSettings();
        // JavaScript and DOM storage are enabled after loadUrl has been called but in the same
        // pass, before control returns to the framework.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        observablewebWebview.setWebViewClient(new MineWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this fragment to page scripts under the name "android", only on API 17 and
            // above.
            observablewebWebview.addJavascriptInterface(this, "android");
        }
        observablewebWebview.setWebChromeClient(titleChromeClient);

        //获得焦点
        observablewebWebview.requestFocus();
        return v;
    }

    /**
     * Created with the fragment, so it exists before inflateLayout attaches it, and it writes
     * every received page title into the header.
     */
    private WebChromeClient titleChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvMineTitle.setText(title);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the framework has torn down the view.
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read and then cleared whether or not a reload happened, so a later account
        // change is needed before the next reload.
        if(AccountState.changed){
            observablewebWebview.reload();
        }
        AccountState.changed = false;
    }


    private class MineWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL ending in .jsp or containing .html leaves this view, and returning true
            // stops the web view from loading it itself.
            if (url.endsWith(".jsp") || url.contains(".html")) {
                // Only an exact match of the login page URL goes to the login activity; any other
                // page opens in the general web view activity.
                if (url.equals("http://www.store.example/wap/tmpl/member/login.html")) {
                    Intent mIntent = new Intent(activity, LoginWebViewActivity.class);
                    mIntent.putExtra("url", url);
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(activity, WebViewActivity.class);
                    mIntent.putExtra("url", url);
                    startActivity(mIntent);
                }

                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // showLoading and hideLoading have empty bodies in this class, so these calls have no
            // visible effect.
            showLoading();

            CookieManager cookieManager = CookieManager.getInstance();
            String cookieStr = cookieManager.getCookie(url);
            // Logs only whether the page URL has cookies, not their contents.
            Logger.info("Tracer", "Cookies present = " + (cookieStr != null));

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            hideLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showLoading();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
