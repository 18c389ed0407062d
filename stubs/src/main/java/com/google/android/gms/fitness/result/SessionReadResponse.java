// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: the sessions a read found and, per session, the data sets of the requested types.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SessionReadResponse {
    private final List<Session> sessions;
    private final Map<Session, List<DataSet>> dataSets;

    public SessionReadResponse(List<Session> sessions, Map<Session, List<DataSet>> dataSets) {
        this.sessions = Collections.unmodifiableList(new ArrayList<>(sessions));
        this.dataSets = dataSets;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    /** The data sets read for a session that this response holds. */
    public List<DataSet> getDataSet(Session session) {
        if (!sessions.contains(session)) {
            throw new IllegalArgumentException("Attempting to read data for session " + session.getName()
                    + " which was not returned");
        }
        List<DataSet> sets = dataSets.get(session);
        return sets == null ? Collections.<DataSet>emptyList() : Collections.unmodifiableList(sets);
    }

    public List<DataSet> getDataSet(Session session, DataType dataType) {
        List<DataSet> result = new ArrayList<>();
        for (DataSet set : getDataSet(session)) {
            if (set.getDataType().equals(dataType)) {
                result.add(set);
            }
        }
        return result;
    }
}
