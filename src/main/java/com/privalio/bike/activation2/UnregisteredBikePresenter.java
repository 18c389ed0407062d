/*
 * Looks up unregistered bikes by frame number and decides what the view shows. checkFrameNumber
 * searches on the io scheduler, and each emission replaces the stored list. On completion,
 * handleFrameCheck shows a message, shows a title or starts a bike-type lookup, depending on
 * whether bikes were found, whether every bike has an e-mail and whether automatic pairing is on.
 * A bike type that loads is dispatched to the store and shown with the first bike. A failed search
 * shows the title, and a failed type lookup becomes a RefreshErrorAction.
 */
package com.privalio.bike.activation2;

import com.privalio.bike.register.view.UnregisteredBikeView;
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

import java.util.ArrayList;
import java.util.List;

public final class UnregisteredBikePresenter {
    /**
     * Holds only the latest emitted list, and its first element is the bike used for the type
     * lookup and for display.
     */
    private final ArrayList<UnregisteredBike> unregisteredBikes;
    private UnregisteredBikeView view;

    public UnregisteredBikePresenter(UnregisteredBikeView mView) {
        view = mView;
        unregisteredBikes = new ArrayList<UnregisteredBike>();
    }

    public final void checkFrameNumber(String frameNumber) {
        io.reactivex.disposables.Disposable disposable = new BikeRepository().searchUnregisteredBikes(frameNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(() -> handleFrameCheck(UnregisteredBikePresenter.this, frameNumber))
                .subscribe(list -> onUnregisteredBikesLoaded(UnregisteredBikePresenter.this, list),
                        (Throwable t) -> onFrameCheckError(UnregisteredBikePresenter.this, frameNumber, t));
        if (disposable != null)
            AppReducer.getMiddleware().add(disposable);
    }

    private static void handleFrameCheck(final UnregisteredBikePresenter this$0, final String frameNumber) {
        FeatureManager instance = FeatureManager.Companion.getInstance();
        // Pairing counts as enabled only when the FeatureManager instance and its pairing feature
        // both exist and the feature is automatic; any missing piece leaves it false.
        boolean pairingEnabled = false;
        if (instance != null) {
            BikePairingFeature bikePairingFeature = instance.getBikePairingFeature();
            if (bikePairingFeature != null) {
                if (bikePairingFeature.isAutomatic()) {
                    pairingEnabled = true;
                }
            }
        }
        // No bikes found with automatic pairing on shows the message with a null e-mail.
        if (this$0.unregisteredBikes.isEmpty() && pairingEnabled) {
            this$0.view.showMessage(null, frameNumber);
        } else {
            // No bikes found with pairing off shows only the title.
            if (this$0.unregisteredBikes.isEmpty()) {
                this$0.view.showTitle(frameNumber);
            }else {
                ArrayList<UnregisteredBike> unregisteredBikes = this$0.unregisteredBikes;
                // true when every found bike has an e-mail in its params
                boolean verified = true;
                for (UnregisteredBike next : unregisteredBikes) {
                    UnregisteredBikeParams params = next.getParams();
                    if ((params != null ? params.getEmail() : null) == null) {
                        verified = false;
                        break;
                    }
                }
                // For example, two bikes that both carry e-mails with automatic pairing on show
                // the message with the first bike's e-mail, and no type lookup follows.
                if(verified && pairingEnabled){
                    UnregisteredBikeView view = this$0.view;
                    UnregisteredBikeParams params = this$0.unregisteredBikes.get(0).getParams();
                    view.showMessage(
                            params != null ? params.getEmail() : null,
                            frameNumber);
                }else {
                    // Reached when pairing is off or some bike has no e-mail; when every bike has
                    // an e-mail, the title is shown before the type lookup.
                    verified = true;
                    for (UnregisteredBike next : this$0.unregisteredBikes) {
                        UnregisteredBikeParams params = next.getParams();
                        if ((params != null ? params.getEmail() : null) == null) {
                            verified = false;
                            break;
                        }
                    }
                    if (verified) {
                        this$0.view.showTitle(frameNumber);
                    }
                    // The type lookup always runs on this branch, and the list is non-empty here,
                    // so index 0 holds a bike.
                    this$0.fetchBikeType(this$0.unregisteredBikes.get(0).getBikeTypeId());
                }
            }
        }
    }

    private static final void onUnregisteredBikesLoaded(final UnregisteredBikePresenter this$0, final List it) {
        // Clearing before adding means each emission replaces the earlier results instead of
        // adding to them.
        this$0.unregisteredBikes.clear();
        this$0.unregisteredBikes.addAll(it);
    }

    private static final void onFrameCheckError(final UnregisteredBikePresenter this$0, final String frameNumber, final Throwable throwable) {
        this$0.view.showTitle(frameNumber);
    }

    private final void fetchBikeType(final int bikeTypeId) {
        io.reactivex.disposables.Disposable disposable = new BikeTypeRepository().fetchBikeType2(bikeTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((BikeType it) -> onBikeTypeLoaded(UnregisteredBikePresenter.this, it),
                        UnregisteredBikePresenter::onBikeTypeError);
        if (disposable != null) {
            AppReducer.getMiddleware().add(disposable);
        }

    }

    private static final void onBikeTypeLoaded(final UnregisteredBikePresenter this$0, final BikeType it) {
        // The type is dispatched before the name check, so the store receives it even when a null
        // name means nothing is shown.
        AppReducer.getStore().dispatch(new BikeTypeAction(it));
        String name = it.getName();
        if (name != null) {
            UnregisteredBikeView view = this$0.view;
            UnregisteredBike bike = this$0.unregisteredBikes.get(0);
            // The registration flow is copied onto the stored first bike itself before it goes to
            // the view.
            bike.setRegistrationFlow(it.getRegistrationFlow());
            view.showUnregisteredBike(bike, name);
        }

    }

    private static final void onBikeTypeError(final Throwable throwable) {
        // The error goes to the store and to the log only; the view is not updated.
        AppReducer.getStore().dispatch(new RefreshErrorAction(throwable));
        timber.log.Timber.e(throwable);
    }
}
