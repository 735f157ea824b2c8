package com.lorlatro.baohui.b;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlatro.baohui.R;
import com.lorlatro.baohui.c.GoodsListResult;

import java.util.List;

/**
 * One row per goods: its name and price. categoryId names the category or sudoku entry the goods
 * came from.
 */
public class GoodsAdapter extends AdapterCallbacks<GoodsListResult.Goods> {

    public GoodsAdapter(Context context, List<GoodsListResult.Goods> goods, String categoryId) {
        super(context, goods, R.layout.goods_list_item);
    }

    @Override
    protected void bind(View row, GoodsListResult.Goods goods) {
        ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.getGoodsName());
        ((TextView) row.findViewById(R.id.tv_goods_price)).setText("\u00a5 " + goods.getGoodsPrice());
    }
}
