// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: the data points of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("DataSource should be specified");
        }
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource.getStreamIdentifier() + " " + dataPoints + "}";
    }

    public static final class Builder {
        private final DataSet dataSet;
        private boolean built;

        private Builder(DataSource dataSource) {
            dataSet = new DataSet(dataSource);
        }

        /** Only points from this set's data source are taken. */
        public Builder add(DataPoint dataPoint) {
            if (built) {
                throw new IllegalStateException("DataSet#build() should only be called once.");
            }
            if (!dataPoint.getDataSource().equals(dataSet.dataSource)) {
                throw new IllegalArgumentException("Conflicting data sources found " + dataPoint.getDataSource()
                        + " vs " + dataSet.dataSource);
            }
            dataSet.dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            if (built) {
                throw new IllegalStateException("DataSet#build() should only be called once.");
            }
            built = true;
            return dataSet;
        }
    }
}
