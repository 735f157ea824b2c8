/*
 * Retrofit interface that declares the store endpoints, each returning an RxJava Observable. The
 * login call is a form-encoded POST to a path given by the caller, and the other calls are GETs
 * that take no arguments or a single integer path segment.
 */
package com.lorlatro.baohui.g;

import io.reactivex.Observable;

import com.lorlatro.baohui.c.SudokuResult;
import com.lorlatro.baohui.c.GoodsListResult;
import com.lorlatro.baohui.e.BannerResponse;
import com.lorlatro.baohui.e.DataListResponse;
import com.lorlatro.baohui.e.GoodsResponse;
import com.lorlatro.baohui.e.UserResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    @FormUrlEncoded
    @POST("{path}")
    Observable<UserResponse> login(@Path("path") String path,
                                @Field("identification") String identification,
                                @Field("system") String system,
                                @Field("version") String version,
                                @Field("model") String model,
                                @Field("brand") String brand,
                                @Field("username") String username,
                                @Field("state") String state,
                                @Field("userPwd") String userPwd);

    /**
     * A path that starts with "/" resolves from the host root, which replaces any path part of the
     * base URL.
     */
    @GET("/list_banner")
    Observable<BannerResponse> getBanners();

    @GET("/list_banner_mid")
    Observable<BannerResponse> getMidBanners();

    /**
     * The category segment is fixed in the path, so callers cannot choose a different one.
     */
    @GET("/list_goods_allgc/2")
    Observable<GoodsResponse> getAllGoods();

    @GET("/list_sudoku")
    Observable<SudokuResult> getSudokuList();

    @GET("/sudoku/detail/{id}")
    Observable<GoodsListResult> getSudokuDetail(@Path("id") int id);

    @GET("/list_goods_class")
    Observable<DataListResponse> getGoodsClasses();

    /**
     * The int is written as its decimal text in the "{gc}" segment.
     */
    @GET("/list_goods/{gc}")
    Observable<GoodsListResult> getGoodsList(@Path("gc") int gc);
}
