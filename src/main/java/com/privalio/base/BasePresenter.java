package com.privalio.base;

import f.c.c0.b_2;

public abstract class BasePresenter<V> {

    protected V view;
    protected b_2 disposables = new b_2();

    protected BasePresenter() {
    }

    protected abstract void onViewAttached();

    /**
     * onViewAttached runs after view is set, so it can read view.
     */
    public void attachView(V v) {
        view = v;
        onViewAttached();
    }

    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.d();
        }
    }
}
