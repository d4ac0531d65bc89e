/*
 * Mutable holder for a shared screen's size, as a PointF, and its status bar height.
 */
package com.elnelio.android.network.models.response;

import android.graphics.PointF;

public class SharedScreenDetails {
    public PointF widthHeight=null;
    public int statusBarHeight;
}
