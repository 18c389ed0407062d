/*
 * Relays the troubleshooting checker's status and item streams to the attached diagnosis card.
 * checkStatus subscribes to both subjects, moves delivery to the main thread and keeps the
 * subscriptions in the inherited disposables. A value that arrives while no view is attached is
 * dropped, not queued, and stream errors are only logged.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.troubleshooting.TroubleshootingChecker;
import com.privalio.troubleshooting.ui.TroubleshootingStatusFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Feeds one diagnosis card with the checker's statuses and items. Each card picks out its own
 * category from the maps it gets.
 */
public final class DiagnosisPresenter extends BasePresenter<TroubleshootingStatusFragment> {
    private final TroubleshootingChecker checker;

    public DiagnosisPresenter(TroubleshootingChecker checker) {
        this.checker = checker;
    }

    /**
     * Attaching a view subscribes to nothing, so the card receives values only after checkStatus
     * is called.
     */
    @Override
    protected void onViewAttached() {
    }

    /**
     * Follows the checker from now on; values sent before this call are not replayed. Items make
     * the card expose its results to the layout.
     */
    public final void checkStatus() {
        disposables.add(this.checker.getStatusSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statuses -> {
                    // The view can be detached between emission and delivery, so each value checks
                    // for it again.
                    if (view != null) {
                        view.onStatesChanged(statuses);
                    }
                }, Timber::e));
        disposables.add(this.checker.getItemsSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (view != null) {
                        // Items are set before showResults, so the results that appear already
                        // hold the new list.
                        view.setItems(items);
                        view.showResults();
                    }
                }, Timber::e));
    }
}
