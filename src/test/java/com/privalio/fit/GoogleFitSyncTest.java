/*
 * Checks that rides reach Google Fit. A connected rider is granted activity recognition, signed in
 * and launched. The dashboard is then left and re-entered so the rides card starts with its rides
 * loaded. The last day's distance sessions are then read back through the Fitness sessions client,
 * expecting one session that carries the ride's distance.
 */
package com.privalio.fit;

import android.Manifest;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.privalio.d.ui.MapJobs;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 45: the rides the dashboard shows go to Google Fit, once the rider lets the app see its activity. */
public class GoogleFitSyncTest extends MapJobs {

    @Test
    public void theRidesCardSyncsTheRidesToGoogleFit() throws Exception {
        // Clears Fit's stored sessions so sessions written by earlier tests are not counted.
        Fitness.clearStandInStore();
        connectedRider("fit45@example.com", "FR-4501");
        // Granted before sign-in and launch, so the permission is already there when the app
        // starts.
        shadowOf(application()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        signIn("fit45@example.com", "secret1");
        launch();
        // the rides card passes the rides on when it starts with them loaded
        leaveAndReturn();
        long now = System.currentTimeMillis();
        // The read covers the DAY milliseconds up to now and asks only for distance deltas.
        // getResult is called at once, so the task has to be complete already, otherwise
        // Task.getResult throws.
        SessionReadResponse fit = (Fitness.getSessionsClient(application(), GoogleSignIn.getAccountForExtension(application(), FitnessOptions.builder().build()))
                .readSession(new SessionReadRequest.Builder().setTimeInterval(now - DAY, now, TimeUnit.MILLISECONDS)
                        .read(DataType.TYPE_DISTANCE_DELTA).build())).getResult();
        List<Session> sessions = fit.getSessions();
        assertEquals(1, sessions.size());
        // the ride's distance as the backend computed it
        assertEquals(1302.8f, fit.getDataSet(sessions.get(0)).get(0).getDataPoints().get(0).getValue(Field.FIELD_DISTANCE).asFloat(), 0.1f);
    }
}
