/*
 * A fragment subclass with no body of its own, typed on Object for BaseFragment. Instances come
 * from Companion.create(), which returns a new object on every call.
 */
package com.privalio.session;

import com.privalio.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionWrapper extends BaseFragment<Object> {

    public static final SessionFactory Companion = new SessionFactory((DefaultConstructorMarker) null);

    public static final class SessionFactory {

        private SessionFactory() {
        }

        public final SessionWrapper create() {
            return new SessionWrapper();
        }

        public SessionFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
