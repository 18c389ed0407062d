package com.privalio.repository;

import com.privalio.core.services.CTContent;
import com.privalio.content.ContentParser;
import com.privalio.ctkit.sdk.data.CTContentModel;

import f.c.m_2;

public final class ContentService {

    /**
     * Each response is parsed by a fresh ContentParser; fetchContentText below returns the same
     * content unparsed.
     */
    public final m_2<CTContentModel> fetchContent2(String id) {
        m_2<CTContentModel> map = CTContent.INSTANCE.getRestCalls().fetchContent(id).map(it -> {
            ContentParser parser = new ContentParser();
            return parser.parseContent(it.getContent());
        });
        return map;
    }

    public final m_2<String> fetchContentText(String id) {
        m_2<String> map = CTContent.INSTANCE.getRestCalls().fetchContent(id).map(it -> {
            return it.getContent();
        });
        return map;
    }

}
