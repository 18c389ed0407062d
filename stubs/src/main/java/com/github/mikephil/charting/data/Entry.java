// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), written from the app's callers:
// one (x, y) value of a data set.
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {
    private float x = 0f;

    public Entry() {
    }

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public Entry(float x, float y, Object data) {
        super(y, data);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public Entry copy() {
        return new Entry(x, getY(), getData());
    }

    /**
     * Values within 0.00001 count as equal here; the library's tolerance is far smaller, nearly
     * exact.
     */
    public boolean equalTo(Entry e) {
        return e != null && e.getData() == getData() && Math.abs(e.x - x) <= 0.00001f
                && Math.abs(e.getY() - getY()) <= 0.00001f;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
