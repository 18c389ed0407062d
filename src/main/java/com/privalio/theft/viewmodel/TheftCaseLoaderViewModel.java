/*
 * Runs one service call for a case id set beforehand and reports the outcome through a Boolean
 * LiveData: true after a response, false after an error. setCaseId must be called first, because
 * loadCase does nothing while the id is 0.
 */
package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.repository.TheftCaseService;
import com.privalio.actions.BikeSelectAction;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Store;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseLoaderViewModel extends BikeViewModel {

    private int caseId;
    private final MutableLiveData<Boolean> success = new MutableLiveData<>();

    private static final void onCaseLoaded(TheftCaseLoaderViewModel tlv, TheftCase tc) {
        Intrinsics.checkNotNullParameter(tlv, "this$0");

        // The returned case is not used. Instead, the current selected bike is dispatched again
        // with BikeSelectAction, and nothing is dispatched when no bike is selected.
        Store<AppState> store = AppReducer.getStore();
        Bike bike = store.getState().getBikeState().getSelectedBike();
        if(bike != null) {
            store.dispatch(new BikeSelectAction(bike));
        }
        tlv.success.postValue(Boolean.TRUE);
    }

    private static final void onCaseLoadError(TheftCaseLoaderViewModel tlv, Throwable e) {
        Intrinsics.checkNotNullParameter(tlv, "this$0");
        timber.log.Timber.e(e);
        tlv.success.postValue(Boolean.FALSE);
    }

    public final void loadCase() {
        // 0 is the default field value, so without a call to setCaseId no request runs and success
        // never fires.
        if (this.caseId == 0) {
            return;
        }

        TheftCaseLoaderViewModel tlv = this;
        Disposable disposable = new TheftCaseService().cancelTheftCase2(this.caseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((tc) -> onCaseLoaded(tlv, tc),
                        (e) -> onCaseLoadError(tlv, e));
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    public final LiveData<Boolean> getSuccess() {
        return this.success;
    }

    public final void setCaseId(int caseId) {
        this.caseId = caseId;
    }
}
