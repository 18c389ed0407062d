/*
 * Implemented by the view that WebPresenter calls back on the main thread with page HTML or the
 * load error.
 */
package com.privalio.modules.web.contract;

/**
 * The web page view: receives loaded HTML content, or the error that stopped the load.
 */
public interface CustomWebViewModel {
    void loadHtmlContent(String html);

    void onError(Throwable error);
}
