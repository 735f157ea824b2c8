/*
 * Presenter for the mine tab, attaching its view when constructed.
 */
package com.lorlatro.baohui.f;

import com.lorlatro.baohui.i.MineView;

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(MineView view) {
        attachView(view);
    }
}
