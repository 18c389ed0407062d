/*
 * Wraps the content endpoint of the services-layer ContentService. Both methods request content by
 * id and map each response. One parses the content text into a CTContentModel with a fresh
 * ContentParser, and the other passes the raw text through.
 */
package com.privalio.repository;

import com.privalio.content.ContentParser;
import com.privalio.ctkit.sdk.data.CTContentModel;

import io.reactivex.Observable;

public final class ContentService {

    public final Observable<CTContentModel> fetchContent2(String id) {
        Observable<CTContentModel> map = com.privalio.services.ContentService.configurator.getCalls().fetchContent(id).map(it -> {
            ContentParser parser = new ContentParser();
            return parser.parseContent(it.getContent());
        });
        return map;
    }

    public final Observable<String> fetchContentText(String id) {
        Observable<String> map = com.privalio.services.ContentService.configurator.getCalls().fetchContent(id).map(it -> {
            return it.getContent();
        });
        return map;
    }

}
