/*
 * Handles invites linking users to a bike. Listing and fetching invites only call the server for
 * the bike's owner; other users get mock results. Status changes go through one patch call with a
 * different status string. The invite code can be read, reset or deleted through the bike's
 * endpoints.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.InviteStatus;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class InviteService {

    /**
     * The status is appended to a filter expression. For example, status "open" becomes
     * "or;invite_status;eq;open".
     */
    private final Observable<Envelope<List<InviteModel>>> fetchInvites(Bike bike, String status) {
        // non-owners get a mock result instead of a request
        if (!bike.isOwner()) {
            return new InviteModel().mockPaginatedInvite();
        }

        return RestService.configurator.getCalls().fetchLinkedUsers(bike.getId(),
                "or;invite_status;eq;" + status);
    }

    /**
     * Mirrors fetchInvites: owners get the server's record, and non-owners get a mock invite
     * without any request.
     */
    public final Observable<InviteModel> fetchInvite(Bike bike, String inviteId) {
        return bike.isOwner()
                ? RestService.configurator.getCalls().fetchSingleUser(
                bike.getId(), inviteId)
                : new InviteModel().mockInvite();
    }

    /**
     * Used by the reset call, whose response is a Bike; it reads the same URI field as
     * inviteCodeUriOf.
     */
    private static final String inviteCodeOf(Bike it) {
        return it.getInviteCodeUri();
    }

    private static final String inviteCodeUriOf(Bike it) {
        return it.getInviteCodeUri();
    }

    public final Observable<InviteModel> revokeInvite(Bike bike, String inviteId) {
        // Revoke, accept and deny all use patchLinkedUserStatus and differ only in the status
        // string sent.
        return RestService.configurator.getCalls().patchLinkedUserStatus(bike.getId(),
                inviteId, new InviteStatus("revoked"));
    }

    public final Observable<String> resetInviteCode2(int bikeId) {
        return RestService.configurator.getCalls().resetInviteCode(bikeId).map(InviteService::inviteCodeOf);
    }

    public final Completable deleteInviteCode2(int bikeId) {
        return RestService.configurator.getCalls().deleteInviteCode(bikeId);
    }

    public final Observable<InviteModel> acceptInvite(Bike bike, String inviteId) {
        return RestService.configurator.getCalls().patchLinkedUserStatus(bike.getId(),
                inviteId, new InviteStatus("accepted"));
    }

    public final Observable<InviteModel> denyInvite(Bike bike, String inviteId) {
        return RestService.configurator.getCalls().patchLinkedUserStatus(bike.getId(),
                inviteId, new InviteStatus("denied"));
    }

    public final Observable<String> fetchInviteCode(int bikeId) {
        // There is no dedicated code endpoint here, so the whole bike is fetched and only its
        // invite code URI is kept.
        return RestService.configurator.getCalls().fetchBikeWithId(bikeId)
                .map(InviteService::inviteCodeUriOf);
    }

    public final Observable<Envelope<List<InviteModel>>> fetchAcceptedInvites(Bike bike) {
        return fetchInvites(bike, "accepted");
    }
    public final Observable<Envelope<List<InviteModel>>> fetchOpenInvites(Bike bike) {
        return fetchInvites(bike, "open");
    }
}
