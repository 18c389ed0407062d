package com.privalio.middleware;

import com.privalio.actions.BikeAddAction;
import com.privalio.actions.BikeSaveAction;
import com.privalio.core.actions.BikesPageEndAction;
import com.privalio.core.actions.BikesPageErrorAction;
import com.privalio.core.actions.BikesPageLoadedAction;
import com.privalio.core.actions.DealerBikeErrorAction;
import com.privalio.core.actions.DealerBikeLoadedAction;
import com.privalio.core.actions.DealerErrorAction;
import com.privalio.core.actions.DealerLoadedAction;
import com.privalio.actions.LinkDealerAction;
import com.privalio.core.actions.LoadDealerAction;
import com.privalio.actions.LoadPageAction;
import com.privalio.actions.SelectionAction;
import com.privalio.actions.UpdateErrorAction;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.Envelope;
import com.privalio.data.remote.service.DealerService;

import f.c.c0.c_2;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

/**
 * Middleware that turns page, link, dealer and selection actions into DealerService calls. Each
 * result or failure is reported back as an action through dispatch.
 */
public final class BikeMiddlewareKt {

    private static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> middleware;

    static
    {
        middleware = (p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>>) (p) (BikeMiddlewareFactory.INSTANCE);
    }

    public static final void loadDealer(int dealerId, l_2 dispatch)
    {
        fetchDealer(dealerId, dispatch);
    }

    public static final void loadBikesPage(l_2 dispatch, int page)
    {
        fetchBikesPage(dispatch, page);
    }

    public static final void loadDealerBike(int bikeId, Dealer dealer, l_2 dispatch)
    {
        fetchDealerBike(bikeId, dealer, dispatch);
    }

    public static final void loadBike(int bikeId, l_2 dispatch)
    {
        fetchBike(bikeId, dispatch);
    }

    private static final void fetchDealer(int dealerId, l_2 dispatch)
        {
            // Passing an error consumer keeps a failed request away from RxJava's global error
            // handler; the failure becomes DealerErrorAction instead. The request runs on the
            // scheduler given to subscribeOn, and the callbacks run on the one given to observeOn.
            final c_2 subscription = (new DealerService()).fetchDealerById(dealerId).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(it -> onDealerLoaded(dispatch, it), e -> onDealerError(dispatch, e));
            AppReducer.getMiddleware().b(subscription);
        }

        private static final void onDealerLoaded(l_2 dispatch, Dealer it)
        {
            m_2.h(dispatch, "$dispatch");
            m_2.g(it, "it");
            dispatch.invoke(new DealerLoadedAction(it));
        }

        private static final void onDealerError(l_2 dispatch, Throwable e)
        {
            m_2.h(dispatch, "$dispatch");
            dispatch.invoke(new DealerErrorAction(e));
        }

    public static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> getMiddleware()
    {
        return middleware;
    }

        private static final void fetchBikesPage(l_2 dispatch, int page)
        {

            // Requests the given page with a fixed page size of 150. A failure is dispatched as
            // BikesPageErrorAction and stops the paging chain.
            final c_2 subscription =  new DealerService().fetchDealers(page, 150).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(it -> onBikesPageLoaded(dispatch, page, it), e -> onBikesPageError(dispatch, e));
            AppReducer.getMiddleware().b(subscription);
        }

        /**
         * Page is taken as the number of pages loaded so far, so limit times page is the count of
         * records covered.
         */
        private static final void onBikesPageLoaded(l_2 dispatch, int page, Envelope it)
        {
            m_2.h(dispatch, "$dispatch");
            m_2.g(it, "it");
            dispatch.invoke(new BikesPageLoadedAction(it));
            // Request the next page while the loaded pages do not exceed the total record count
            if ((it.getMeta().getLimit() * page) <= it.getMeta().getTotalRecords())
            {
                // Example with limit 150 and 300 records: page 1 covers 150 and page 2 covers 300,
                // so both request another page. Page 3 covers 450 and ends the chain. With 0
                // records, page 1 ends at once. Paging continues through LoadPageAction, which
                // this middleware handles again.
                dispatch.invoke(new LoadPageAction(page + 1));
            }
            else
            {
                dispatch.invoke(new BikesPageEndAction());
            }
        }

        private static final void onBikesPageError(l_2 dispatch, Throwable e)
        {
            m_2.h(dispatch, "$dispatch");
            dispatch.invoke(new BikesPageErrorAction(e));
        }

        /**
         * The dealer must not be null, since its id is read before the request is built.
         */
        private static final void fetchDealerBike(int bikeId, Dealer dealer, l_2 dispatch)
        {
            final c_2 subscription = (new DealerService())
                .linkBikeToDealer(dealer.getId(), bikeId)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe(it -> onDealerBikeLoaded(dispatch, dealer, it), e -> onDealerBikeError(dispatch, e));
            AppReducer.getMiddleware().b(subscription);
        }

