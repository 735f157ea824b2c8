/*
 * Robolectric tests of the home tab against the store API from Screens.startStoreApi. They cover
 * the banner carousel, the mid banner and search box, the goods grid, and the sudoku entries with
 * pull-to-refresh. setUp waits until both the grid and the sudoku row have children, so each test
 * starts with the home data loaded. assertOpens then checks the screen, url and productName of the
 * next started intent.
 */
package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.idleUntil;
import static com.lorlatro.baohui.Screens.nextStarted;
import static com.lorlatro.baohui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlatro.baohui.ui.activity.GoodListActivity;
import com.lorlatro.baohui.ui.activity.MainActivity;
import com.lorlatro.baohui.ui.activity.ProductWebViewActivity;
import com.lorlatro.baohui.ui.activity.SearchWebViewActivity;
import com.lorlatro.baohui.ui.activity.WebViewActivity;
import com.lorlatro.baohui.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;
    private GridLayout goods;
    private LinearLayout sudoku;

    @Before
    public void setUp() throws Exception {
        Screens.startStoreApi();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        goods = main.findViewById(R.id.gl_first_goods_contain);
        sudoku = main.findViewById(R.id.ll_sukodu_container);
        idleUntil(() -> goods.getChildCount() > 0 && sudoku.getChildCount() > 0);
    }

    /**
     * Pass null as productName for pages that carry no such extra.
     */
    private static void assertOpens(Class<?> screen, String url, String productName) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(productName, intent.getStringExtra("productName"));
    }

    @Test
    public void bannersShowInTheCarouselAndOpenTheirPage() throws Exception {
        // The carousel's ViewPager is the first child of the viewpager container, not the
        // container itself; its adapter is set only after the banners load.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0);
        idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // The two banners from the API give an adapter count of 2.
        assertEquals(2, pager.getAdapter().getCount());

        pager.getChildAt(0).performClick();
        assertOpens(WebViewActivity.class, "http://www.store.example/wap/tmpl/special.html?special_id=1", "冬季新品");
    }

    @Test
    public void midBannerAndSearchBoxOpenTheirPages() throws Exception {
        View midBanner = main.findViewById(R.id.iv_homepage_midbanner);
        // Tapping before a click listener is set would start nothing, and nextStarted would then
        // fail the check.
        idleUntil(midBanner::hasOnClickListeners);
        midBanner.performClick();
        assertOpens(WebViewActivity.class, "http://www.store.example/wap/tmpl/store.html?store_id=1", null);

        main.findViewById(R.id.new_zfb_search_et).performClick();
        assertOpens(SearchWebViewActivity.class, "http://www.store.example/wap/tmpl/search.html", null);
    }

    @Test
    public void goodsGridHasACellPerGoodsThatOpensItsProductPage() {
        // The three goods from the API give three grid cells.
        assertEquals(3, goods.getChildCount());
        View first = goods.getChildAt(0);
        // A cell's texts in order are the name, the goods' second line, the price and the market
        // price.
        assertEquals(Arrays.asList("东北大米 5kg", "新米上市", "\u00a5 39.90", "\u00a5 59.00"), texts(first));
        TextView marketPrice = first.findViewById(R.id.tv_goods_marketprice);
        // The market price is drawn struck through, checked by the STRIKE_THRU_TEXT_FLAG bit in
        // its paint flags.
        assertTrue((marketPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("电热水壶", texts(goods.getChildAt(2)).get(0));

        first.performClick();
        assertOpens(ProductWebViewActivity.class, "http://www.store.example/wap/tmpl/product_detail.html?goods_id=101", "东北大米 5kg");
    }

    @Test
    public void sudokuEntriesOpenTheirGoodsListsAndRefreshReloads() throws Exception {
        assertEquals(Arrays.asList("今日特价", "新品上架"), texts(sudoku));
        sudoku.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        // The sudoku id goes as an int extra; the -1 default fails the check if it is missing. The
        // name extra's key is spelled sukoduName.
        assertEquals(11, intent.getIntExtra("sudokuClassId", -1));
        assertEquals("今日特价", intent.getStringExtra("sukoduName"));

        // Emptying both containers first proves that the refresh rebuilds them, rather than
        // leaving the old views in place.
        goods.removeAllViews();
        sudoku.removeAllViews();
        // The home tab is the manager's first fragment and acts as its own refresh listener.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        ((SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
        idleUntil(() -> goods.getChildCount() == 3 && sudoku.getChildCount() == 2);

        View title = main.findViewById(R.id.rl_homepage_title);
        // Scrolling down 20 pixels leaves the title bar partly transparent; an alpha strictly
        // between 0 and 1 shows the fade follows the scroll offset.
        main.findViewById(R.id.scrollview).scrollTo(0, 20);
        assertTrue(title.getAlpha() > 0f && title.getAlpha() < 1f);
    }
}
