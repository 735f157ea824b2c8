package com.lorlatro.baohui.d;

import io.reactivex.observers.DisposableObserver;

/**
 * The presenters' observer: a response goes to onSuccess, a failure to onError with its message.
 */
public abstract class ResponseCallback<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(String message);

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
