// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: a session and the data sets recorded in it, to be inserted together.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SessionInsertRequest {
    private final Session session;
    private final List<DataSet> dataSets;

    private SessionInsertRequest(Session session, List<DataSet> dataSets) {
        this.session = session;
        this.dataSets = Collections.unmodifiableList(new ArrayList<>(dataSets));
    }

    public Session getSession() {
        return session;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public static final class Builder {
        private Session session;
        private final List<DataSet> dataSets = new ArrayList<>();

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        /** A data set is taken once, and its points must lie within the session. */
        public Builder addDataSet(DataSet dataSet) {
            if (dataSet == null) {
                throw new IllegalArgumentException("Must specify a valid data set.");
            }
            for (DataSet added : dataSets) {
                if (added.getDataSource().equals(dataSet.getDataSource())) {
                    throw new IllegalArgumentException("Data set for this data source " + dataSet.getDataSource()
                            + " is already added.");
                }
            }
            dataSets.add(dataSet);
            return this;
        }

        public SessionInsertRequest build() {
            if (session == null) {
                throw new IllegalStateException("Must specify a valid session.");
            }
            if (session.isOngoing()) {
                throw new IllegalStateException("Must specify a valid end time, cannot insert a continuing session.");
            }
            long start = session.getStartTime(TimeUnit.MILLISECONDS);
            long end = session.getEndTime(TimeUnit.MILLISECONDS);
            for (DataSet dataSet : dataSets) {
                for (DataPoint point : dataSet.getDataPoints()) {
                    if (point.getStartTime(TimeUnit.MILLISECONDS) < start || point.getEndTime(TimeUnit.MILLISECONDS) > end) {
                        throw new IllegalStateException("Data point " + point + " does not lie within the session " + session);
                    }
                }
            }
            return new SessionInsertRequest(session, dataSets);
        }
    }
}
