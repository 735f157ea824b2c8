package com.lorlatro.baohui.f;

import a.a.e_2;

import com.lorlatro.baohui.g.ApiClient;
import com.lorlatro.baohui.g.ApiService;

public class BasePresenter<V> {
    protected ApiService api;
    public V view;

    private a.a.b.a_2 disposables;

    public void attachView(V view) {
        this.view = view;
        api = ApiClient.getRetrofit().a(ApiService.class);
    }

    public void detachView() {
        view = null;
        dispose();
    }

    public void dispose() {
        if (disposables != null) {
            disposables.a();
        }
    }

    public void execute(e_2 observable, a.a.f.a_2 observer) {
        if (disposables == null) {
            disposables = new a.a.b.a_2();
        }

        disposables.a(observer);

        observable.b(a.a.h.a_2.a())
                .a(a.a.a.b.a_2.a())
                .c(observer);
    }
}
