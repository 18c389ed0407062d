/*
 * Redux middleware that turns bike and dealer actions into network calls through DealerService,
 * then dispatches result or error actions when those calls finish. The store builds it in three
 * curried stages: middleware(dispatch, getState) gives BikeNextFactory, BikeNextFactory(next)
 * gives BikeActionHandler, and BikeActionHandler handles each action. The handler starts the
 * matching request and then forwards every action to next. Each request subscribes on the io
 * scheduler, delivers on the Android main thread, and registers its Disposable with
 * AppReducer.getMiddleware(). Dealer pages load as a chain: each loaded page dispatches
 * LoadPageAction for the following page, and the handler feeds that back into fetchBikesPage.
 */
package com.privalio.middleware;

import com.privalio.actions.BikeAddAction;
import com.privalio.actions.BikeSaveAction;
import com.privalio.redux.actions.AllDealersLoadedAction;
import com.privalio.redux.actions.DealerLoadErrorAction;
import com.privalio.redux.actions.DealersPageLoadedAction;
import com.privalio.redux.actions.DealerFailedAction;
import com.privalio.redux.actions.DealerFetchedAction;
import com.privalio.redux.actions.DealerErrorAction;
import com.privalio.redux.actions.DealerLoadedAction;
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
import com.privalio.repository.DealerService;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class BikeMiddlewareKt {

    /**
     * Store-facing middleware function, held as the single BikeMiddlewareFactory instance; the
     * cast through the raw Function2 lets the untyped Lambda subclass fit the curried generic
     * field type.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware;

    static
    {
        middleware = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) (BikeMiddlewareFactory.INSTANCE);
    }

    /**
     * This wrapper and the three below forward their arguments unchanged to private fetch methods;
     * the handler reaches the network code only through them.
     */
    public static final void loadDealer(int dealerId, Function1 dispatch)
    {
        fetchDealer(dealerId, dispatch);
    }

    public static final void loadBikesPage(Function1 dispatch, int page)
    {
        fetchBikesPage(dispatch, page);
    }

    /**
     * dealer must be non-null, because fetchDealerBike reads dealer.getId() on the calling thread
     * before subscribing.
     */
    public static final void loadDealerBike(int bikeId, Dealer dealer, Function1 dispatch)
    {
        fetchDealerBike(bikeId, dealer, dispatch);
    }

    /**
     * Leads through fetchBike to DealerService.unlinkBikeFromDealer for the given id; a success
     * comes back as BikeSaveAction.
     */
    public static final void loadBike(int bikeId, Function1 dispatch)
    {
        fetchBike(bikeId, dispatch);
    }

    private static final void fetchDealer(int dealerId, Function1 dispatch)
        {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so both callbacks invoke dispatch from the main thread; success yields
            // DealerLoadedAction, failure DealerErrorAction.
            final Disposable subscription = (new DealerService()).fetchDealerById(dealerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onDealerLoaded(dispatch, it), e -> onDealerError(dispatch, e));
            // The Disposable is handed to the collection from AppReducer.getMiddleware() rather
            // than kept here; this method returns before the request completes.
            AppReducer.getMiddleware().add(subscription);
        }

        private static final void onDealerLoaded(Function1 dispatch, Dealer it)
        {
            // These checks throw if the captured dispatch or the emitted dealer is null, before
            // anything is dispatched.
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            dispatch.invoke(new DealerLoadedAction(it));
        }

        private static final void onDealerError(Function1 dispatch, Throwable e)
        {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            dispatch.invoke(new DealerErrorAction(e));
        }

    /**
     * Used in store setup; returns the same instance on every call.
     */
    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware()
    {
        return middleware;
    }

        private static final void fetchBikesPage(Function1 dispatch, int page)
        {

            // Requests the given page with a fixed page size of 150. A failure is dispatched as
            // DealerLoadErrorAction and stops the paging chain.
            final Disposable subscription =  new DealerService().fetchDealers(page, 150).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onBikesPageLoaded(dispatch, page, it), e -> onBikesPageError(dispatch, e));
            // Same registration as in fetchDealer; one Disposable is added for each page
            // requested.
            AppReducer.getMiddleware().add(subscription);
        }

        /**
         * Dispatches the page first, then picks the next step from the envelope meta. Example with
         * limit 150 and totalRecords 300, starting at page 1: 150 <= 300 requests page 2, 300 <=
         * 300 requests page 3, and 450 > 300 dispatches AllDealersLoadedAction. The check uses the
         * page number passed in, not a count of items received.
         */
        private static final void onBikesPageLoaded(Function1 dispatch, int page, Envelope it)
        {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            dispatch.invoke(new DealersPageLoadedAction(it));
            // Request the next page while the loaded pages do not exceed the total record count
            if ((it.getMeta().getLimit() * page) <= it.getMeta().getTotalRecords())
            {
                // BikeActionHandler turns LoadPageAction into another fetchBikesPage call, and
                // that is what keeps the paging going.
                dispatch.invoke(new LoadPageAction(page + 1));
            }
            else
            {
                // Reached once limit times page passes totalRecords; apart from a request error,
                // this is the only branch that stops the chain.
                dispatch.invoke(new AllDealersLoadedAction());
            }
        }

        private static final void onBikesPageError(Function1 dispatch, Throwable e)
        {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            dispatch.invoke(new DealerLoadErrorAction(e));
        }

        private static final void fetchDealerBike(int bikeId, Dealer dealer, Function1 dispatch)
        {
            // dealer.getId() is evaluated here, before subscribing, so a null dealer fails in the
            // caller rather than in a callback.
            final Disposable subscription = (new DealerService())
                .linkBikeToDealer(dealer.getId(), bikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onDealerBikeLoaded(dispatch, dealer, it), e -> onDealerBikeError(dispatch, e));
            AppReducer.getMiddleware().add(subscription);
        }

        /**
         * The Bike returned by linkBikeToDealer is ignored. The action carries the dealer that was
         * passed in, captured by the success lambda.
         */
        private static final void onDealerBikeLoaded(Function1 dispatch, Dealer dealer, Bike it)
        {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            Intrinsics.checkNotNullParameter(dealer, "$dealer");
            dispatch.invoke(new DealerFetchedAction(dealer));
        }

        /**
         * Link failures go out as DealerFailedAction, which is a separate type from the
         * DealerErrorAction that fetchDealer uses.
         */
        private static final void onDealerBikeError(Function1 dispatch, Throwable e) {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            dispatch.invoke(new DealerFailedAction(e));
        }

        private static final void fetchBike(int bikeId, Function1 dispatch)
        {
            // Only the bike id is sent; no dealer takes part on this path.
            final Disposable subscription = (new DealerService())
                .unlinkBikeFromDealer(bikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onBikeLoaded(dispatch, it), e -> onBikeError(dispatch, e));
            AppReducer.getMiddleware().add(subscription);
        }

        private static final void onBikeLoaded(Function1 dispatch, Bike it)
        {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // BikeActionHandler also matches BikeSaveAction and answers it with BikeAddAction, so
            // one success here produces both actions in turn.
            dispatch.invoke(new BikeSaveAction(it));
        }

        private static final void onBikeError(Function1 dispatch, Throwable e)
        {
            Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
            dispatch.invoke(new UpdateErrorAction(e));
        }

    /**
     * First curried stage: given dispatch and getState, it returns the next-stage factory.
     * getState is checked for null but otherwise unused.
     */
    static final class BikeMiddlewareFactory extends Lambda implements Function2 {

        public static final BikeMiddlewareFactory INSTANCE;

        public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            Intrinsics.checkNotNullParameter(dispatch, "dispatch");
            Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
            return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) (new BikeNextFactory(dispatch));
        }

        static {
            // Single shared instance; the outer class's static middleware field points at it.
            INSTANCE = new BikeMiddlewareFactory();
        }

        BikeMiddlewareFactory() {
            super(2);
        }

        /**
         * Untyped bridge required by the raw Function2 interface. It casts and forwards to the
         * typed overload, so arguments of the wrong type fail with ClassCastException.
         */
        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((Function1) dispatch, (Function0) getState);
        }
    }

    /**
     * Second stage: keeps the store's dispatch and, for each next function supplied, builds a new
     * BikeActionHandler bound to both.
     */
    static final class BikeNextFactory extends Lambda implements Function1 {

        final Function1<? super Action, Unit> dispatch;

        public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
            Intrinsics.checkNotNullParameter(next, "next");
            return new BikeActionHandler(dispatch, next);
        }

        BikeNextFactory(Function1<? super Action, Unit> dispatch) {
            super(1);
            this.dispatch = dispatch;
        }

        @Override
        public Object invoke(Object next) {
            return invoke((Function1) next);
        }
    }

    /**
     * Final stage, run for each action: dispatch feeds new actions back into the store, while next
     * passes the current action down the chain.
     */
    static final class BikeActionHandler extends Lambda implements Function1 {

        final Function1<? super Action, Unit> dispatch;

        final Function1<? super Action, Unit> next;

        /**
         * Only the first matching instanceof branch runs. In every case, matched or not, the
         * action is then forwarded to next.
         */
        public final void handleAction(Action action) {
            Intrinsics.checkNotNullParameter(action, "action");
            if (action instanceof LoadPageAction)
            {
                BikeMiddlewareKt.loadBikesPage(dispatch, ((LoadPageAction)action).getPage());
            }
            else if (action instanceof LinkDealerAction)
            {
               LinkDealerAction linkDealer = (LinkDealerAction) action;
               // The payload carries both bike id and dealer; the whole dealer object is passed
               // because onDealerBikeLoaded dispatches it back.
               BikeMiddlewareKt.loadDealerBike(linkDealer.getPayload().getBikeId(), linkDealer.getPayload().getDealer(), dispatch);
            }
            else if (action instanceof LoadDealerAction)
            {
                BikeMiddlewareKt.loadDealer(((LoadDealerAction)action).getDealerId(), dispatch);
            }
            else if (action instanceof SelectionAction)
            {
                // The SelectionAction payload is used as the bike id for loadBike.
                BikeMiddlewareKt.loadBike(((SelectionAction)action).getPayload(), dispatch);
            }
            else if (action instanceof BikeSaveAction)
            {
                // BikeAddAction is dispatched before the BikeSaveAction itself is forwarded to
                // next.
                dispatch.invoke(new BikeAddAction(((BikeSaveAction)action).getPayload()));
            }
            // Forwarding comes after the side effects start, and this middleware drops no action.
            next.invoke(action);
        }

        @Override
        public Object invoke(Object action) {
            // Always returns Unit.INSTANCE to satisfy Function1's Object return type.
            handleAction((Action)action);
            return Unit.INSTANCE;
        }

        BikeActionHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
            super(1);
            this.dispatch = dispatch;
            this.next = next;
        }
    }

}