        private static final void onDealerBikeLoaded(l_2 dispatch, Dealer dealer, Bike it)
        {
            m_2.h(dispatch, "$dispatch");
            m_2.h(dealer, "$dealer");
            // The bike in the response is not used; the action carries the dealer that was passed
            // in.
            dispatch.invoke(new DealerBikeLoadedAction(dealer));
        }

        private static final void onDealerBikeError(l_2 dispatch, Throwable e) {
            m_2.h(dispatch, "$dispatch");
            dispatch.invoke(new DealerBikeErrorAction(e));
        }

        /**
         * Calls unlinkBikeFromDealer. The returned bike is dispatched as BikeSaveAction, and a
         * failure as UpdateErrorAction.
         */
        private static final void fetchBike(int bikeId, l_2 dispatch)
        {
            final c_2 subscription = (new DealerService())
                .unlinkBikeFromDealer(bikeId)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe(it -> onBikeLoaded(dispatch, it), e -> onBikeError(dispatch, e));
            AppReducer.getMiddleware().b(subscription);
        }

        private static final void onBikeLoaded(l_2 dispatch, Bike it)
        {
            m_2.h(dispatch, "$dispatch");
            m_2.g(it, "it");
            dispatch.invoke(new BikeSaveAction(it));
        }

        private static final void onBikeError(l_2 dispatch, Throwable e)
        {
            m_2.h(dispatch, "$dispatch");
            dispatch.invoke(new UpdateErrorAction(e));
        }

    static final class BikeMiddlewareFactory extends n implements p {

        public static final BikeMiddlewareFactory INSTANCE;

        /**
         * GetState is not kept. This middleware acts on action payloads only and never reads
         * state.
         */
        public final l_2<l_2<? super a, v>, l_2<a, v>> invoke(l_2<? super a, v> dispatch, kotlin.c0.b.a<AppState> getState) {
            m_2.h(dispatch, "dispatch");
            m_2.h(getState, "<anonymous parameter 1>");
            return (l_2<l_2<? super a, v>, l_2<a, v>>) (l_2) (new BikeNextFactory(dispatch));
        }

        static {
            INSTANCE = new BikeMiddlewareFactory();
        }

        BikeMiddlewareFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((l_2) dispatch, (kotlin.c0.b.a) getState);
        }
    }

    static final class BikeNextFactory extends n implements l_2 {

        final l_2<? super a, v> dispatch;

        public final l_2<a, v> invoke(l_2<? super a, v> next) {
            m_2.h(next, "next");
            return new BikeActionHandler(dispatch, next);
        }

        BikeNextFactory(l_2<? super a, v> dispatch) {
            super(1);
            this.dispatch = dispatch;
        }

        @Override
        public Object invoke(Object next) {
            return invoke((l_2) next);
        }
    }

    static final class BikeActionHandler extends n implements l_2 {

        final l_2<? super a, v> dispatch;

        final l_2<? super a, v> next;

        /**
         * Service calls are started before the action is passed on. Every action reaches next
         * once, at the end.
         */
        public final void handleAction(a action) {
            m_2.h(action, "action");
            if (action instanceof LoadPageAction)
            {
                BikeMiddlewareKt.loadBikesPage(dispatch, ((LoadPageAction)action).getPage());
            }
            else if (action instanceof LinkDealerAction)
            {
               LinkDealerAction linkDealer = (LinkDealerAction) action;
               BikeMiddlewareKt.loadDealerBike(linkDealer.getPayload().getBikeId(), linkDealer.getPayload().getDealer(), dispatch);
            }
            else if (action instanceof LoadDealerAction)
            {
                BikeMiddlewareKt.loadDealer(((LoadDealerAction)action).getDealerId(), dispatch);
            }
            else if (action instanceof SelectionAction)
            {
                // SelectionAction triggers the unlink call. Its success comes back through this
                // handler as BikeSaveAction.
                BikeMiddlewareKt.loadBike(((SelectionAction)action).getBikeId(), dispatch);
            }
            else if (action instanceof BikeSaveAction)
            {
                // Every BikeSaveAction, including the one produced by an unlink result, also
                // dispatches BikeAddAction with the same bike.
                dispatch.invoke(new BikeAddAction(((BikeSaveAction)action).getBike()));
            }
            next.invoke(action);
        }

        @Override
        public Object invoke(Object action) {
            handleAction((a)action);
            return v.a;
        }

        BikeActionHandler(l_2<? super a, v> dispatch, l_2<? super a, v> next) {
            super(1);
            this.dispatch = dispatch;
            this.next = next;
        }
    }

}
