package com.privalio.base;

// Marker interface for views attached to a ViewPresenter.
public interface MvpView {
}
