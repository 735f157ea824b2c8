/*
 * Builds one Retrofit instance on first use and returns that same instance on every later call. It
 * uses a default OkHttpClient, Gson for converting bodies and the RxJava2 adapter so that
 * endpoints can return Observable.
 */
package com.lorlatro.baohui.g;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Public and mutable, so other code can swap the instance; getRetrofit builds a new one only
     * while this field is null.
     */
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("store.api.url", "http://api.store.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client).build();
        }

        return retrofit;
    }
}
