// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: values of a data source's fields over a time interval.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Value[] values;
    private long startTimeNanos;
    private long endTimeNanos;

    private DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        List<Field> fields = dataSource.getDataType().getFields();
        this.values = new Value[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(fields.get(i).getFormat());
        }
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

    public Value getValue(Field field) {
        return values[getDataType().indexOf(field)];
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DataPoint{");
        List<Field> fields = getDataType().getFields();
        for (int i = 0; i < values.length; i++) {
            sb.append(fields.get(i).getName()).append('=').append(values[i]).append(' ');
        }
        return sb.append('@').append(startTimeNanos).append('-').append(endTimeNanos).append(' ')
                .append(dataSource.getStreamIdentifier()).append('}').toString();
    }

    public static final class Builder {
        private final DataPoint point;
        private boolean built;

        private Builder(DataSource dataSource) {
            point = new DataPoint(dataSource);
        }

        public Builder setField(Field field, float value) {
            checkNotBuilt();
            point.values[point.getDataType().indexOf(field)].setFloat(value);
            return this;
        }

        public Builder setField(Field field, int value) {
            checkNotBuilt();
            point.values[point.getDataType().indexOf(field)].setInt(value);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            checkNotBuilt();
            point.startTimeNanos = timeUnit.toNanos(startTime);
            point.endTimeNanos = timeUnit.toNanos(endTime);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit timeUnit) {
            return setTimeInterval(timestamp, timestamp, timeUnit);
        }

        /** Refuses a point without a time or with its end before its start. */
        public DataPoint build() {
            checkNotBuilt();
            if (point.endTimeNanos <= 0) {
                throw new IllegalStateException("DataPoint needs a timestamp or time interval");
            }
            if (point.startTimeNanos > point.endTimeNanos) {
                throw new IllegalStateException("DataPoint start time is after its end time");
            }
            built = true;
            return point;
        }

        private void checkNotBuilt() {
            if (built) {
                throw new IllegalStateException("DataPoint#build should not be called multiple times.");
            }
        }
    }
}
