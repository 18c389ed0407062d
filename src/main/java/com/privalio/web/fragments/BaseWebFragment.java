/*
 * Base for the web fragments. It applies WebViewLocaleWorkaround in onCreate, before
 * super.onCreate, which is ahead of any WebView a subclass inflates.
 */
package com.privalio.web.fragments;

import android.content.Context;
import android.os.Bundle;

import com.privalio.base.BaseFragment;
import com.privalio.util.views.WebViewLocaleWorkaround;

public class BaseWebFragment<T> extends BaseFragment<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context requireContext = requireContext();
        new WebViewLocaleWorkaround(requireContext).applyWorkaround();
        super.onCreate(savedInstanceState);
    }
}
