/*
 * Loads and changes the emergency contacts of the selected bike: the user's own self contact and
 * the friends chosen as contacts. Bike and user are read from the global store at construction.
 * When a view attaches, the presenter checks whether any friends exist, fetches the self contact
 * and fetches the emergency contacts, each on an io thread with results delivered on the main
 * thread. Loaded contacts collect in emergencyContacts, and removeAllEmergencyContacts later walks
 * that list to send removal requests. Every result or error goes back through the view's
 * callbacks, and each subscription is added to the app middleware.
 */
package com.privalio.emergency.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeSelectAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.repository.InviteService;
import com.privalio.repository.InviteService2;
import com.privalio.invite.view.InviteView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmergencyContactPresenter extends BasePresenter<InviteView> {
    private final Bike bike;
    private final User user;
    /**
     * Contacts known to be emergency contacts. The two load calls fill it, setEmergencyContacts
     * can replace it, and removeAllEmergencyContacts removes whatever it holds.
     */
    private ArrayList<InviteModel> emergencyContacts;

    /**
     * Replaces the list outright, so anything the loads added before is dropped. Later load
     * results are appended to the new list, so it must be mutable.
     */
    public final void setEmergencyContacts(ArrayList<InviteModel> contacts) {
        this.emergencyContacts = contacts;
    }

    @Override
    protected void onViewAttached() {
        // The three steps start independently; the two fetches may finish in either order, each
        // reporting to the view when it is done.
        this.checkFriendsAvailable();
        this.loadSelfContact();
        this.loadEmergencyContacts();
    }

    public final void addSelfContact() {
        Bike bike = this.bike;
        if (bike != null) {
            User user = this.user;
            if (user != null) {
                // The self contact's id is the user id prefixed with "u"; removeSelfContact and
                // loadSelfContact build it the same way. Nothing happens unless there is both a
                // selected bike and a user.
                Disposable disposable = (new InviteService2()).addEmergencyContact(bike, "u" + user.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(inviteModel -> {
                            InviteView inviteView = this.view;
                            if (inviteView != null) {
                                inviteView.onInviteSelected(inviteModel);
                            }
                        }, throwable -> {
                            InviteView inviteView = this.view;
                            if (inviteView != null) {
                                inviteView.onError(throwable);
                            }
                        });
                if (disposable != null) {
                    AppReducer.getMiddleware().add(disposable);
                }
            }
        }

    }

    public final void removeSelfContact() {
        Bike bike = this.bike;
        if (bike != null) {
            User user = this.user;
            if (user != null) {
                // Removal takes the bike id where adding takes the whole bike; the returned invite
                // reaches the view exactly as it does after adding.
                Disposable disposable = (new InviteService2()).removeEmergencyContact(bike.getId(), "u" + user.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(inviteModel -> {
                            InviteView inviteView = this.view;
                            if (inviteView != null) {
                                inviteView.onInviteSelected(inviteModel);
                            }
                        }, throwable -> {
                            InviteView inviteView = this.view;
                            if (inviteView != null) {
                                inviteView.onError(throwable);
                            }
                        });
                if (disposable != null) {
                    AppReducer.getMiddleware().add(disposable);
                }
            }
        }

    }

    private final void loadSelfContact() {
        Bike bike = this.bike;
        if (bike != null) {
            User user = this.user;
            if (user != null) {
                Disposable disposable = (new InviteService()).fetchInvite(bike, "u" + user.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(inviteModel -> {
                            InviteView inviteView = this.view;
                            if (inviteView != null) {
                                inviteView.onInviteSelected(inviteModel);
                            }

                            // A self invite joins emergencyContacts only when it is already
                            // flagged as an emergency contact, so that removeAllEmergencyContacts
                            // includes it.
                            if (inviteModel.isEmergencyContact()) {
                                this.emergencyContacts.add(inviteModel);
                            }
                        }, t -> {
                            InviteView inviteView = this.view;
                            if (inviteView != null) {
                                inviteView.onError(t);
                            }
                        });
                if (disposable != null) {
                    AppReducer.getMiddleware().add(disposable);
                }
            }
        }

    }

    private final void checkFriendsAvailable() {
        // Reads the store's friend list rather than making a request. An empty list makes the view
        // show its empty state; a non-empty list leaves the view unchanged.
        if (((AppState) AppReducer.getStore().getState()).getFriendListState().getFriends().isEmpty()) {
            InviteView inviteView = this.view;
            if (inviteView != null) {
                inviteView.showEmptyState();
            }
        }

    }

    private final void loadEmergencyContacts() {
        Bike bike = this.bike;
        if (bike != null) {
            Disposable disposable = (new InviteService2()).fetchEmergencyContacts(bike)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(contacts -> {
                        InviteView inviteView = this.view;
                        if (inviteView != null) {
                            inviteView.showInvites(contacts);
                        }

                        // The view is updated first, then every fetched contact is appended, which
                        // keeps any self contact that loadSelfContact has already added.
                        this.emergencyContacts.addAll(contacts);
                    }, throwable -> {
                        InviteView inviteView = this.view;
                        if (inviteView != null) {
                            inviteView.onError(throwable);
                        }
                    });
            if (disposable != null) {
                AppReducer.getMiddleware().add(disposable);
            }
        }

    }

    /**
     * Removes the self contact with its own request, then sends one removal per held contact that
     * has a non-null id. For example, held ids a and b give two requests zipped together. On
     * success it logs, re-dispatches the bike selection and passes null to both view callbacks to
     * clear contacts and the self contact. With no held contacts the zip emits nothing, so this
     * part sends no completion to the view.
     */
    public final void removeAllEmergencyContacts() {
        this.removeSelfContact();
        Bike bike = this.bike;
        if (bike != null) {
            ArrayList requestList = new ArrayList<>();
            Iterator<InviteModel> iterator = this.emergencyContacts.iterator();

            while (iterator.hasNext()) {
                String id = iterator.next().getId();
                if (id != null) {
                    requestList.add((new InviteService2()).removeEmergencyContact(bike.getId(), id));
                }
            }

            Disposable disposable = io.reactivex.Observable.zip(requestList, args -> kotlin.collections.CollectionsKt.listOf((Object[]) args))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(results -> {
                        timber.log.Timber.d("contacts removed");
                        AppReducer.getStore().dispatch(new BikeSelectAction(bike));
                        InviteView inviteView = this.view;
                        if (inviteView != null) {
                            inviteView.showInvites(null);
                        }

                        inviteView = this.view;
                        if (inviteView != null) {
                            inviteView.onInviteSelected(null);
                        }
                    }, throwable -> {
                        InviteView inviteView = this.view;
                        if (inviteView != null) {
                            inviteView.onError((Throwable) throwable);
                        }
                    });
            if (disposable != null) {
                AppReducer.getMiddleware().add(disposable);
            }
        }

    }

    /**
     * emergencyContacts starts empty so the load callbacks have a list to append to.
     */
    public EmergencyContactPresenter() {
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
        this.user = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
        this.emergencyContacts = new ArrayList<>();
    }
}
