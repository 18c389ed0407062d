package com.privalio.redux

import com.privalio.core.AppReducer
import com.privalio.core.AppState
import io.reactivex.disposables.CompositeDisposable
import org.rekotlin.Store

/**
 * The app Store, as AppReducer holds it.
 */
val store: Store<AppState>
    get() = AppReducer.getStore()

/**
 * The subscriptions the middleware keeps, as AppReducer holds them.
 */
val middleware: CompositeDisposable
    get() = AppReducer.getMiddleware()
