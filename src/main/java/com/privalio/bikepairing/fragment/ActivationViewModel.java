package com.privalio.bikepairing.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.privalio.base.BikeViewModel;
import com.privalio.repository.BikeRepository;

import f.c.c0.c_2;

import m.a.a;

/**
 * Holds the result of the last activation attempt: TRUE once the request completes, FALSE once it
 * fails.
 */
public final class ActivationViewModel extends BikeViewModel {

    private final u<Boolean> activationResult = new u<>();

    private static final void onActivationSucceeded(ActivationViewModel this$0) {
        this$0.activationResult.m(Boolean.TRUE);
    }

    private static final void onActivationFailed(ActivationViewModel this$0, Throwable it) {
        this$0.activationResult.m(Boolean.FALSE);
        a.d(it);
    }

    public final LiveData<Boolean> getActivationResult() {
        return this.activationResult;
    }

    /**
     * Each call sends a new request, and its subscription is added to getDisposables().
     */
    public final void activate(String activationCode) {
        ActivationViewModel viewModel = this;
        c_2 disposable = new BikeRepository().postSupportRequest2(activationCode).r(f.c.i0.a.c()).l(f.c.b0.b.a.a()).p(
                () -> onActivationSucceeded(viewModel),
                it -> onActivationFailed(viewModel, it));
        getDisposables().b(disposable);
    }
}
