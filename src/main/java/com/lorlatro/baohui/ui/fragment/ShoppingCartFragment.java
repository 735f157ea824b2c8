/*
 * Shows the shopping cart page in an embedded web view and copies each page title into the header
 * text. inflateLayout binds the views, loads the cart page, enables JavaScript and attaches the
 * clients. Links to HTML or JSP pages open in a separate activity, while a link with the
 * platformapi scheme is handed to an installed app if one can handle it. The page reloads on every
 * resume so the cart reflects changes made elsewhere.
 */
package com.lorlatro.baohui.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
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
import com.lorlatro.baohui.f.ShoppingCartPresenter;
import com.lorlatro.baohui.h.AppInstallChecker;
import com.lorlatro.baohui.h.Logger;
import com.lorlatro.baohui.i.ShoppingCartView;
import com.lorlatro.baohui.ui.activity.WebViewActivity;
import com.lorlatro.baohui.widget.ObservableWebView;

public class ShoppingCartFragment extends BasePresenterFragment implements ShoppingCartView {

    @BindView(R.id.observableweb_webview)
    ObservableWebView observablewebWebview;

    @BindView(R.id.tv_shoppingcart_title)
    TextView tvShoppingCartTitle;

    Unbinder binding;


    @Override
    protected BasePresenter createPresenter() {
        return createShoppingCartPresenter();
    }

    protected ShoppingCartPresenter createShoppingCartPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public View inflateLayout() {
        View v = View.inflate(activity, R.layout.shoppingcart_main_layout, null);
        binding = ButterKnife.bind(this, v);

        observablewebWebview.loadUrl("http://www.store.example//wap/tmpl/cart_list.html");
        WebSettings webSettings = observablewebWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        observablewebWebview.setWebViewClient(new ShoppingCartWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this fragment to page scripts under the name "android", only on API 17 and
            // above.
            observablewebWebview.addJavascriptInterface(this, "android");
        }


        //获得焦点
        observablewebWebview.requestFocus();


        observablewebWebview.setWebChromeClient(titleChromeClient);

        return v;
    }


    /**
     * Created with the fragment, so it exists before inflateLayout attaches it near the end of
     * that method.
     */
    private WebChromeClient titleChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvShoppingCartTitle.setText(title);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onResume() {
        // The reload runs on every resume, including the first one right after inflateLayout
        // started the initial load, and before super.onResume.
        observablewebWebview.reload();
        super.onResume();
    }

    private class ShoppingCartWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.error("Tracer","URL==================="+url);
            // The HTML or JSP check comes first, so a platformapi URL that also contains ".html"
            // opens in the web view activity instead of an external app.
            if (url.contains(".html")|| url.endsWith(".jsp") ){
                Intent mIntent = new Intent(activity, WebViewActivity.class);
                mIntent.putExtra("url", url);
                startActivity(mIntent);
                return true;
            }else if (url.contains("alipays://platformapi")) {
                try {
                    //启动另外一个应用程序
                    if (AppInstallChecker.canHandle(activity,"alipays://platformapi/startApp")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));//url为要跳转的地址
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("TracerLog", "跳转错误");
                    e.printStackTrace();
                }
                // Returns true either way, so the web view never tries to load the platformapi URL
                // itself, even when no app handled it or launching failed.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // showLoading and hideLoading have empty bodies here, so these calls change nothing on
            // screen.
            showLoading();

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
