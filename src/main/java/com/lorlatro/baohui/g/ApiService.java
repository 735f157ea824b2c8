package com.lorlatro.baohui.g;

import a.a.e_2;

import com.lorlatro.baohui.c.CartResult;
import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.e.BannerResponse;
import com.lorlatro.baohui.e.DataListResponse;
import com.lorlatro.baohui.e.GoodsResponse;
import com.lorlatro.baohui.e.UserResponse;

import d.c.e;
import d.c.f;
import d.c.o;
import d.c.s;

public interface ApiService {
    @e
    @o(a = "{path}")
    e_2<UserResponse> login(@s(a = "path") String path,
                                @d.c.c_2(a = "identification") String identification,
                                @d.c.c_2(a = "system") String system,
                                @d.c.c_2(a = "version") String version,
                                @d.c.c_2(a = "model") String model,
                                @d.c.c_2(a = "brand") String brand,
                                @d.c.c_2(a = "username") String username,
                                @d.c.c_2(a = "state") String state,
                                @d.c.c_2(a = "userPwd") String userPwd);

    @f(a = "/list_banner")
    e_2<BannerResponse> getBanners();

    @f(a = "/list_banner_mid")
    e_2<BannerResponse> getMidBanners();

    @f(a = "/list_goods_allgc/2")
    e_2<GoodsResponse> getAllGoods();

    @f(a = "/list_sudoku")
    e_2<CartResult> getSudokuList();

    @f(a = "/sudoku/detail/{id}")
    e_2<GoodsListResult> getSudokuDetail(@s(a = "id") int id);

    @f(a = "/list_goods_class")
    e_2<DataListResponse> getGoodsClasses();

    @f(a = "/list_goods/{gc}")
    e_2<GoodsListResult> getGoodsList(@s(a = "gc") int gc);
}
