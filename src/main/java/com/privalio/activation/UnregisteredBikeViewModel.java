/*
 * Checks a typed frame number against unregistered bikes and turns the outcome into one of several
 * LiveData signals. checkFrameNumber runs the search on the IO scheduler and stores each emitted
 * list in bikes. When the search completes, resolveBikeCheck picks the outcome, and a failed
 * search posts the frame number as an error instead. When a found bike lacks an email, its bike
 * type is fetched next. That type is dispatched to the shared store and used to set the bike's
 * registration flow. Each subscription is registered with getDisposables().
 */
package com.privalio.activation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.actions.BikeTypeAction;
import com.privalio.actions.RefreshErrorAction;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.ctkit.sdk.data.UnregisteredBikeParams;
import com.privalio.repository.BikeRepository;
import com.privalio.repository.BikeTypeRepository;
import com.privalio.features.BikePairingFeature;
import com.privalio.features.FeatureManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public final class UnregisteredBikeViewModel extends BikeViewModel {
    /**
     * Holds the latest search result, replaced on each emission and read by resolveBikeCheck and
     * onBikeTypeLoaded.
     */
    private final ArrayList<UnregisteredBike> bikes = new ArrayList<>();
    private final MutableLiveData<String> bikeTypeName = new MutableLiveData<>();
    private final MutableLiveData<String> frameNumberError = new MutableLiveData<>();
    private final MutableLiveData<String> emailError = new MutableLiveData<>();
    private final MutableLiveData<UnregisteredBike> unregisteredBike = new MutableLiveData<>();

    public void checkFrameNumber(final String frameNumber) {
        // The hooks sit after observeOn, so they run on the main thread. doOnComplete fires after
        // the onBikesLoaded calls, so resolveBikeCheck sees the final list. On error it is skipped
        // and only onBikesLoadFailed runs.
        io.reactivex.disposables.Disposable disposable = new BikeRepository().searchUnregisteredBikes(frameNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> resolveBikeCheck(frameNumber))
                .subscribe(this::onBikesLoaded, e1 -> onBikesLoadFailed(frameNumber, e1));
        if (disposable != null) getDisposables().add(disposable);
    }

    private void resolveBikeCheck(final String frameNumber) {
        // Automatic pairing counts as off when the manager or its pairing feature is null.
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        boolean enabled = false;
        if (featureManager != null) {
            BikePairingFeature bikePairingFeature = featureManager.getBikePairingFeature();
            enabled = (bikePairingFeature != null) ? bikePairingFeature.isAutomatic() : false;
        }

        // no bike found, but automatic bike pairing is enabled.
        if (this.bikes.isEmpty() && enabled) {
            this.emailError.postValue(null);
            return;
        }

        // no bike at all
        if (this.bikes.isEmpty()) {
            // The frame number itself is the error value, as for a failed search.
            this.frameNumberError.postValue(frameNumber);
            return;
        }

        // if every bike has an email in its params, report the first one's email, else take the first bike
        boolean allHaveEmail = true;
        // Example: with bike A (email set) and bike B (params null), allHaveEmail becomes false,
        // so A is posted and its type is loaded. Only when every bike has an email is A's email
        // posted instead.
        for (UnregisteredBike bike : this.bikes) {
            UnregisteredBikeParams params = bike.getParams();
            if ((params != null ? params.getEmail() : null) == null) {
                allHaveEmail = false;
                break;
            }
        }
        if (allHaveEmail) {
            UnregisteredBikeParams params = this.bikes.get(0).getParams();
            this.emailError.postValue(params != null ? params.getEmail() : null);
        } else {
            // The first bike is posted before its type arrives. onBikeTypeLoaded later sets the
            // registration flow on this same instance, unless a newer search has replaced the
            // list.
            this.unregisteredBike.postValue(this.bikes.get(0));
            // bike exists, but without email.
            loadBikeType(this.bikes.get(0).getBikeTypeId());
        }
    }

    private void onBikesLoaded(List<UnregisteredBike> bikes) {
        this.bikes.clear();
        this.bikes.addAll(bikes);
    }

    private void onBikesLoadFailed(String frameNumber, Throwable e1) {
        this.frameNumberError.postValue(frameNumber);
    }

    /**
     * bikeTypeId comes from the first found bike.
     */
    private void loadBikeType(int bikeTypeId) {
        io.reactivex.disposables.Disposable disposable = new BikeTypeRepository().fetchBikeType2(bikeTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBikeTypeLoaded, e1 -> onBikeTypeFailed(e1));

        if (disposable != null) getDisposables().add(disposable);
    }

    private void onBikeTypeLoaded(BikeType type) {
        // This runs on the main thread and posts bikeTypeName last, so the registration flow is
        // already set when name observers run.
        AppReducer.getStore().dispatch(new BikeTypeAction(type));
        // The type decides which registration screen the found bike goes to.
        if (!bikes.isEmpty()) bikes.get(0).setRegistrationFlow(type.getRegistrationFlow());
        bikeTypeName.postValue(type.getName());
    }

    private void onBikeTypeFailed(Throwable e1) {
        // A failed type lookup is reported to the store and logged. Nothing is posted, so
        // bikeTypeName keeps its prior value.
        AppReducer.getStore().dispatch(new RefreshErrorAction(e1));
        timber.log.Timber.e(e1);
    }

    public LiveData<String> getEmailError() {
        return emailError;
    }

    public LiveData<String> getBikeTypeName() {
        return bikeTypeName;
    }

    public LiveData<String> getFrameNumberError() {
        return frameNumberError;
    }

    public LiveData<UnregisteredBike> getUnregisteredBike() {
        return unregisteredBike;
    }
}
