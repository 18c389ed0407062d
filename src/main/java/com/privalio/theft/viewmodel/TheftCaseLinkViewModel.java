package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.TheftCaseLink;
import com.privalio.repository.TheftCaseService;
import com.privalio.actions.CountAction;
import com.privalio.actions.TheftCaseAction;

import f.c.c0.c_2;

import k.b.d_2;

import kotlin.c0.c.m_2;

public final class TheftCaseLinkViewModel extends BikeViewModel {

    private final Bike bike;

    private final u<String> link = new u<>();

    /**
     * The url is posted before the bike check, so the link appears even with no selected bike.
     * Only the CountAction dispatch needs the bike.
     */
    private static final void onLinkLoaded(TheftCaseLinkViewModel tlvm, TheftCaseLink theftCaseLink) {
            m_2.h(tlvm,"this$0");
            tlvm.link.m(theftCaseLink.getUrl());

            if(tlvm.bike == null) return;

            int id = tlvm.bike.getId();
            d_2<AppState> store = AppReducer.getStore();
            store.c(new CountAction(id));
    }


    private static final void onLinkError(Throwable e) {
        m.a.a.d(e);
    }

    /**
     * The case returned by the patch replaces the stored one through TheftCaseAction.
     */
    private static final void onPoliceReportSuccess(TheftCase tc) {
        m.a.a.a("theftCase Patched !");
        d_2<AppState> store = AppReducer.getStore();
        m_2.g(tc, "it");
        store.c(new TheftCaseAction(tc));

    }

    private static final void onPoliceReportError(Throwable e) {
        m.a.a.d(e);
    }

    /**
     * bike is captured once here. onLinkLoaded uses this snapshot, not the store's current
     * selection.
     */
    public TheftCaseLinkViewModel() {
        this.bike = AppReducer.getStore().e().getBikeState().getSelectedBike();
    }

    public final void fetchLink(int caseId) {
        TheftCaseLinkViewModel tlvm = this;
        c_2 disposable = new TheftCaseService().createTheftCaseLink(caseId)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe((theftCaseLink) -> onLinkLoaded(tlvm, theftCaseLink),
                        (throwable) -> onLinkError(throwable));
        if (disposable != null) {
            getDisposables().b(disposable);
        }
    }

    public final LiveData<String> getLink() {
        return this.link;
    }

    /**
     * With no theft case in the store, nothing is sent. Failures go only to m.a.a.d, and no
     * LiveData here reports the result.
     */
    public final void reportToPolice(String policeId) {
        m_2.h(policeId, "policeId");
        TheftCase tc = AppReducer.getStore().e().getTheftCaseState().getTheftCase();
        if(tc == null) return;


        int id = tc.getId();
        c_2 disposable = new TheftCaseService().patchTheftCasePoliceId(id, policeId)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe((tc1) -> onPoliceReportSuccess(tc1),
                        (throwable) -> onPoliceReportError(throwable));
        getDisposables().b(disposable);
    }
}
