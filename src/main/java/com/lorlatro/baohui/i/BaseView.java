/*
 * Show and hide contract for a loading indicator, extended by every screen view interface here.
 */
package com.lorlatro.baohui.i;

public interface BaseView {

    void showLoading();

    void hideLoading();
}
