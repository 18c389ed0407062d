/*
 * Lists the selected bike's friends and pending friend requests in two RecyclerViews, fed from the
 * friend list section of the store. onViewCreated subscribes to that section and asks
 * BikeInviteMiddleware to load accepted and open invites, dispatching the actions it produces.
 * Each newState then pushes the loading flag, both lists and any error into the views. Row taps
 * come back through InviteClickListener and InviteRowListener. A removal dispatches
 * InviteBikeAction, while accept and reject call InviteService on an IO thread and dispatch the
 * outcome on the main thread. The binding exists from onCreateView to onDestroyView, which ends
 * the subscription and any pending service calls.
 */
package com.privalio.invite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.actions.AcceptInviteRequested;
import com.privalio.actions.ErrorAction;
import com.privalio.actions.InviteAcceptFailed;
import com.privalio.actions.InviteAccepted;
import com.privalio.actions.InviteAction;
import com.privalio.actions.InviteBikeAction;
import com.privalio.actions.InviteSentAction;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FriendItemBinding;
import com.privalio.binding.FriendsBindingBase;
import com.privalio.binding.LayoutItemPendingFriendRequestBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.FriendRowModel;
import com.privalio.invite.adapter2.FriendInviteViewHolder;
import com.privalio.invite.adapter2.PendingRequestViewHolder;
import com.privalio.invite.contract.InviteClickListener;
import com.privalio.invite.contract.InviteListView;
import com.privalio.invite.contract.InviteRowListener;
import com.privalio.level.LevelUtil;
import com.privalio.middleware.BikeInviteMiddleware;
import com.privalio.repository.InviteService;
import com.privalio.state.AlertSection;
import com.stella.stella.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.rekotlin.StoreSubscriber;

import timber.log.Timber;

/**
 * The friends of the selected bike and the friend requests waiting for an answer. The lists follow
 * the store's friend list state: a friend can be removed, a request accepted or rejected, and the
 * invite button opens InviteFriendFragment2.
 */
