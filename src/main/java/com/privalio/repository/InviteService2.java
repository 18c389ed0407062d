/*
 * Derives emergency-contact views from a bike's accepted invites and changes an invite's
 * emergency-contact flag. Reads go through InviteService.fetchAcceptedInvites and are mapped
 * either to the first flagged invite or to all flagged invites. Writes go through
 * updateEmergencyContactStatus, which sends an is_emergency_contact map to the REST calls.
 * addEmergencyContact chains the read before the write.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class InviteService2 {

    /**
     * Linear scan that stops at the first invite whose isEmergencyContact is true. An empty list,
     * or a list with no flagged invite, leaves candidate null.
     */
    private static final InviteModel findEmergencyContact(Envelope<List<InviteModel>> it) {
        Iterator<InviteModel> iterator = it.getData().iterator();
        InviteModel candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!candidate.isEmergencyContact());

        InviteModel model = candidate;
        if (model != null) {
            return model;
        } else {
            // Kotlin default-arguments constructor: an empty invite
            return new InviteModel();
        }
    }

    /**
     * Keeps the input order and every flagged invite, so duplicates stay. With none flagged it
     * returns an empty list, not null.
     */
    private static final List filterEmergencyContacts(Envelope<List<InviteModel>> it) {
        List<InviteModel> data = it.getData();
        ArrayList destination = new ArrayList();
        for (Object element : data) {
            if (((InviteModel) element).isEmergencyContact()) {
                destination.add(element);
            }
        }
        return destination;
    }

    private static final Observable<InviteModel> setEmergencyFromInvite(InviteService2 service, Bike bike, String inviteId, InviteModel invite) {
        return service.updateEmergencyContactStatus(bike.getId(), inviteId, true);
    }

    public final Observable<InviteModel> fetchEmergencyContact2(Bike bike) {
        Observable<InviteModel> flatMap = (new InviteService())
                .fetchAcceptedInvites(bike)
                .map(it ->
                        findEmergencyContact(it));
        return flatMap;
    }

    public final Observable<List<InviteModel>> fetchEmergencyContacts(Bike bike) {
        Observable<List<InviteModel>> map = (new InviteService())
                .fetchAcceptedInvites(bike)
                .map(it ->
                        filterEmergencyContacts(it));
        return map;
    }

    /**
     * Clears the flag on the server by sending false for this invite on the given bike.
     */
    public final Observable<InviteModel> removeEmergencyContact(int bikeId, String inviteId) {
        return this.updateEmergencyContactStatus(bikeId, inviteId, false);
    }

    public final Observable<InviteModel> addEmergencyContact(Bike bike, String inviteId) {
        InviteService2 serv = this;
        // The update for inviteId is sent only after the emergency-contact fetch emits. If that
        // fetch errors, the error passes through and no update is sent.
        Observable flatMap = this.fetchEmergencyContact2(bike)
                .flatMap(it ->
                        serv.setEmergencyFromInvite(serv, bike, inviteId, it));
        return flatMap;
    }

    public final Observable<InviteModel> updateEmergencyContactStatus(int bikeId, String inviteId, boolean status) {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("is_emergency_contact", status);
        return RestService.configurator.getCalls().setEmergencyContactStatus(bikeId, inviteId, params);
    }
}
