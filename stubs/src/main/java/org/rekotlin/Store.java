// Stand-in for org.rekotlin (ReKotlin), written from the app's callers: the redux store with its
// reducer, middleware chain and subscriptions.
package org.rekotlin;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the state. {@link #dispatch} runs an action through the middleware (the first in the list
 * sees it first), then through the reducer, then tells the subscribers.
 *
 * <p>A middleware is {@code (dispatch, getState) -> (next) -> (action -> Unit)}: {@code dispatch}
 * starts a new dispatch at the top of the chain, {@code next} hands the action on down the chain.
 */
public final class Store<S> {

    private final Function2<? super Action, ? super S, ? extends S> reducer;
    private final boolean automaticallySkipRepeats;
    private final Function1<? super Action, Unit> dispatchFunction;
    private final CopyOnWriteArrayList<Entry<S>> entries = new CopyOnWriteArrayList<>();
    /** (previous, current) pairs waiting to be delivered, so nested dispatches arrive in order. */
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private volatile S state;
    private boolean reducing;
    private boolean notifying;

    public Store(
            Function2<? super Action, ? super S, ? extends S> reducer,
            S state,
            List<? extends Function2<? super Function1<? super Action, Unit>, ? super Function0<? extends S>,
                    ? extends Function1<? super Function1<? super Action, Unit>, ? extends Function1<? super Action, Unit>>>> middleware,
            boolean automaticallySkipRepeats) {
        this.reducer = reducer;
        this.state = state;
        this.automaticallySkipRepeats = automaticallySkipRepeats;
        Function1<Action, Unit> dispatch = action -> {
            dispatch(action);
            return Unit.INSTANCE;
        };
        Function0<S> getState = this::getState;
        Function1<? super Action, Unit> chain = action -> {
            reduceAndNotify(action);
            return Unit.INSTANCE;
        };
        if (middleware != null) {
            for (int i = middleware.size() - 1; i >= 0; i--) {
                chain = middleware.get(i).invoke(dispatch, getState).invoke(chain);
            }
        }
        this.dispatchFunction = chain;
    }

    public S getState() {
        return state;
    }

    /** Allowed from middleware and subscribers; from inside the reducer it throws. */
    public void dispatch(Action action) {
        synchronized (this) {
            if (reducing) {
                throw new IllegalStateException("Store.dispatch called from inside the reducer with " + action);
            }
        }
        dispatchFunction.invoke(action);
    }

    private void reduceAndNotify(Action action) {
        synchronized (this) {
            if (reducing) {
                throw new IllegalStateException("Store.dispatch called from inside the reducer with " + action);
            }
            S previous = state;
            reducing = true;
            try {
                state = reducer.invoke(action, previous);
            } finally {
                reducing = false;
            }
            pending.add(new Object[]{previous, state});
            // ReKotlin notifies subscribers from its state setter as each reduction finishes, so a
            // dispatch made by a subscriber is delivered at once, inside the delivery that is
            // already running. This stub instead queues the change, and the outermost dispatch
            // delivers the queued changes one after another, each to every active subscriber.
            if (notifying) {
                return; // the dispatch that is delivering now delivers this change after its own
            }
            notifying = true;
        }
        try {
            while (true) {
                Object[] change;
                synchronized (this) {
                    change = pending.poll();
                    if (change == null) {
                        break;
                    }
                }
                @SuppressWarnings("unchecked") S previous = (S) change[0];
                @SuppressWarnings("unchecked") S current = (S) change[1];
                for (Entry<S> entry : entries) {
                    if (entry.active) {
                        entry.root.push(true, previous, current);
                    }
                }
            }
        } finally {
            synchronized (this) {
                notifying = false;
                pending.clear();
            }
        }
    }

    /** Delivers the whole state now and on each change. */
    public void subscribe(StoreSubscriber<S> subscriber) {
        subscribe(subscriber, null);
    }

    /**
     * Delivers what {@code transform} makes of the state now and on each change. A subscriber
     * already subscribed is subscribed afresh.
     */
    @SuppressWarnings("unchecked")
    public <T> void subscribe(StoreSubscriber<T> subscriber,
                              Function1<? super Subscription<S>, ? extends Subscription<T>> transform) {
        unsubscribe(subscriber);
        Subscription<S> root = new Subscription<>();
        Subscription<T> last = transform != null ? transform.invoke(root) : (Subscription<T>) (Subscription<?>) root;
        if (automaticallySkipRepeats && !last.hasSkipRepeats) {
            last = last.skipRepeats(Objects::equals);
        }
        Entry<S> entry = new Entry<>(subscriber, root);
        last.observe((hasPrevious, previous, current) -> {
            if (entry.active) {
                subscriber.newState(current);
            }
        });
        entries.add(entry);
        root.push(false, null, state);
    }

    public void unsubscribe(StoreSubscriber<?> subscriber) {
        for (Entry<S> entry : entries) {
            if (entry.subscriber == subscriber) {
                entry.active = false;
                entries.remove(entry);
            }
        }
    }

    private static final class Entry<S> {
        final StoreSubscriber<?> subscriber;
        final Subscription<S> root;
        volatile boolean active = true;

        Entry(StoreSubscriber<?> subscriber, Subscription<S> root) {
            this.subscriber = subscriber;
            this.root = root;
        }
    }
}
