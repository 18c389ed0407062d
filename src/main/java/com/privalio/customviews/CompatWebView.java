/*
 * Builds a WebView whose context, on API levels 21 and 22 only, is replaced before the super
 * constructor runs by one created from an empty Configuration; on every other level the given
 * context is passed unchanged. One shared ContextHelper does this, and wrapContext applies the
 * same step through a caller-supplied helper.
 */
package com.privalio.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CompatWebView extends WebView {
    public static final ContextHelper contextHelper = new ContextHelper();

    public CompatWebView(final Context context, AttributeSet attributeSet) {
        // The context has to be chosen inside the super call, because WebView receives it during
        // construction and cannot swap it afterwards.
        super(contextHelper.createConfigContext(context), attributeSet);
    }

    public static final class ContextHelper {
        private ContextHelper() {
        }

        public static final Context wrapContext(CompatWebView.ContextHelper helper, final Context context) {
            return helper.createConfigContext(context);
        }

        // On API 21 and 22 the WebView gets a context created with a fresh Configuration.
        private final Context createConfigContext(Context context) {
            if(Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
                Configuration configuration = new Configuration();
                Context configContext = context.createConfigurationContext(configuration);
                return configContext;
            } else {
                return context;
            }
        }
    }
}
