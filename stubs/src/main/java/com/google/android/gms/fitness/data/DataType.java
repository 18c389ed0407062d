// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: a kind of fitness data, with its fields and the OAuth scope area it belongs to.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {
    /**
     * Only these four types exist in this stub; the library's DataType defines many more, such as
     * heart rate and weight.
     */
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", "activity", Field.FIELD_CALORIES);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", "location", Field.FIELD_DISTANCE);
    public static final DataType TYPE_SPEED = new DataType("com.google.speed", "location", Field.FIELD_SPEED);
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "activity", Field.FIELD_STEPS);

    private final String name;
    private final String scopeArea;
    private final List<Field> fields;

    private DataType(String name, String scopeArea, Field... fields) {
        this.name = name;
        this.scopeArea = scopeArea;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    /** The index of a field of this type; a field that is not one of them is refused. */
    public int indexOf(Field field) {
        int index = fields.indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " is not a field of " + name);
        }
        return index;
    }

    /** "activity", "location" or "body": the fitness scope that covers this type. */
    public String getScopeArea() {
        return scopeArea;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DataType{").append(name).append(fields).append('}');
        return sb.toString();
    }
}
