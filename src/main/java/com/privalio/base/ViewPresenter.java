package com.privalio.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached MvpView for a presenter; getView returns null after detachView, and detaching
 * also clears the disposables, which can still take new items afterwards.
 */
public abstract class ViewPresenter<V extends MvpView> {
    private V view;
    private CompositeDisposable disposables = new CompositeDisposable();

    protected final V getView() {
        return this.view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        CompositeDisposable disposable = this.disposables;
        if (disposable != null) {
            disposable.clear();
        }
    }
}