public final class InviteFriendFragment extends BaseFragment<Object> implements InviteListView,
        InviteClickListener, InviteRowListener, StoreSubscriber<AlertSection> {
    /**
     * Null outside the view's lifetime, so every method that touches views checks it first.
     */
    private FriendsBindingBase binding;
    /**
     * The adapters outlive the view and are attached to the new RecyclerViews on each
     * onViewCreated. They keep this fragment as their row listener.
     */
    private final FriendAdapter friendAdapter = new FriendAdapter(this);
    private final RequestAdapter requestAdapter = new RequestAdapter(this);
    /**
     * Holds the pending accept and reject calls. clear in onDestroyView drops them, so late
     * results are not dispatched, and the container stays usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static InviteFriendFragment newInstance() {
        InviteFriendFragment fragment = new InviteFriendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private static Bike selectedBike() {
        // State is read fresh on each call, so an action uses the bike selected at the moment of
        // the tap.
        return ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FriendsBindingBase.inflate(inflater, container, false);
        View root = this.binding.getRoot();
        LevelUtil.Companion.setLevel(root, requireActivity(), null, null, false, null);
        return root;
    }

    /**
     * Shows what the store holds at once, then reloads both lists of the selected bike.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.setPresenter(this);
        this.binding.friendsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.friendsRecyclerView.setAdapter(this.friendAdapter);
        this.binding.pendingRequestRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.pendingRequestRecyclerView.setAdapter(this.requestAdapter);
        // The selector limits newState to the friend list section. Subscribing before the loads
        // start means their results reach this view.
        AppReducer.getStore().subscribe(this, appState -> appState.select(AppState::getFriendListState));
        Bike bike = selectedBike();
        // Without a bike, nothing is loaded, and the lists show only what the store already holds.
        if (bike != null) {
            // newState later replaces this flag with the state's own isInProgress.
            showProgress();
            // The two loads run independently. Each hands its actions to the lambda, which
            // dispatches them and returns Unit to satisfy the Kotlin function type.
            BikeInviteMiddleware.loadAcceptedInvites(bike, action -> {
                AppReducer.getStore().dispatch(action);
                return Unit.INSTANCE;
            });
            BikeInviteMiddleware.loadOpenInvites(bike, action -> {
                AppReducer.getStore().dispatch(action);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the binding is released stops further newState calls.
        AppReducer.getStore().unsubscribe(this);
        this.disposables.clear();
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void newState(AlertSection state) {
        // A state can arrive while no view exists; it is then ignored.
        if (this.binding == null) {
            return;
        }
        this.binding.setLoading(state.isInProgress());
        // Both lists are copied into ArrayLists because the view interface takes that type; the
        // adapters copy them again.
        showInvites(new ArrayList<>(state.getFriends()));
        showPendingInvites(new ArrayList<>(state.getPendingInvites()));
        Throwable error = state.getError();
        if (error != null) {
            // An error is only logged and clears the loading flag. It is logged again on every
            // later state that still carries it.
            onError(error);
        }
    }

    @Override
    public void showInvites(ArrayList<InviteModel> inviteModels) {
        this.friendAdapter.setItems(inviteModels);
        if (this.binding != null) {
            // Each section title is hidden while its list is empty.
            this.binding.friendsTitleTextView.setVisibility(inviteModels.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showPendingInvites(ArrayList<InviteModel> pending) {
        this.requestAdapter.setItems(pending);
        if (this.binding != null) {
            this.binding.friendRequestTitleTextView.setVisibility(pending.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The layout's invite button calls this: it opens the screen for inviting a friend.
     */
    @Override
    public void showEmpty() {
        LevelUtil.Companion.navigateToFragment(requireActivity(), InviteFriendFragment2.newInstance(),
                "com.privalio.InviteFriendFragment", null, R.id.level_container);
    }

    @Override
    public void hideProgress() {
        if (this.binding != null) {
            this.binding.setLoading(false);
        }
    }

    @Override
    public void showProgress() {
        if (this.binding != null) {
            this.binding.setLoading(true);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // No message is shown to the user; the throwable only goes to the log.
        Timber.e(throwable);
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A removed friend row: the invite is revoked, and the store drops it once that succeeded.
     */
    @Override
    public void onInviteSelected(InviteModel model) {
        Bike bike = selectedBike();
        String id = model.getId();
        // The tap is ignored when there is no selected bike or the invite has no id.
        if (bike != null && id != null) {
            AppReducer.getStore().dispatch(new InviteBikeAction(bike, id));
        }
    }

    @Override
    public void onInviteAccepted(InviteModel requestedUser) {
        Bike bike = selectedBike();
        if (bike == null || requestedUser.getId() == null) {
            return;
        }
        // Dispatched before the request starts. InviteAccepted or InviteAcceptFailed follows on
        // the main thread.
        AppReducer.getStore().dispatch(new AcceptInviteRequested());
        // subscribeOn runs the request off the main thread, and observeOn brings the result back
        // there for dispatch.
        this.disposables.add(new InviteService().acceptInvite(bike, requestedUser.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(invite -> AppReducer.getStore().dispatch(new InviteAccepted(invite)),
                        error -> AppReducer.getStore().dispatch(new InviteAcceptFailed(error))));
    }

    @Override
    public void onInviteRejected(InviteModel invite) {
        Bike bike = selectedBike();
        if (bike == null || invite.getId() == null) {
            return;
        }
        // InviteSentAction is dispatched first. The service result then arrives as InviteAction,
        // or a failure as ErrorAction.
        AppReducer.getStore().dispatch(new InviteSentAction());
        this.disposables.add(new InviteService().denyInvite(bike, invite.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(denied -> AppReducer.getStore().dispatch(new InviteAction(denied)),
                        error -> AppReducer.getStore().dispatch(new ErrorAction(error))));
    }

    /**
     * The friends, one removable row each.
     */
    private static final class FriendAdapter extends RecyclerView.Adapter<FriendInviteViewHolder> {
        private final InviteClickListener listener;
        private final List<InviteModel> items = new ArrayList<>();

        FriendAdapter(InviteClickListener listener) {
            this.listener = listener;
        }

        /**
         * Replaces the whole contents with a copy and redraws every row.
         */
        void setItems(List<InviteModel> invites) {
            this.items.clear();
            this.items.addAll(invites);
            notifyDataSetChanged();
        }

        @Override
        public FriendInviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendInviteViewHolder(FriendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(FriendInviteViewHolder holder, int position) {
            // The listener and tag are set on every bind because holders are reused across
            // positions.
            holder.setListener(this.listener);
            holder.setTag("com.privalio.FriendListFragment");
            holder.bindFriend(new FriendRowModel(this.items.get(position), true));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * The friend requests, each with accept and reject.
     */
    private static final class RequestAdapter extends RecyclerView.Adapter<PendingRequestViewHolder> {
        private final InviteRowListener listener;
        private final List<InviteModel> items = new ArrayList<>();

        RequestAdapter(InviteRowListener listener) {
            this.listener = listener;
        }

        /**
         * Like the friend adapter, each call replaces the whole list and redraws every row.
         */
        void setItems(List<InviteModel> invites) {
            this.items.clear();
            this.items.addAll(invites);
            notifyDataSetChanged();
        }

        @Override
        public PendingRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PendingRequestViewHolder(LayoutItemPendingFriendRequestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(PendingRequestViewHolder holder, int position) {
            // The listener is set again on each bind, since a recycled holder may come from
            // another position.
            holder.setListener(this.listener);
            holder.bindRequest(this.items.get(position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
