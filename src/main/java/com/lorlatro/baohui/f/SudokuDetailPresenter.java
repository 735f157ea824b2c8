/*
 * Presenter that loads the goods behind one sudoku entry by id, passes the GoodsListResult to
 * showGoodsList and sends errors to showMessage. It does not touch the loading state.
 */
package com.lorlatro.baohui.f;

import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.d.ResponseCallback;
import com.lorlatro.baohui.i.GoodListView;

public class SudokuDetailPresenter extends BasePresenter<GoodListView> {
    public SudokuDetailPresenter(GoodListView view) {
        attachView(view);
    }

    public void loadSudokuDetail(int id) {
        // The id fills the "{id}" segment, so id 3, for example, requests "/sudoku/detail/3".
        execute(api.getSudokuDetail(id), new ResponseCallback<GoodsListResult>() {
            @Override
            public void onSuccess(GoodsListResult response) {
                view.showGoodsList(response);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
