package com.lorlatro.baohui.i;

import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.e.DataListResponse;

/**
 * Classification tab: the categories, then the chosen category's goods.
 */
public interface ClassificationView extends BaseView {

    void showError(String message);

    void showGoodsList(GoodsListResult listResult);

    void showCategories(DataListResponse response);
}
