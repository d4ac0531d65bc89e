package com.elnelio.android.ui.model;

import android.graphics.Path;

/**
 * One drawn stroke with the paint it is drawn with; an eraser stroke clears what it covers.
 */
public class DrawPath {
    private final Path path;
    private final int color;
    private final float width;
    private final int opacity;
    private final boolean eraser;

    public DrawPath(Path path, int color, float width, int opacity, boolean eraser) {
        this.path = path;
        this.color = color;
        this.width = width;
        this.opacity = opacity;
        this.eraser = eraser;
    }

    public Path getPath() {
        return path;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public int getOpacity() {
        return opacity;
    }

    public boolean isEraser() {
        return eraser;
    }
}
