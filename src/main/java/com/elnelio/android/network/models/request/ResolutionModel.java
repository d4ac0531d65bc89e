/*
 * Plain pair of int sides with getters and setters; nothing checks the values, so zero or negative
 * sizes are kept as given.
 */
package com.elnelio.android.network.models.request;

/**
 * One video resolution. Both sides read 0 until set.
 */
public class ResolutionModel {

    private int height;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
