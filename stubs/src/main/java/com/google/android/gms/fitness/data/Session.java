// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: a named activity over a time interval, found again by its identifier.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Unlike the library's Session, which compares sessions by their fields, this stub keeps Object's
 * identity for equals and hashCode, so two sessions built with the same values are not equal and a
 * different instance is not found by a list or map lookup.
 */
public final class Session {
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;
    private final long startTimeMillis;
    private final long endTimeMillis;

    private Session(Builder builder) {
        this.name = builder.name;
        this.identifier = builder.identifier;
        this.description = builder.description;
        this.activity = builder.activity;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getDescription() {
        return description;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isOngoing() {
        return endTimeMillis == 0;
    }

    @Override
    public String toString() {
        return "Session{" + identifier + " " + name + " " + activity + " " + startTimeMillis + "-" + endTimeMillis + "}";
    }

    public static final class Builder {
        private String name;
        private String identifier;
        private String description = "";
        private String activity = "unknown";
        private long startTimeMillis;
        private long endTimeMillis;

        public Builder setName(String name) {
            if (name != null && name.length() > 100) {
                throw new IllegalArgumentException("Session name cannot exceed 100 characters");
            }
            this.name = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setDescription(String description) {
            if (description != null && description.length() > 1000) {
                throw new IllegalArgumentException("Session description cannot exceed 1000 characters");
            }
            this.description = description;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            if (time <= 0) {
                throw new IllegalStateException("Start time should be positive.");
            }
            this.startTimeMillis = timeUnit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            if (time < 0) {
                throw new IllegalStateException("End time should be positive.");
            }
            this.endTimeMillis = timeUnit.toMillis(time);
            return this;
        }

        /** Needs a start time, and an end time not before it; without an identifier one is made. */
        public Session build() {
            if (startTimeMillis <= 0) {
                throw new IllegalStateException("Start time should be specified.");
            }
            if (endTimeMillis != 0 && endTimeMillis < startTimeMillis) {
                throw new IllegalStateException("End time should be later than start time.");
            }
            if (identifier == null) {
                identifier = (name == null ? "" : name) + startTimeMillis;
            }
            return new Session(this);
        }
    }
}
