/*
 * Base for presenters holding one view: attachView stores it, then calls onViewAttached;
 * detachView clears the view and clears the disposables, which can still take new items
 * afterwards.
 */
package com.privalio.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V> {

    protected V view;
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected BasePresenter() {
    }

    protected abstract void onViewAttached();

    public void attachView(V v) {
        view = v;
        onViewAttached();
    }

    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }
}
