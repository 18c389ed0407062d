/*
 * Presents one bike's invite screen. The bike and its features come from an app-store snapshot
 * taken in the constructor, and the invite code comes either from the bike or from the invite
 * service. attachView shows or fetches the code, onViewAttached shows the bike and shows or
 * fetches its features, and sendInvite and cancelInvite reset or delete the code on the server.
 * Each network call runs on the io scheduler and delivers on the Android main thread. It is added
 * to disposables only when that is non-null, and it re-checks view because the view may be gone by
 * then.
 */
package com.privalio.bikeinvites;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.repository.BikeRepository;
import com.privalio.repository.InviteService;
import com.privalio.invite.contract.BikeInviteView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class InviteCodePresenter extends BasePresenter<BikeInviteView> {

    /**
     * Read once in the constructor, so later store changes are not seen by this presenter.
     */
    private Bike bike;
    /**
     * Starts as the store's cached value and is replaced by a successful fetch, so a later attach
     * can show it without a network call.
     */
    private BikeFeatures bikeFeatures;
    private String inviteCode;

    public InviteCodePresenter() {
        bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        bikeFeatures = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getBikeFeatures();
    }

    @Override
    protected void onViewAttached() {
        // With no bike in the store, nothing is shown or fetched.
        if (bike != null) {
            //check if view is attached, if so show bike
            if (view != null) {
                view.showBike(bike);
            }
            // fetch the features when none are cached or no view could show them
            boolean featuresShown = false;
            if (bikeFeatures != null) {
                if (view != null) {
                    view.showBikeFeatures(bikeFeatures);
                    featuresShown = true;
                }
            }
            // Example: with features cached and a view attached, they are shown and nothing is
            // fetched. With features cached but view null, they are fetched anyway and stored
            // without display.
            if (!featuresShown) {
                fetchBikeFeatures();
            }
        }
    }

    private void fetchBikeFeatures() {
        if (bike != null) {
            String articleNumber = bike.getArticleNumber();
            // A bike without an article number never requests features, so the view shows none.
            if (articleNumber != null) {
                if (disposables != null) {
                    disposables.add(new BikeRepository().fetchBikeFeatures(articleNumber)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(features -> {
                                if (view != null) {
                                    view.showBikeFeatures(features);
                                }
                                // Cached even when view is null, so the next attach shows these
                                // features directly.
                                bikeFeatures = features;
                            }, error -> {
                                // Feature errors are only logged; the view is not told.
                                Timber.e(error);
                            }));
                }
            }
        }
    }


    /**
     * The new code string goes to showInviteCode and a failure goes to showError.
     */
    public final void sendInvite(int bikeid) {
        if (disposables != null) {
            disposables.add(new InviteService().resetInviteCode2(bikeid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showInviteCodeText,
                            this::reportError));
        }

    }

    private void showInviteCodeText(String s) {
        if (view != null) {
            view.showInviteCode(s);
        }
    }

    private void reportError(Throwable throwable) {
        if (view != null) {
            view.showError(throwable);
        }
    }

    /**
     * On completion the view only hides loading, and failures go to showLoadError rather than
     * showError.
     */
    public final void cancelInvite(int bikeid) {
        if (disposables != null) {
            disposables.add(new InviteService().deleteInviteCode2(bikeid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onInviteSent,
                            this::reportSendError));
        }
    }

    private void reportSendError(Throwable throwable) {
        if (view != null) {
            view.showLoadError(throwable);
        }
    }

    private void onInviteSent() {
        if (view != null) {
            view.hideLoading();
        }
    }

    //loads invite code if not loaded locally
    public void attachView(BikeInviteView view) {
        super.attachView(view);
        if (bike != null) {
            // The code fetched below is not written back to inviteCode or to the bike, so each
            // attach with a null URI fetches again.
            String code = bike.getInviteCodeUri();
            inviteCode = code;
            if (code == null) {
                fetchInviteCode(bike.getId());
            } else {
                if (this.view != null) {
                    this.view.showInviteCode(code);
                }
            }
        }
    }

    /**
     * Receives the bike id from attachView; success shows the code and failure shows the error.
     */
    private void fetchInviteCode(int articleNumber) {
        if (disposables != null) {
            disposables.add(new InviteService().fetchInviteCode(articleNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(code -> {
                        if (view != null) {
                            view.showInviteCode(code);
                        }
                    }, error -> {
                        if (view != null) {
                            view.showError(error);
                        }
                    }));
        }
    }
}
