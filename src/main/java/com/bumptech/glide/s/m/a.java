package com.bumptech.glide.s.m;

import android.util.Log;

import c.i.j.h_2;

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

    /**
     * Pools of f_2 objects need no reset step of their own; only the release and acquire updates
     * made by e_2 apply.
     */
    private static <T extends f_2> c.i.j.f_2<T> a(c.i.j.f_2<T> pool, final d_2<T> factory) {
        return b(pool, factory, c());
    }

    private static <T> c.i.j.f_2<T> b(
            c.i.j.f_2<T> pool,
            d_2<T> factory,
            g_2<T> resetter) {
        return new e_2<T>(pool, factory, resetter);
    }

    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    /**
     * Creates a pool of the given size whose objects have their {@link c_2} updated when they are
     * released to and acquired from the pool.
     *
     * <p> If the pool holds no object when one is acquired, {@link d_2#a()} creates a new one.
     *
     * @param size The maximum number of objects that should be stored in the pool.
     * @param factory   A factory for creating the base pool objects.
     * @param <T> The type of object that will be placed in the pool.
     */
    public static <T extends f_2> c.i.j.f_2<T> d(
            int size,
            d_2<T> factory) {
        return a(new h_2<T>(size), factory);
    }

    /**
     * Creates a pool holding up to 20 {@link ArrayList}s, which are cleared when released.
     *
     * @param <T> The type of objects the list will contain.
     */
    public static <T> c.i.j.f_2<List<T>> e() {
        final int defaultMaxLists = 20;
        return f(defaultMaxLists);
    }

    /**
     * Each list is cleared on release, so every acquirer gets an empty list; size caps how many
     * lists are kept.
     */
    public static <T> c.i.j.f_2<List<T>> f(final int size) {
        return b(
                new h_2<List<T>>(size),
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
     * An object that exposes its {@link c_2}, which the pool updates when the object is
     * released and acquired.
     */
    public interface f_2 {
        c_2 f();
    }

    /**
     * Wraps a pool so that acquiring never yields null and released objects are reset before they
     * are stored.
     */
    private static final class e_2<T> implements c.i.j.f_2<T> {
        private final d_2<T> a;
        private final g_2<T> b;
        private final c.i.j.f_2<T> c;

        e_2(c.i.j.f_2<T> pool, d_2<T> factory,
                g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean a(T instance) {
            // Objects that are not f_2, such as the lists from f(), skip this and only pass
            // through the resetter.
            if (instance instanceof f_2) {
                ((f_2) instance).f().b(true);
            }
            b.a(instance);
            // The reset runs even when the pool is full and refuses the object; the pool's answer
            // is returned as is.
            return c.a(instance);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T b() {
            T result = c.b();
            // An empty pool falls back to the factory, so this never returns null unless the
            // factory does.
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Set only after creation too, so new and reused objects leave here in the same state.
            if (result instanceof f_2) {
                ((f_2) result).f().b(false);
            }
            return result;
        }
    }
}
