/*
 * Two-pane category browser. Inflating the layout asks the presenter for categories;
 * showCategories builds the left list and loads the first category's goods, and each click on a
 * category loads that category's goods instead. showGoodsList stores the result, and showGoods
 * either fills the goods list, whose items open a product web page, or shows the tips frame when
 * nothing came back.
 */
package com.lorlatro.baohui.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.b.AdapterCallbacks;
import com.lorlatro.baohui.b.CategoryAdapter;
import com.lorlatro.baohui.b.GoodsAdapter;
import com.lorlatro.baohui.c.Category;
import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.e.DataListResponse;
import com.lorlatro.baohui.f.BasePresenter;
import com.lorlatro.baohui.f.GoodsPresenter;
import com.lorlatro.baohui.h.ViewVisibility;
import com.lorlatro.baohui.i.ClassificationView;
import com.lorlatro.baohui.ui.activity.ProductWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BasePresenterFragment implements ClassificationView {

    @BindView(R.id.rlv_classification_category_item)
    RecyclerView rlvClassificationCategoryItem;
    @BindView(R.id.rlv_classification_goods_item)
    RecyclerView rlvClassificationGoodsItem;
    @BindView(R.id.tv_classification_title)
    TextView tvClassificationTitle;
    @BindView(R.id.fl_classification_tips)
    FrameLayout flClassificationTips;

    /**
     * Both lists are replaced by the lists held in each response, not merged.
     */
    private List<Category> categories = new ArrayList<>();
    private List<GoodsListResult.Goods> goods = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Set on the first category click and never reset here; after that selectFirstCategory loads
     * nothing.
     */
    private boolean categorySelected = false;
    Unbinder unbinder;
    /**
     * Category id taken from the latest goods result and handed to GoodsAdapter.
     */
    private String categoryId = "";

    @Override
    protected BasePresenter createPresenter() {
        return createClassificationPresenter();
    }

    /**
     * Returns GoodsPresenter because the load calls cast presenter to that type.
     */
    protected GoodsPresenter createClassificationPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void showCategories(DataListResponse response) {
        Log.e("DebugTag", response.getItems().size() + "");
        // The list object from the response is kept as is; the click listener indexes it by
        // position.
        categories = response.getItems();
        setupCategoryList();
        selectFirstCategory();
    }

    @Override
    public View inflateLayout() {
        View view = View.inflate(activity, R.layout.classification_main_layout, null);
        unbinder = ButterKnife.bind(this, view);
        ((GoodsPresenter) presenter).loadGoodsClasses("1");
        tvClassificationTitle.setText("商品分类");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupCategoryList() {
        categoryAdapter = new CategoryAdapter(activity, categories);
        categoryAdapter.setOnItemClickListener(new AdapterCallbacks.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ids arrive as strings; a non-numeric id makes parseInt throw
                // NumberFormatException.
                int categoryId = Integer.parseInt(categories.get(position).getId());
                categorySelected = true;
                // With the flag just set, this call loads nothing, so only the clicked category is
                // requested.
                selectFirstCategory();
                loadGoodsByCategory(categoryId);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rlvClassificationCategoryItem.setAdapter(categoryAdapter);
        rlvClassificationCategoryItem.setLayoutManager(new LinearLayoutManager(activity));
        rlvClassificationCategoryItem.setItemAnimator(new DefaultItemAnimator());
        rlvClassificationCategoryItem.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    // Loads the first category's goods until the user picks a category
    private void selectFirstCategory() {
        // Example: ids "5" and "8" with no click yet loads category 5; after a click, later
        // category responses load nothing here. Null or empty lists load nothing.
        if (!categorySelected && categories != null && !categories.isEmpty()) {
            loadGoodsByCategory(Integer.parseInt(categories.get(0).getId()));
        }
    }

    public void loadGoodsByCategory(int categoryId) {
        ((GoodsPresenter) presenter).loadGoodsList(categoryId);
    }

    /**
     * Loading state and errors leave the screen unchanged; these three view callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showGoodsList(GoodsListResult goodsListResult) {
        Log.e("DebugTag", goodsListResult.getData().getGoodsList() + "");
        goods = goodsListResult.getData().getGoodsList();
        // The id shown comes from the response, not from the id that was requested.
        categoryId = goodsListResult.getData().getCategoryId();
        showGoods(categoryId);
    }

    private void showGoods(String categoryId) {
        // A null or empty list hides the goods list and shows the tips frame instead.
        if (goods != null && goods.size() != 0) {
            ViewVisibility.show(rlvClassificationGoodsItem);
            ViewVisibility.hide(flClassificationTips);
            goodsAdapter = new GoodsAdapter(activity, goods, categoryId);
            goodsAdapter.setOnItemClickListener(new AdapterCallbacks.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads goods at click time; it matches this adapter's list as long as no
                    // later result has replaced it.
                    GoodsListResult.Goods products = goods.get(position);
                    Intent intent = new Intent(activity, ProductWebViewActivity.class);
                    intent.putExtra("productName", products.getGoodsName());
                    // The product page address is the fixed detail page plus the goods id as its
                    // query value.
                    intent.putExtra("url", "http://www.store.example/wap/tmpl/product_detail.html?goods_id=" + products.getGoodsId());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rlvClassificationGoodsItem.setAdapter(goodsAdapter);
            rlvClassificationGoodsItem.setLayoutManager(new LinearLayoutManager(activity));
            rlvClassificationGoodsItem.setItemAnimator(new DefaultItemAnimator());
            // This method runs once per result, so the check keeps repeated results from stacking
            // dividers.
            if (rlvClassificationGoodsItem.getItemDecorationCount() == 0) {
                rlvClassificationGoodsItem.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            }
        } else {
            ViewVisibility.show(flClassificationTips);
            ViewVisibility.hide(rlvClassificationGoodsItem);
        }
    }
}
