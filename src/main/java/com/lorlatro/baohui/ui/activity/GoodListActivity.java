/*
 * Shows the goods of one sudoku class. onCreate reads the class id and display name from the
 * launching intent and asks the SudokuDetailPresenter to load that class. showGoodsList renders
 * whatever result it is handed, either as an empty-state tip or as a fresh GoodsAdapter over the
 * returned list. A tap on a row opens ProductWebViewActivity with the goods name and a detail page
 * address built from the goods id. The goodsList field is shared by showGoodsList and the click
 * listener, so a tap indexes the list of the most recent non-empty result.
 */
package com.lorlatro.baohui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.b.AdapterCallbacks;
import com.lorlatro.baohui.b.GoodsAdapter;
import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.f.BasePresenter;
import com.lorlatro.baohui.f.SudokuDetailPresenter;
import com.lorlatro.baohui.h.ViewVisibility;
import com.lorlatro.baohui.i.GoodListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的商品列表，点某个 Item 跳转的列表页
 */
public class GoodListActivity extends MvpActivity implements GoodListView {
    @BindView(R.id.tv_goodlist_title)
    TextView tvGoodlistTitle;
    @BindView(R.id.rlv_goodslist_item)
    RecyclerView rlvGoodslistItem;
    @BindView(R.id.tv_goodlist_back)
    TextView tvGoodlistBack;
    @BindView(R.id.tv_goods_list_tips)
    TextView tvGoodsListTips;

    private GoodsAdapter adapter;
    /**
     * Set to -1 when the launcher passed no sudokuClassId extra, and that value is still passed to
     * the presenter unchanged.
     */
    private int classId;
    /**
     * Starts empty so the click listener never sees null; each non-empty result replaces it.
     */
    private List<GoodsListResult.Goods> goodsList = new ArrayList<GoodsListResult.Goods>();

    /**
     * The cast in onCreate depends on this method returning a SudokuDetailPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createGoodListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list_layout);
        ButterKnife.bind(this);

        classId = getIntent().getIntExtra("sudokuClassId", -1);
        ((SudokuDetailPresenter) presenter).loadSudokuDetail(classId);

        String sukoduName = getIntent().getStringExtra("sukoduName");
        tvGoodlistTitle.setText(sukoduName);
    }

    protected SudokuDetailPresenter createGoodListPresenter() {
        return new SudokuDetailPresenter(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showGoodsList(GoodsListResult response) {
        // A null result or an empty item list only shows the tips text and leaves any earlier
        // adapter in place. Any other result rebuilds the adapter from scratch.
        if (response == null || response.getData().getGoodsList().size() == 0) {
            ViewVisibility.show(tvGoodsListTips);

        } else {

            ViewVisibility.hide(tvGoodsListTips);

            // A non-null response must carry non-null data and a non-null goods list, or the size
            // check above throws.
            goodsList = response.getData().getGoodsList();
            adapter = new GoodsAdapter(context, goodsList, response.getData().getCategoryId());

            adapter.setOnItemClickListener(new AdapterCallbacks.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {

                    // Reads the field rather than a captured list, so a later result changes what
                    // each position maps to.
                    GoodsListResult.Goods goodsl = goodsList.get(position);

                    Intent intent = new Intent(context, ProductWebViewActivity.class);
                    intent.putExtra("productName", goodsl.getGoodsName());
                    // The goods id is appended as the goods_id query value of the detail page
                    // address.
                    intent.putExtra("url", "http://www.store.example/wap/tmpl/product_detail.html?goods_id=" + goodsl.getGoodsId());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });

            rlvGoodslistItem.setAdapter(adapter);
            rlvGoodslistItem.setLayoutManager(new LinearLayoutManager(context));
            rlvGoodslistItem.setItemAnimator(new DefaultItemAnimator());
            rlvGoodslistItem.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick(R.id.tv_goodlist_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goodlist_back:
                finish();
                break;
        }
    }
}
