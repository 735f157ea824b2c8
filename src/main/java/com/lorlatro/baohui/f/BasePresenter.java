/*
 * Generic base for presenters that hold a view of type V, build an ApiService from the shared
 * Retrofit instance and run RxJava requests. execute subscribes on the io scheduler, delivers
 * results on the Android main thread and records each observer in a lazily created
 * CompositeDisposable. detachView nulls the view and cancels all recorded observers, so it must
 * come after any work that still needs the view.
 */
package com.lorlatro.baohui.f;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.lorlatro.baohui.g.ApiClient;
import com.lorlatro.baohui.g.ApiService;

public class BasePresenter<V> {
    protected ApiService api;
    public V view;

    private CompositeDisposable disposables;

    public void attachView(V view) {
        this.view = view;
        // Creates a fresh ApiService proxy on each attach, all backed by the single Retrofit
        // instance from ApiClient.
        api = ApiClient.getRetrofit().create(ApiService.class);
    }

    public void detachView() {
        view = null;
        dispose();
    }

    public void dispose() {
        if (disposables != null) {
            // clear() disposes every tracked observer but leaves the container usable, so later
            // execute calls still work after dispose().
            disposables.clear();
        }
    }

    /**
     * Uses raw types, so the observable's element type and the observer's type are not checked
     * against each other at compile time.
     */
    public void execute(Observable observable, DisposableObserver observer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        // The observer is tracked before subscribing, so a dispose() made while the request is in
        // flight cancels it.
        disposables.add(observer);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
