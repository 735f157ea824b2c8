/*
 * Checks the app's web screens without real pages by calling their WebViewClient and
 * WebChromeClient callbacks directly. The tests cover which links a screen keeps, which it hands
 * to another activity with the link as the url extra, when an alipays link opens, which title
 * shows, and when the page reloads or the screen closes. AccountState.changed is a static flag
 * that the screens set and read across activities, so setUp clears it before each test.
 * nextStarted takes the next started intent off Robolectric's queue, so each routed link is read
 * once, and null means nothing was started.
 */
package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.idleUntil;
import static com.lorlatro.baohui.Screens.nextStarted;
import static com.lorlatro.baohui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlatro.baohui.h.AccountState;
import com.lorlatro.baohui.ui.activity.LoginWebViewActivity;
import com.lorlatro.baohui.ui.activity.MainActivity;
import com.lorlatro.baohui.ui.activity.ProductWebViewActivity;
import com.lorlatro.baohui.ui.activity.SearchWebViewActivity;
import com.lorlatro.baohui.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static final String PAGES = "http://www.store.example/wap/tmpl/";
    private static final String ALIPAY = "alipays://platformapi/startapp?appId=20000067";

    @Before
    public void setUp() throws Exception {
        Screens.startStoreApi();
        AccountState.changed = false;
    }

    /** Makes an installed app handle alipays links. */
    private static void installAlipay() {
        // Registers, with the shadow package manager, an activity that resolves ACTION_VIEW on an
        // alipays link; until this is called, no installed app handles such links.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.eg.android.AlipayGphone";
        handler.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), handler);
    }

    /** The screen takes the link over and opens the given screen on it. */
    private static void assertRoutes(WebView web, String url, Class<?> screen) {
        // True means the screen takes the link over instead of letting the WebView load it; the
        // started intent must name the expected screen and carry the same link as its url extra.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    private static void assertOpensAlipay(WebView web, boolean expected) {
        // The alipays link is taken over either way; with no handler installed nothing is started,
        // so the queue gives null.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ALIPAY));
        Intent intent = nextStarted();
        if (expected) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(ALIPAY, intent.getDataString());
        } else {
            assertNull(intent);
        }
    }

    private static void console(WebView web, String message) {
        // Delivers a log-level console message as if the page had written it; the screens react to
        // texts such as login success.
        shadowOf(web).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage(message, "", 1, ConsoleMessage.MessageLevel.LOG));
    }

    private static <T extends Activity> T open(Class<T> screen, String url, String productName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent.putExtra("productName", productName)).setup().get();
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.progress_webview);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_webview_title)).getText().toString();
    }

    /**
     * The screen loaded url with mixed content blocked, and shows shownTitle once the page titled
     * pageTitle finishes.
     */
    private static WebView assertLoadsAndTitles(Activity screen, String url, String pageTitle, String shownTitle) {
        WebView web = web(screen);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The page title arrives before onPageFinished, and the shown title is checked only after
        // both callbacks have run.
        shadow.getWebChromeClient().onReceivedTitle(web, pageTitle);
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(shownTitle, title(screen));
        return web;
    }

    private ActivityController<MainActivity> mainWithTab(int tab) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get().findViewById(tab));
        // findViewById gives null until the tab's WebView is in the layout, and that is what
        // idleUntil polls for.
        idleUntil(() -> controller.get().findViewById(R.id.observableweb_webview) != null);
        return controller;
    }

    @Test
    public void cartTabShowsTheCartPageAndRoutesItsLinks() throws Exception {
        ActivityController<MainActivity> main = mainWithTab(R.id.tv_shopping_cart);
        WebView web = main.get().findViewById(R.id.observableweb_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://www.store.example//wap/tmpl/cart_list.html", shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "购物车");
        assertEquals("购物车", ((TextView) main.get().findViewById(R.id.tv_shoppingcart_title)).getText().toString());

        assertRoutes(web, PAGES + "order_list.html", WebViewActivity.class);
        // Without a handler the link is swallowed and nothing starts; after installAlipay, the
        // same link starts an ACTION_VIEW intent for it.
        assertOpensAlipay(web, false);
        installAlipay();
        assertOpensAlipay(web, true);

        // The cart page reloads on resume even though setUp left AccountState.changed false,
        // unlike the mine tab below.
        int reloads = shadow.getReloadInvocations();
        main.pause().resume();
        assertEquals(reloads + 1, shadow.getReloadInvocations());
    }

    @Test
    public void mineTabRoutesLoginAndReloadsAfterALoginElsewhere() throws Exception {
        ActivityController<MainActivity> main = mainWithTab(R.id.tv_mine);
        WebView web = main.get().findViewById(R.id.observableweb_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGES + "member/member.html?chnl=xiaomi", shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "我的商城");
        assertEquals("我的商城", ((TextView) main.get().findViewById(R.id.tv_mine_title)).getText().toString());

        assertRoutes(web, PAGES + "member/login.html", LoginWebViewActivity.class);
        assertRoutes(web, PAGES + "member/address_list.html", WebViewActivity.class);

        // The mine tab reloads on resume only while AccountState.changed is set, and that resume
        // clears the flag. With the flag false there is no reload; after it is set there is one
        // reload, and then the flag is false again.
        int reloads = shadow.getReloadInvocations();
        main.pause().resume();
        assertEquals(reloads, shadow.getReloadInvocations());
        AccountState.changed = true;
        main.pause().resume();
        assertEquals(reloads + 1, shadow.getReloadInvocations());
        assertFalse(AccountState.changed);
    }

    @Test
    public void webViewScreenLoadsTitlesAndRoutes() {
        // The header shows the productName extra, not the page title.
        WebViewActivity page = open(WebViewActivity.class, PAGES + "special.html", "冬季新品");
        WebView web = assertLoadsAndTitles(page, PAGES + "special.html", "专题", "冬季新品");
        ShadowWebView shadow = shadowOf(web);

        // Login links go to the login screen, product detail links go to the product screen, and
        // other pages go to a new WebViewActivity.
        assertRoutes(web, PAGES + "member/login.html", LoginWebViewActivity.class);
        assertRoutes(web, PAGES + "product_detail.html?goods_id=101", ProductWebViewActivity.class);
        assertRoutes(web, PAGES + "cart_list.html", WebViewActivity.class);

        int reloads = shadow.getReloadInvocations();
        // A delete success message reloads the page once and sets the flag, while the screen stays
        // open.
        console(web, "delete success");
        assertEquals(reloads + 1, shadow.getReloadInvocations());
        assertTrue(AccountState.changed);
        assertFalse(page.isFinishing());
        installAlipay();
        // With a handler installed, the alipays link both starts the view intent and finishes this
        // screen.
        assertOpensAlipay(web, true);
        assertTrue(page.isFinishing());

        // A second screen checks the account messages: login success finishes it without setting
        // the flag, and logout success sets the flag.
        WebViewActivity other = open(WebViewActivity.class, PAGES + "member/member.html", null);
        AccountState.changed = false;
        console(web(other), "login success");
        assertTrue(other.isFinishing());
        assertFalse(AccountState.changed);
        console(web(other), "logout success");
        assertTrue(AccountState.changed);
    }

    @Test
    public void loginWebScreenClosesOnLoginOrBack() throws Exception {
        WebView mine = mainWithTab(R.id.tv_mine).get().findViewById(R.id.observableweb_webview);
        // Reaches the login screen as a user would, from the mine tab's login link, then opens the
        // intent that was started.
        shadowOf(mine).getWebViewClient().shouldOverrideUrlLoading(mine, PAGES + "member/login.html");
        LoginWebViewActivity login = Screens.open(nextStarted());
        WebView web = web(login);
        assertEquals(PAGES + "member/login.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A register link leaves the screen open. Only the member page with act=loginsuccess
        // closes it, and that sets the flag the mine tab reloads on.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGES + "member/register.html");
        assertFalse(login.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGES + "member/member.html?act=loginsuccess");
        assertTrue(login.isFinishing());
        assertTrue(AccountState.changed);

        AccountState.changed = false;
        // Unlike on WebViewActivity, a login success message here both finishes the screen and
        // sets the flag; the back button does both as well.
        login = open(LoginWebViewActivity.class, PAGES + "member/login.html", null);
        console(web(login), "login success");
        assertTrue(login.isFinishing() && AccountState.changed);

        AccountState.changed = false;
        login = open(LoginWebViewActivity.class, PAGES + "member/login.html", null);
        login.findViewById(R.id.tv_webview_back).performClick();
        assertTrue(login.isFinishing() && AccountState.changed);
    }

    @Test
    public void productScreenKeepsProductPagesAndRoutesTheRest() {
        ProductWebViewActivity product = open(ProductWebViewActivity.class, PAGES + "product_detail.html?goods_id=101", "东北大米 5kg");
        WebView web = web(product);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGES + "product_detail.html?goods_id=101", shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "商品详情");
        assertEquals("东北大米 5kg", title(product));

        // Another product page returns false, so the WebView loads it in this screen and no
        // activity starts.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, PAGES + "product_info.html?goods_id=101"));
        assertNull(nextStarted());
        // Store, login and order pages leave the product screen; order_buy.jsp goes to
        // WebViewActivity, as store.html does.
        assertRoutes(web, PAGES + "store.html?store_id=1", WebViewActivity.class);
        assertRoutes(web, PAGES + "member/login.html", LoginWebViewActivity.class);
        assertRoutes(web, PAGES + "order_buy.jsp", WebViewActivity.class);
        assertOpensAlipay(web, false);
        installAlipay();
        assertOpensAlipay(web, true);

        // The progress bar is the WebView's first child: at 40 it shows 40 and is visible, and at
        // 100 it is hidden with GONE.
        ProgressBar progress = (ProgressBar) web.getChildAt(0);
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void searchScreenOpensOtherPagesInANewSearchScreen() {
        SearchWebViewActivity search = open(SearchWebViewActivity.class, PAGES + "search.html", null);
        WebView web = assertLoadsAndTitles(search, PAGES + "search.html", "搜索", "搜索");
        ShadowWebView shadow = shadowOf(web);

        // A product list link opens a new search screen with that link, while a product detail
        // link stays in this one.
        assertRoutes(web, PAGES + "product_list.html?keyword=rice", SearchWebViewActivity.class);
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, PAGES + "product_detail.html?goods_id=101"));
        assertNull(nextStarted());

        // Account messages act as they do on WebViewActivity: login success finishes the screen
        // without setting the flag, and logout success sets it.
        console(web, "login success");
        assertTrue(search.isFinishing());
        assertFalse(AccountState.changed);
        console(web, "logout success");
        assertTrue(AccountState.changed);
    }
}
