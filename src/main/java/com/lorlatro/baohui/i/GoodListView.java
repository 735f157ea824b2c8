/*
 * Callbacks for a goods list screen: a text message and the goods result.
 */
package com.lorlatro.baohui.i;

import com.lorlatro.baohui.c.GoodsListResult;

public interface GoodListView extends BaseView {

    void showMessage(String msg);

    void showGoodsList(GoodsListResult response);
}
