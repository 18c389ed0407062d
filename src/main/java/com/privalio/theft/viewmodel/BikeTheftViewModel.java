/*
 * Holds the data of the theft screen as LiveData and fills it from the store and from three
 * requests. The bike comes from the store when the view model is built. loadBikeType and
 * requestBikeDetail are called separately. The link request only starts inside a successful theft
 * case request, so linkData stays empty until a case has been loaded. All subscriptions go into
 * the base class's disposables, and failures only reach the log, leaving the LiveData unchanged.
 */
package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.actions.TheftCaseAction;
import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.repository.BikeTypeRepository;
import com.privalio.repository.TheftCaseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Supplies the theft case screen: the selected bike, its bike type, its newest theft case and the
 * share link of that case.
 */
public final class BikeTheftViewModel extends BikeViewModel {
    private final Bike bike;
    /**
     * The three LiveData fields are exposed through read-only getters, so only this class posts to
     * them.
     */
    private final MutableLiveData<BikeType> bikeTypeData = new MutableLiveData<>();
    private final MutableLiveData<TheftCase> theftCaseData = new MutableLiveData<>();
    private final MutableLiveData<String> linkData = new MutableLiveData<>();

    /**
     * The bike is read once here; a later change of selected bike is not seen by this instance.
     */
    public BikeTheftViewModel() {
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final LiveData<BikeType> getBikeTypeData() {
        return this.bikeTypeData;
    }

    public final LiveData<TheftCase> getTheftCaseData() {
        return this.theftCaseData;
    }

    public final LiveData<String> getLinkData() {
        return this.linkData;
    }

    /**
     * Posts the bike type held in the store. While the store has none yet, the bike's type is
     * fetched by its article number and posted when it arrives.
     */
    public final void loadBikeType() {
        BikeType bikeType = ((AppState) AppReducer.getStore().getState()).getBikeTypeState().getBikeType();
        if (bikeType != null) {
            this.bikeTypeData.postValue(bikeType);
        } else if (this.bike != null && this.bike.getArticleNumber() != null) {
            // The fetched type is only posted to the screen and not written into the store, so a
            // later call fetches it again.
            getDisposables().add(new BikeTypeRepository().fetchBikeTypeByArticleNumber(this.bike.getArticleNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this.bikeTypeData::postValue, Timber::e));
        }
    }

    /**
     * Loads the newest theft case of the bike into the store and the screen, then its share link. Failures are only logged, and
     * without a bike nothing is requested.
     */
    public final void requestBikeDetail() {
        if (this.bike == null) {
            return;
        }
        Disposable disposable = new TheftCaseService().fetchTheftCase(this.bike.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(theftCase -> {
                    // the store holds it too, for the police report and the case's actions
                    AppReducer.getStore().dispatch(new TheftCaseAction(theftCase));
                    // postValue also works off the main thread; after observeOn, it runs on the
                    // main thread here anyway.
                    this.theftCaseData.postValue(theftCase);
                    fetchLink(theftCase.getId());
                }, Timber::e);
        getDisposables().add(disposable);
    }

    private void fetchLink(int caseId) {
        // Each call makes a new link request, and its URL replaces any earlier value in linkData.
        Disposable disposable = new TheftCaseService().createTheftCaseLink2(caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(link -> this.linkData.postValue(link.getUrl()), Timber::e);
        getDisposables().add(disposable);
    }
}
