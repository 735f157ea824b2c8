/*
 * Base for presenter-driven screens: subclasses build the presenter, it is detached on destroy,
 * and loading calls forward to the inherited dialog methods.
 */
package com.lorlatro.baohui.ui.activity;

import android.os.Bundle;

import com.lorlatro.baohui.f.BasePresenter;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so presenter is already assigned while the base class
        // creation code runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract P createPresenter();

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }
}
