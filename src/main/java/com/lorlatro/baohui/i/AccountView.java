package com.lorlatro.baohui.i;

import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.e.DataListResponse;

/**
 * Account screen; results arrive as either a goods list or a data list.
 */
public interface AccountView extends BaseView {

    void showError(String message);

    void showGoodsList(GoodsListResult listResult);

    void showAccountInfo(DataListResponse response);
}
