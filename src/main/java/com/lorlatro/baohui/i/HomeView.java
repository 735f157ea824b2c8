package com.lorlatro.baohui.i;

import com.lorlatro.baohui.c.SudokuResult;
import com.lorlatro.baohui.e.BannerResponse;
import com.lorlatro.baohui.e.GoodsResponse;

/**
 * Home tab: the banners, the mid banner, the goods and the sudoku shortcuts.
 */
public interface HomeView extends BaseView {

    void showGoods(GoodsResponse response);

    void showBanners(BannerResponse response);

    void showSudoku(SudokuResult result);

    void showError(String message);

    void showMidBanner(BannerResponse response);

}
