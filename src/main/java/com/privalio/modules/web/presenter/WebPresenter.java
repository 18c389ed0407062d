/*
 * Fetches the HTML of one content page off the main thread and hands it to the view held by
 * BasePresenter, tracking the request in the inherited disposables.
 */
package com.privalio.modules.web.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.modules.web.contract.CustomWebViewModel;
import com.privalio.repository.ContentService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the HTML text of one content page by identifier and hands it to the attached view.
 */
public final class WebPresenter extends BasePresenter<CustomWebViewModel> {

    /**
     * Attaching a view starts nothing; loadContent has to be called explicitly.
     */
    @Override
    protected void onViewAttached() {
    }

    /**
     * The result and any error go to the view attached when they arrive; without a view they are
     * dropped.
     */
    public final void loadContent(String identifier) {
        // Each call adds one more subscription, so two calls run two loads. The view is read when
        // a result arrives, so it may differ from the view attached when the load started.
        disposables.add(new ContentService().fetchContentText(identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> {
                    if (view != null) {
                        view.loadHtmlContent(html);
                    }
                }, error -> {
                    if (view != null) {
                        view.onError(error);
                    }
                }));
    }
}
