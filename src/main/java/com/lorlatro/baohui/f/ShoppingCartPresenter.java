/*
 * Presenter for the shopping cart tab; it attaches the given view when constructed.
 */
package com.lorlatro.baohui.f;

import com.lorlatro.baohui.i.ShoppingCartView;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView> {
    public ShoppingCartPresenter(ShoppingCartView view) {
        attachView(view);
    }
}
