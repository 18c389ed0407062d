// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: the value of one field of a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private boolean set;
    private float floatValue;
    private int intValue;

    Value(int format) {
        this.format = format;
    }

    /**
     * Package-private here, so only DataPoint.Builder sets values; the library's setFloat and
     * setInt are public, though deprecated in favour of DataPoint.Builder.setField.
     */
    void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        floatValue = value;
        set = true;
    }

    void setInt(int value) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        intValue = value;
        set = true;
    }

    public boolean isSet() {
        return set;
    }

    public int getFormat() {
        return format;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return floatValue;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return intValue;
    }

    @Override
    public String toString() {
        if (!set) {
            return "unset";
        }
        return format == Field.FORMAT_FLOAT ? String.valueOf(floatValue) : String.valueOf(intValue);
    }
}
