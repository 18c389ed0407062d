/*
 * Holds one CompositeDisposable for the whole process, so subscriptions can be added from anywhere
 * through getInstance.
 */
package com.privalio.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps subscriptions that outlive the screen that started them, for the whole process.
 */
public final class DisposableManager {

    /**
     * The singleton is created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DisposableManager instance = new DisposableManager();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private DisposableManager() {
    }

    public static DisposableManager getInstance() {
        return instance;
    }

    public void add(Disposable disposable) {
        // The composite takes ownership of the disposable.
        disposables.add(disposable);
    }
}
