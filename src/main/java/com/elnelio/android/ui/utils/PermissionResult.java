/*
 * Callback for the three outcomes PermissionUtil reports after a permission request.
 */
package com.elnelio.android.ui.utils;

public interface PermissionResult {
    void permissionGranted();
    void permissionDenied();
    void permissionForeverDenied();
}
