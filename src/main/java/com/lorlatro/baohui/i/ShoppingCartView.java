package com.lorlatro.baohui.i;

/**
 * Shopping cart tab view adds nothing beyond the loading contract.
 */
public interface ShoppingCartView extends BaseView {

}
