package com.lorlatro.baohui.f;

import com.lorlatro.baohui.i.MineView;

public class FallbackPresenter extends BasePresenter<MineView> {
    public FallbackPresenter(MineView view) {
        attachView(view);
    }
}
