// Stand-in for org.rekotlin (ReKotlin), written from the app's callers: a chain of state transforms
// (select, skipRepeats) between a Store and one StoreSubscriber.
package org.rekotlin;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One link of a subscription chain. Each link receives (previous, current) pairs; the first pair
 * after subscribing has no previous value. {@link #select} maps both values, {@link #skipRepeats}
 * drops pairs whose values count as equal.
 */
public final class Subscription<S> {

    /** Receives what this link passes on. */
    interface Sink<S> {
        void push(boolean hasPrevious, S previous, S current);
    }

    private final List<Sink<S>> sinks = new ArrayList<>();
    /** True once skipRepeats was called on this link or any link before it. */
    final boolean hasSkipRepeats;

    Subscription() {
        this(false);
    }

    private Subscription(boolean hasSkipRepeats) {
        this.hasSkipRepeats = hasSkipRepeats;
    }

    void push(boolean hasPrevious, S previous, S current) {
        for (Sink<S> sink : sinks) {
            sink.push(hasPrevious, previous, current);
        }
    }

    void observe(Sink<S> sink) {
        sinks.add(sink);
    }

    /** A link that carries {@code selector} applied to this link's values. */
    public <T> Subscription<T> select(Function1<? super S, ? extends T> selector) {
        Subscription<T> next = new Subscription<>(hasSkipRepeats);
        observe((hasPrevious, previous, current) -> next.push(
                hasPrevious,
                hasPrevious ? selector.invoke(previous) : null,
                selector.invoke(current)));
        return next;
    }

    /**
     * A link that passes a change on only when {@code isRepeat(previous, current)} is false. The
     * first value after subscribing always passes.
     */
    /** skipRepeats with equals as the comparison. */
    public Subscription<S> skipRepeats() {
        return skipRepeats((previous, current) -> java.util.Objects.equals(previous, current));
    }

    public Subscription<S> skipRepeats(Function2<? super S, ? super S, Boolean> isRepeat) {
        Subscription<S> next = new Subscription<>(true);
        observe((hasPrevious, previous, current) -> {
            if (!hasPrevious || !Boolean.TRUE.equals(isRepeat.invoke(previous, current))) {
                next.push(hasPrevious, previous, current);
            }
        });
        return next;
    }
}
