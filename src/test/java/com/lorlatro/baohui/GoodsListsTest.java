/*
 * Robolectric tests for the goods lists, run against the store API started by
 * Screens.startStoreApi. They cover the classification tab's categories and goods, the tips for an
 * empty category, and the lists opened from home sudoku entries. Each test builds MainActivity
 * fresh and waits with idleUntil for the asynchronous loads. It then reads row texts in order with
 * texts and checks the intent that the next tap starts.
 */
package com.lorlatro.baohui;

import static com.lorlatro.baohui.Screens.idleUntil;
import static com.lorlatro.baohui.Screens.nextStarted;
import static com.lorlatro.baohui.Screens.open;
import static com.lorlatro.baohui.Screens.tap;
import static com.lorlatro.baohui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlatro.baohui.ui.activity.GoodListActivity;
import com.lorlatro.baohui.ui.activity.MainActivity;
import com.lorlatro.baohui.ui.activity.ProductWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.startStoreApi();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Product rows open ProductWebViewActivity with the product detail URL built from the goods
     * id, and with the goods name as productName.
     */
    private static void assertOpensProduct(String goodsId, String name) {
        Intent intent = nextStarted();
        assertEquals(ProductWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.store.example/wap/tmpl/product_detail.html?goods_id=" + goodsId, intent.getStringExtra("url"));
        assertEquals(name, intent.getStringExtra("productName"));
    }

    private RecyclerView openClassification() throws Exception {
        tap(main.findViewById(R.id.tv_classification));
        // The goods list appears only after the tab loads; two children means the first category's
        // two goods are bound.
        idleUntil(() -> main.findViewById(R.id.rlv_classification_goods_item) != null
                && ((RecyclerView) main.findViewById(R.id.rlv_classification_goods_item)).getChildCount() == 2);
        return main.findViewById(R.id.rlv_classification_goods_item);
    }

    @Test
    public void classificationListsCategoriesAndTheChosenOnesGoods() throws Exception {
        RecyclerView goods = openClassification();
        RecyclerView categories = main.findViewById(R.id.rlv_classification_category_item);
        assertEquals(Arrays.asList("食品", "家电", "图书"), texts(categories));
        // texts reads each row's name, then its price, so two goods give four strings, each price
        // with the yuan sign the goods row adds.
        assertEquals(Arrays.asList("东北大米 5kg", "\u00a5 39.90", "坚果礼盒", "\u00a5 99.00"), texts(goods));

        // Choosing the second category, 家电, reloads the list; a single child means its one goods
        // has arrived.
        categories.getChildAt(1).performClick();
        idleUntil(() -> goods.getChildCount() == 1);
        assertEquals(Arrays.asList("电热水壶", "\u00a5 79.00"), texts(goods));
        goods.getChildAt(0).performClick();
        assertOpensProduct("201", "电热水壶");
    }

    @Test
    public void classificationShowsTheTipsForACategoryWithoutGoods() throws Exception {
        RecyclerView goods = openClassification();
        View tips = main.findViewById(R.id.fl_classification_tips);
        ((RecyclerView) main.findViewById(R.id.rlv_classification_category_item)).getChildAt(2).performClick();
        idleUntil(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, goods.getVisibility());
    }

    private GoodListActivity openSudoku(int entry) throws Exception {
        LinearLayout sudoku = main.findViewById(R.id.ll_sukodu_container);
        // Waits for the home tab's two sudoku entries before tapping one; the tap starts
        // GoodListActivity, which is then opened from that intent.
        idleUntil(() -> sudoku.getChildCount() == 2);
        sudoku.getChildAt(entry).performClick();
        return open(nextStarted());
    }

    @Test
    public void sudokuEntryListsItsGoods() throws Exception {
        GoodListActivity list = openSudoku(0);
        RecyclerView goods = list.findViewById(R.id.rlv_goodslist_item);
        idleUntil(() -> goods.getChildCount() == 2);
        assertEquals("今日特价", ((TextView) list.findViewById(R.id.tv_goodlist_title)).getText().toString());
        assertEquals(Arrays.asList("东北大米 5kg", "\u00a5 39.90", "电热水壶", "\u00a5 79.00"), texts(goods));
        // With goods present, the empty-list tips stay hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_goods_list_tips).getVisibility());

        goods.getChildAt(1).performClick();
        assertOpensProduct("201", "电热水壶");
        tap(list.findViewById(R.id.tv_goodlist_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void sudokuEntryWithoutGoodsShowsTheTips() throws Exception {
        GoodListActivity list = openSudoku(1);
        View tips = list.findViewById(R.id.tv_goods_list_tips);
        idleUntil(() -> tips.getVisibility() == View.VISIBLE);
        // Entry 1 lists nothing, so no rows are bound.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rlv_goodslist_item)).getChildCount());
        // A null result also leaves the tips shown rather than failing.
        list.showGoodsList(null);
        assertEquals(View.VISIBLE, tips.getVisibility());
    }
}
