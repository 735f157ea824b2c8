/*
 * Presenter for the classification screen with two requests: loadGoodsClasses fetches the category
 * list and hands the DataListResponse to showCategories, and loadGoodsList fetches the goods for
 * one class id and hands them to showGoodsList. On failure, both pass the message to showError.
 * Both call showLoading from onComplete.
 */
package com.lorlatro.baohui.f;

import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.d.ResponseCallback;
import com.lorlatro.baohui.e.DataListResponse;
import com.lorlatro.baohui.i.ClassificationView;

public class GoodsPresenter extends BasePresenter<ClassificationView> {
    public GoodsPresenter(ClassificationView view) {
        attachView(view);
    }

    /**
     * Unlike loadGoodsList, this does not call hideLoading before the request starts.
     */
    public void loadGoodsClasses(String s) {
        execute(api.getGoodsClasses(), new ResponseCallback<DataListResponse>() {
            @Override
            public void onSuccess(DataListResponse response) {
                view.showCategories(response);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {
                view.showLoading();
            }
        });
    }

    public void loadGoodsList(int goodsClass) {
        // Runs on the calling thread before the request is subscribed, and is paired with the
        // showLoading call in onComplete.
        view.hideLoading();
        // The class id becomes the path segment of the goods list endpoint, so id 5, for example,
        // requests "/list_goods/5".
        execute(api.getGoodsList(goodsClass), new ResponseCallback<GoodsListResult>() {
            @Override
            public void onSuccess(GoodsListResult response) {
                view.showGoodsList(response);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {
                view.showLoading();
            }
        });
    }
}
