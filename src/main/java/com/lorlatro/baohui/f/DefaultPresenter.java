package com.lorlatro.baohui.f;

import com.lorlatro.baohui.i.HomeView;

public class DefaultPresenter extends BasePresenter<HomeView> {
    public DefaultPresenter(HomeView view) {
        attachView(view);
    }
}
