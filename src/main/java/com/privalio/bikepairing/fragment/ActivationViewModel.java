/*
 * Sends an activation code to the bike repository on an IO thread and reports the outcome on the
 * main thread as a LiveData boolean: true on completion, false on error, with the error logged.
 * The subscription goes into the base view model's disposables.
 */
package com.privalio.bikepairing.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.repository.BikeRepository;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public final class ActivationViewModel extends BikeViewModel {

    private final MutableLiveData<Boolean> activationResult = new MutableLiveData<>();

    private static final void onActivationSucceeded(ActivationViewModel this$0) {
        // postValue hands the value to the main thread. If several results post before it runs,
        // observers see only the latest one.
        this$0.activationResult.postValue(Boolean.TRUE);
    }

    private static final void onActivationFailed(ActivationViewModel this$0, Throwable it) {
        this$0.activationResult.postValue(Boolean.FALSE);
        Timber.e(it);
    }

    public final LiveData<Boolean> getActivationResult() {
        return this.activationResult;
    }

    public final void activate(String activationCode) {
        ActivationViewModel viewModel = this;
        Disposable disposable = new BikeRepository().postSupportRequest2(activationCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                () -> onActivationSucceeded(viewModel),
                it -> onActivationFailed(viewModel, it));
        getDisposables().add(disposable);
    }
}
