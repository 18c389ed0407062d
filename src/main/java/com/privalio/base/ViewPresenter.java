package com.privalio.base;

import f.c.c0.b_2;

/**
 * getView() returns null before attachView and after detachView, so callers must check it.
 */
public abstract class ViewPresenter<V extends MvpView> {
    private V view;
    private b_2 disposables = new b_2();

    protected final V getView() {
        return this.view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        b_2 disposable = this.disposables;
        if (disposable != null) {
            disposable.d();
        }
    }
}
