/*
 * Checks the troubleshooting screen through the UI. Each test seeds a user with one bike, signs
 * in, launches the app and reaches the screen from the more tab. It then reads each card's status
 * line by its position next to the card's title text. runDiagnosis has to run before any status or
 * Troubleshoot button is read, because it pages past the intro and waits for the bike check to
 * settle.
 */
package com.privalio.troubleshooting.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 76 to 78: troubleshooting opens on its intro pages, runs a diagnosis of the phone, the
 * systems (the status page) and the bike (its health), and a card leads to the help page.
 */
public class TroubleshootingTest extends StartedApp {

    private void openTroubleshooting(String email) {
        int user = backend().addUser(email, "secret1", "Rider");
        // Both bike identifiers come from the email's hash, so every test seeds its own bike.
        // Math.abs keeps the minus sign out of the digit string: a hash of -42 gives "3742".
        backend().addBike(user, "City bike", "FR-" + email.hashCode(), "37" + Math.abs(email.hashCode()), 1);
        signIn(email, "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("Troubleshooting");
    }

    /** Goes through the intro pages, which starts the checks, and waits for the three steps. */
    private void runDiagnosis() {
        // Two taps on the same button page through the intro, and the second one starts the
        // checks.
        tap(R.id.nextButton);
        tap(R.id.nextButton);
        // && binds tighter than ||, so this runs at most 15 idle passes while the Bike line still
        // reads "Queued" or "Checking…" (with the single ellipsis character). Only the Bike card
        // is polled. If it never settles, the loop ends without failing and the assertions catch
        // it.
        for (int i = 0; i < 15 && status("Bike").equals("Queued") || i < 15 && status("Bike").equals("Checking…"); i++) {
            idle();
        }
    }

    /** The status line of the card with this title. */
    private String status(String card) {
        ViewGroup column = (ViewGroup) text(card).getParent();
        // Expects the title, one other view, then the status line in the same parent: a title at
        // index 3 gives its status at index 5.
        return ((TextView) column.getChildAt(column.indexOfChild(text(card)) + 2)).getText().toString();
    }

    @Test
    public void troubleshootingOpensOnItsIntroAndThreeCards() {
        openTroubleshooting("ts-open@example.com");
        assertTrue(shows("Something not working?"));
        assertTrue(shows("Device"));
        assertTrue(shows("System"));
        assertTrue(shows("Bike"));
    }

    @Test
    public void aDiagnosisShowsTheStatusOfEachCard() {
        openTroubleshooting("ts-run@example.com");
        runDiagnosis();
        assertEquals("Issue found", status("Device"));
        assertEquals("No issues", status("System"));
        assertEquals("Issue found", status("Bike"));
    }

    @Test
    public void anOutageOnTheStatusPageIsAnIssueOfTheSystem() {
        // Set before the screen opens, so the diagnosis sees the outage. The finally block
        // restores the operational status even when the assertion fails.
        backend().services.setSystemStatus("major", "Partial outage");
        try {
            openTroubleshooting("ts-outage@example.com");
            runDiagnosis();
            assertEquals("Issue found", status("System"));
        } finally {
            backend().services.setSystemStatus("none", "All Systems Operational");
        }
    }

    @Test
    public void aCardLeadsToTheHelpPageOfItsIssues() {
        openTroubleshooting("ts-help@example.com");
        runDiagnosis();
        ViewGroup deviceCard = (ViewGroup) text("Device").getParent();
        // Four children after the title is where the card's button sits; the assertion below pins
        // that layout.
        View troubleshoot = deviceCard.getChildAt(deviceCard.indexOfChild(text("Device")) + 4);
        assertEquals("Troubleshoot", ((TextView) troubleshoot).getText().toString());
        // Clicks the view directly instead of going through tap, then idles so the navigation to
        // the help page runs.
        troubleshoot.performClick();
        idle();
        assertTrue(shows("Turn Bluetooth on."));
    }
}
