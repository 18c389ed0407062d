/*
 * Fetches a link URL for a theft case, and patches a case with a police id. fetchLink posts the
 * returned URL to the link LiveData and, when a bike was selected at construction, dispatches a
 * CountAction with that bike's id. reportToPolice sends the id for the store's current theft case
 * and dispatches the patched case back into the store. Both requests run on the io scheduler, with
 * results handled on the main thread.
 */
package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.TheftCaseLink;
import com.privalio.repository.TheftCaseService;
import com.privalio.actions.CountAction;
import com.privalio.actions.TheftCaseAction;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Store;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseLinkViewModel extends BikeViewModel {

    private final Bike bike;

    private final MutableLiveData<String> link = new MutableLiveData<>();

    private static final void onLinkLoaded(TheftCaseLinkViewModel tlvm, TheftCaseLink theftCaseLink) {
            Intrinsics.checkNotNullParameter(tlvm,"this$0");
            // The URL is posted before the bike check, so observers get the link even when no bike
            // was selected.
            tlvm.link.postValue(theftCaseLink.getUrl());

            if(tlvm.bike == null) return;

            int id = tlvm.bike.getId();
            Store<AppState> store = AppReducer.getStore();
            store.dispatch(new CountAction(id));
    }


    private static final void onLinkError(Throwable e) {
        // Errors are only logged, so link keeps its earlier value and observers are not told.
        timber.log.Timber.e(e);
    }

    private static final void onPoliceReportSuccess(TheftCase tc) {
        timber.log.Timber.d("theftCase Patched !");
        Store<AppState> store = AppReducer.getStore();
        Intrinsics.checkNotNullExpressionValue(tc, "it");
        // The case returned by the service replaces the store's theft case.
        store.dispatch(new TheftCaseAction(tc));

    }

    private static final void onPoliceReportError(Throwable e) {
        timber.log.Timber.e(e);
    }

    public TheftCaseLinkViewModel() {
        this.bike = AppReducer.getStore().getState().getBikeState().getSelectedBike();
    }

    /**
     * caseId is passed on as given, with no check; reportToPolice, by contrast, takes its id from
     * the store.
     */
    public final void fetchLink(int caseId) {
        TheftCaseLinkViewModel tlvm = this;
        Disposable disposable = new TheftCaseService().createTheftCaseLink2(caseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((theftCaseLink) -> onLinkLoaded(tlvm, theftCaseLink),
                        (throwable) -> onLinkError(throwable));
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    public final LiveData<String> getLink() {
        return this.link;
    }

    /**
     * With no theft case in the store, nothing is sent. Failures go only to Timber.e, and no
     * LiveData here reports the result.
     */
    public final void reportToPolice(String policeId) {
        Intrinsics.checkNotNullParameter(policeId, "policeId");
        TheftCase tc = AppReducer.getStore().getState().getTheftCaseState().getTheftCase();
        if(tc == null) return;


        // The id comes from the store's case at call time, not from any id passed to fetchLink.
        int id = tc.getId();
        Disposable disposable = new TheftCaseService().patchTheftCasePoliceId(id, policeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((tc1) -> onPoliceReportSuccess(tc1),
                        (throwable) -> onPoliceReportError(throwable));
        getDisposables().add(disposable);
    }
}
