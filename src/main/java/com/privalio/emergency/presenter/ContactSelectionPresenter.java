/*
 * Lets the user mark friends as emergency contacts for the selected bike and saves the change. The
 * friend list and the selected bike are read from the global store when the presenter is built.
 * Attaching a view shows that list. saveSelectedContacts sends one add or remove request per
 * matched friend and runs them together. On success it dispatches the bike selection again and
 * redisplays the list.
 */
package com.privalio.emergency.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeSelectAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.repository.InviteService2;
import com.privalio.features.ContactRowModel;
import com.privalio.invite.view.InviteContactsView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ContactSelectionPresenter extends BasePresenter<InviteContactsView> {
    private final List<InviteModel> invites;
    private final Bike bike;

    private final void showInvites() {
        InviteContactsView inviteContactsView = this.view;
        if (inviteContactsView != null) {
            inviteContactsView.showInviteList(this.invites);
        }

    }

    @Override
    protected void onViewAttached() {
        this.showInvites();
    }

    /**
     * Each selected row is matched to invites by exact, case-sensitive id; a row that matches no
     * invite is skipped, and an invite with a null id never matches. A match copies the row's
     * checked state onto the invite and queues an add request, which takes the whole bike, or a
     * remove request, which takes the bike id. With no selected bike nothing is queued.
     */
    public final void saveSelectedContacts(List<ContactRowModel> selectedContacts) {
        ArrayList requestList = new ArrayList<>();
        if (this.bike != null) {
            for (ContactRowModel contact : selectedContacts) {
                for (InviteModel invite : this.invites) {
                    String id = invite.getId();
                    if (id != null && StringsKt.equals(invite.getId(), contact.getFriend().getId(), false)) {
                        invite.setEmergencyContact(contact.isSelected());
                        requestList.add(invite.isEmergencyContact()
                                ? (new InviteService2()).addEmergencyContact(this.bike, id)
                                : (new InviteService2()).removeEmergencyContact(this.bike.getId(), id));
                    }
                }
            }
        }

        // zip emits once every queued request has emitted, collecting their results into one list;
        // any failure goes to the error branch instead. With an empty queue it emits nothing, so
        // neither branch runs and the view is not refreshed.
        Disposable disposable = io.reactivex.Observable.zip(requestList, args -> kotlin.collections.CollectionsKt.listOf((Object[]) args))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    Bike bike = this.bike;
                    if (bike != null) {
                        AppReducer.getStore().dispatch(new BikeSelectAction(bike));
                    }

                    InviteContactsView inviteContactsView = this.view;
                    if (inviteContactsView != null) {
                        inviteContactsView.showContacts(this.invites);
                    }
                }, throwable -> {
                    InviteContactsView inviteContactsView = this.view;
                    if (inviteContactsView != null) {
                        inviteContactsView.onError((Throwable) throwable);
                    }
                });
        if (disposable != null) {
            // The subscription is handed to the app middleware rather than kept by the presenter.
            AppReducer.getMiddleware().add(disposable);
        }

    }

    public ContactSelectionPresenter() {
        this.invites = ((AppState) AppReducer.getStore().getState()).getFriendListState().getFriends();
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
    }
}
