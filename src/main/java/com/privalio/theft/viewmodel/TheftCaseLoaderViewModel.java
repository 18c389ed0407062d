package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.repository.TheftCaseService;
import com.privalio.core.action.BikeSelectedAction;

import f.c.c0.c_2;

import k.b.d_2;

import kotlin.c0.c.m_2;

public final class TheftCaseLoaderViewModel extends BikeViewModel {

    /**
     * 0 means unset, so loadCase does nothing until setCaseId stores a non-zero id.
     */
    private int caseId;
    private final u<Boolean> success = new u<>();

    /**
     * On success, the currently selected bike, if any, is dispatched again before true is posted.
     */
    private static final void onCaseLoaded(TheftCaseLoaderViewModel tlv, TheftCase tc) {
        m_2.h(tlv, "this$0");

        d_2<AppState> store = AppReducer.getStore();
        Bike bike = store.e().getBikeState().getSelectedBike();
        if(bike != null) {
            store.c(new BikeSelectedAction(bike));
        }
        tlv.success.m(Boolean.TRUE);
    }

    /**
     * Failure posts false, so success observers get a value either way.
     */
    private static final void onCaseLoadError(TheftCaseLoaderViewModel tlv, Throwable e) {
        m_2.h(tlv, "this$0");
        m.a.a.d(e);
        tlv.success.m(Boolean.FALSE);
    }

    public final void loadCase() {
        if (this.caseId == 0) {
            return;
        }

        TheftCaseLoaderViewModel tlv = this;
        c_2 disposable = new TheftCaseService().cancelTheftCase(this.caseId)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe((tc) -> onCaseLoaded(tlv, tc),
                        (e) -> onCaseLoadError(tlv, e));
        if (disposable != null) {
            getDisposables().b(disposable);
        }
    }

    public final LiveData<Boolean> getSuccess() {
        return this.success;
    }

    public final void setCaseId(int caseId) {
        this.caseId = caseId;
    }
}
