package com.lorlatro.baohui.i;

import com.lorlatro.baohui.c.CartResult;
import com.lorlatro.baohui.e.BannerResponse;
import com.lorlatro.baohui.e.GoodsResponse;

/**
 * Cart screen; showCart is overloaded for three different result types.
 */
public interface CartView extends BaseView {

    void showAddress(GoodsResponse response);

    void showBanners(BannerResponse response);

    void showCart(CartResult result);

    void showError(String message);

    void showMidBanner(BannerResponse response);

}
