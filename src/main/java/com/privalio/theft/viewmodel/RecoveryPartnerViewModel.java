package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.repository.RecoveryPartnerRepository;

import f.c.c0.c_2;

import kotlin.c0.c.m_2;

import m.a.a;

public final class RecoveryPartnerViewModel extends BikeViewModel {

    private final u<RecoveryPartner> partner = new u<>();

    /**
     * A null result leaves the last posted partner in place instead of clearing it.
     */
    private static final void onPartnerLoaded(RecoveryPartnerViewModel rpv, RecoveryPartner recoveryPartner) {
        m_2.h(rpv, "this$0");

        if (recoveryPartner != null) {
            rpv.partner.m(recoveryPartner);
        }
    }

    /**
     * Errors go only to m.a.a.d, and getRecoveryPartner observers see no change.
     */
    private static final void onPartnerError(Throwable e) {
        a.d(e);
    }

    /**
     * With no selected bike, or a bike without an id, no request is made and nothing is posted.
     */
    public final void loadRecoveryPartner() {
        Bike bike = AppReducer.getStore().e().getBikeState().getSelectedBike();
        Integer bikeId = null;
        if(bike != null) {
            bikeId = bike.getId();
        }
        if(bikeId == null) return;

        int id = bikeId;

        RecoveryPartnerViewModel parent = this;
        c_2 disposable = new RecoveryPartnerRepository().getRecoveryPartner(id)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe(recoveryPartner -> onPartnerLoaded(parent, recoveryPartner),
                        (throwable) -> onPartnerError(throwable));
        // The subscription joins getDisposables() with the view model's other subscriptions.
        getDisposables().b(disposable);
    }

    public final LiveData<RecoveryPartner> getRecoveryPartner() {
        return this.partner;
    }
}
