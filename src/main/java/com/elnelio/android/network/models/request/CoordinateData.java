/*
 * Mutable pair of float coordinates built from x then y; the setters take long values, which widen
 * to float on assignment.
 */
package com.elnelio.android.network.models.request;

public class CoordinateData {
    private float y;

    private float x;

    public CoordinateData(float x, float y) {
        this.x=x;
        this.y=y;
    }

    public void setXCoordinate(long x) {
        this.x=x;
    }

    public float getX() {
        return x;
    }

    public void setYCoordinate(long y) {
        this.y=y;

    }

    public float getY() {
        return y;
    }
}
