package com.bumptech.glide.s.m;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /**
     * Shared no-op resetter. It never touches the object, so c() can hand it out cast to any
     * element type.
     */
    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
            // do nothing
        }
    };

    private static <T> Pools.Pool<T> b(
            Pools.Pool<T> pool,
            d_2<T> factory,
            g_2<T> resetter) {
        return new e_2<T>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    /**
     * Creates a pool of the given size whose objects have their StateVerifier updated when they are
     * released to and acquired from the pool; Glide's own FactoryPools does this, since the
     * verifier's recycled flag is only settable inside Glide's pool package.
     *
     * <p> If the pool holds no object when one is acquired, {@link d_2#a()} creates a new one.
     *
     * @param size The maximum number of objects that should be stored in the pool.
     * @param factory   A factory for creating the base pool objects.
     * @param <T> The type of object that will be placed in the pool.
     */
    public static <T extends f_2> Pools.Pool<T> d(
            int size,
            d_2<T> factory) {
        return FactoryPools.threadSafe(size, factory::a);
    }

    /**
     * Creates a pool holding up to 20 {@link ArrayList}s, which are cleared when released.
     *
     * @param <T> The type of objects the list will contain.
     */
    public static <T> Pools.Pool<List<T>> e() {
        final int defaultMaxLists = 20;
        return f(defaultMaxLists);
    }

    /**
     * Each list is cleared on release, so every acquirer gets an empty list; size caps how many
     * lists are kept.
     */
    public static <T> Pools.Pool<List<T>> f(final int size) {
        return b(
                new Pools.SynchronizedPool<List<T>>(size),
                new d_2<List<T>>() {
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(List<T> object) {
                        object.clear();
                    }
                });
    }

    /**
     * Interface for creating new instances of a given type T.
     *
     * @param <T> The type of object to be stored in the pool.
     */
    public interface d_2<T> {
        T a();
    }

    /**
     * Interface for resetting data in instances before they are returned to the pool.
     *
     * @param <T> The type of object stored in the pool.
     */
    public interface g_2<T> {
        void a(T object);
    }

    /**
     * An object that exposes its StateVerifier, which the pool updates when the object is
     * released and acquired.
     */
    public interface f_2 extends FactoryPools.Poolable {
    }

    /**
     * Wraps a pool so that acquiring never yields null and released objects are reset before they
     * are stored.
     */
    private static final class e_2<T> implements Pools.Pool<T> {
        private final d_2<T> a;
        private final g_2<T> b;
        private final Pools.Pool<T> c;

        e_2(Pools.Pool<T> pool, d_2<T> factory,
                g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(T instance) {
            b.a(instance);
            // The reset runs even when the pool is full and refuses the object; the pool's answer
            // is returned as is.
            return c.release(instance);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            T result = c.acquire();
            // An empty pool falls back to the factory, so this never returns null unless the
            // factory does.
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            return result;
        }
    }
}
