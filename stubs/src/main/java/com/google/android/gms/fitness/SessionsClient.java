// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers. Google's servers can't be had: inserted sessions and their data sets are kept in memory
// for this process, and reads answer from them. Tasks come from the real play-services-tasks.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SessionsClient {
    /** Sessions inserted in this process, in insertion order, with their data sets. */
    private static final Map<Session, List<DataSet>> STORE = new LinkedHashMap<>();

    private final GoogleSignInAccount account;

    SessionsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }

    /** Keeps the session and its data sets; a session with the same identifier is replaced. */
    public Task<Void> insertSession(SessionInsertRequest request) {
        synchronized (STORE) {
            Session session = request.getSession();
            Session old = null;
            for (Session stored : STORE.keySet()) {
                if (stored.getIdentifier() != null && stored.getIdentifier().equals(session.getIdentifier())) {
                    old = stored;
                    break;
                }
            }
            if (old != null) {
                STORE.remove(old);
            }
            STORE.put(session, new ArrayList<>(request.getDataSets()));
        }
        // The task is already complete on return, while the library's completes later, after a
        // server call.
        return Tasks.forResult(null);
    }

    /**
     * The kept sessions that overlap the request's interval (and have its identifier or name, if it
     * names one), each with its data sets of the requested types.
     */
    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<Session> sessions = new ArrayList<>();
        Map<Session, List<DataSet>> dataSets = new LinkedHashMap<>();
        synchronized (STORE) {
            for (Map.Entry<Session, List<DataSet>> entry : STORE.entrySet()) {
                Session session = entry.getKey();
                long sessionStart = session.getStartTime(TimeUnit.MILLISECONDS);
                long sessionEnd = session.isOngoing() ? Long.MAX_VALUE : session.getEndTime(TimeUnit.MILLISECONDS);
                if (sessionStart > end || sessionEnd < start) {
                    continue;
                }
                if (request.getSessionId() != null && !request.getSessionId().equals(session.getIdentifier())) {
                    continue;
                }
                if (request.getSessionName() != null && !request.getSessionName().equals(session.getName())) {
                    continue;
                }
                sessions.add(session);
                List<DataSet> sets = new ArrayList<>();
                for (DataSet set : entry.getValue()) {
                    if (request.getDataTypes().contains(set.getDataType())) {
                        sets.add(set);
                    }
                }
                dataSets.put(session, sets);
            }
        }
        return Tasks.forResult(new SessionReadResponse(sessions, dataSets));
    }

    /** Stand-in's test hook: forgets every kept session. */
    static void clearStore() {
        synchronized (STORE) {
            STORE.clear();
        }
    }
}
