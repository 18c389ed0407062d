/*
 * Exercises bike sharing from the owner's side. owner creates a user and a bike, openSharing signs
 * in and opens "Share your bike" from the More tab, and link reads the invite link on screen. The
 * tests compare that link with the backend's invite code, make a new code and revoke it, and
 * accept or deny a friend's request, reading the invite status back from the backend.
 */
package com.privalio.invite.fragment;

import android.view.View;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 59 and 60: the owner shares the bike through an invite link and answers friends' requests. */
public class InviteTest extends StartedApp {

    private int owner(String email, String frame) {
        int user = backend().addUser(email, "secret1", "Owner");
        // The last argument of addBike is 2 here, as it is for the subscription owners.
        return backend().addBike(user, "City bike", frame, "35000" + Math.abs(frame.hashCode()), 2);
    }

    private void openSharing(String email) {
        signIn(email, "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("Share your bike");
    }

    private String link() {
        // The view is read afresh on every call, so after a tap it returns the link currently
        // shown.
        return ((android.widget.TextView) activity.findViewById(R.id.inviteLinkTextView)).getText().toString();
    }

    @Test
    public void anOwnerWithoutFriendsSharesALinkAndMakesANewOne() {
        int bike = owner("sharer@example.com", "INV-5901");
        String first = backend().bikes.getInviteCode(bike);
        openSharing("sharer@example.com");
        // The shown link must end with "/invite/" followed by the backend's current code.
        assertTrue(link().endsWith("/invite/" + first));

        tapRow(string(R.string.invite_new_link));
        // The code is read again after the tap; it must differ from the first and the link must
        // follow it.
        String second = backend().bikes.getInviteCode(bike);
        assertNotEquals(first, second);
        assertTrue(link().endsWith("/invite/" + second));

        tapRow(string(R.string.invite_revoke_link));
        // A revoked link leaves the bike with no invite code.
        assertNull(backend().bikes.getInviteCode(bike));
    }

    @Test
    public void theOwnerAcceptsAFriendsRequest() throws Exception {
        int bike = owner("lender@example.com", "INV-6001");
        int friend = backend().addUser("borrower@example.com", "secret1", "Borrower");
        // The request is made with the bike's current code before the owner opens sharing, so it
        // is already listed when the screen loads.
        backend().bikes.requestInvite(friend, backend().bikes.getInviteCode(bike));
        openSharing("lender@example.com");
        assertTrue(shows("Borrower"));

        tap(R.id.acceptTextView);
        assertEquals("accepted", backend().bikes.getInvite(bike, friend).get("invite_status").getAsString());
    }

    @Test
    public void theOwnerDeniesAFriendsRequest() throws Exception {
        int bike = owner("refuser@example.com", "INV-6002");
        int friend = backend().addUser("asker@example.com", "secret1", "Asker");
        backend().bikes.requestInvite(friend, backend().bikes.getInviteCode(bike));
        openSharing("refuser@example.com");
        // Deny is tapped by its text, while accept above is tapped by its view id.
        tap(string(R.string.friend_request_deny));
        assertEquals("denied", backend().bikes.getInvite(bike, friend).get("invite_status").getAsString());
    }
}
