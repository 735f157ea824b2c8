package com.lorlatro.baohui.i;

/**
 * Home tab view adds nothing beyond the loading contract.
 */
public interface HomeView extends BaseView {

}
