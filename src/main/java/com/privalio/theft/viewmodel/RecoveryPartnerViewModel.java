/*
 * Loads the recovery partner for the store's selected bike and publishes it through a LiveData.
 * loadRecoveryPartner sends the repository request on the io scheduler, handles the result on the
 * main thread, and registers the subscription with the disposables from BikeViewModel.
 */
package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.repository.RecoveryPartnerRepository;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class RecoveryPartnerViewModel extends BikeViewModel {

    private final MutableLiveData<RecoveryPartner> partner = new MutableLiveData<>();

    /**
     * A null result is dropped, so observers keep the previous value, or see none at all.
     */
    private static final void onPartnerLoaded(RecoveryPartnerViewModel rpv, RecoveryPartner recoveryPartner) {
        Intrinsics.checkNotNullParameter(rpv, "this$0");

        if (recoveryPartner != null) {
            rpv.partner.postValue(recoveryPartner);
        }
    }

    /**
     * Errors go only to Timber.e, and getRecoveryPartner observers see no change.
     */
    private static final void onPartnerError(Throwable e) {
        Timber.e(e);
    }

    public final void loadRecoveryPartner() {
        // The bike is read from the store at call time, so a call made after the selection changes
        // loads the partner for the new bike.
        Bike bike = AppReducer.getStore().getState().getBikeState().getSelectedBike();
        Integer bikeId = null;
        if(bike != null) {
            bikeId = bike.getId();
        }
        // With no selected bike, or with a null id, no request is made and partner is left
        // unchanged.
        if(bikeId == null) return;

        int id = bikeId;

        RecoveryPartnerViewModel parent = this;
        Disposable disposable = new RecoveryPartnerRepository().getRecoveryPartner(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(recoveryPartner -> onPartnerLoaded(parent, recoveryPartner),
                        (throwable) -> onPartnerError(throwable));
        getDisposables().add(disposable);
    }

    public final LiveData<RecoveryPartner> getRecoveryPartner() {
        return this.partner;
    }
}
