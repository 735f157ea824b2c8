/*
 * Presenter for the home screen with four independent requests, for top banners, middle banners,
 * all goods and the sudoku list. Each routes a success to its own view method and a failure to
 * showError. Only loadBanners touches the loading state: it calls hideLoading before the request
 * and showLoading when the request completes. The four calls share one CompositeDisposable, so
 * they can run at the same time and are all cancelled together by detachView.
 */
package com.lorlatro.baohui.f;

import com.lorlatro.baohui.c.SudokuResult;
import com.lorlatro.baohui.d.ResponseCallback;
import com.lorlatro.baohui.e.BannerResponse;
import com.lorlatro.baohui.e.GoodsResponse;
import com.lorlatro.baohui.i.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView view) {
        attachView(view);
    }

    /**
     * Gives the main banner list to showBanners; it is the only one of the four loaders that calls
     * the loading methods.
     */
    public void loadBanners() {
        view.hideLoading();
        execute(api.getBanners(), new ResponseCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                view.showBanners(response);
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

    /**
     * Uses the same BannerResponse model as loadBanners but a different endpoint, and gives the
     * result to showMidBanner.
     */
    public void loadMidBanners() {
        execute(api.getMidBanners(), new ResponseCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                view.showMidBanner(response);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The endpoint fixes the category argument in its path, so this method takes no parameters.
     */
    public void loadAllGoods() {
        execute(api.getAllGoods(), new ResponseCallback<GoodsResponse>() {
            @Override
            public void onSuccess(GoodsResponse response) {
                view.showGoods(response);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Gives the SudokuResult to showSudoku; onComplete does nothing here.
     */
    public void loadSudokuList() {
        execute(api.getSudokuList(), new ResponseCallback<SudokuResult>() {
            @Override
            public void onSuccess(SudokuResult response) {
                view.showSudoku(response);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
