/*
 * Checks and requests Android runtime permissions and turns the system's answer into a
 * PermissionResult callback. An ask method stores the requested names and the callback, then
 * requests only the missing ones, through the fragment if one was given and otherwise through the
 * activity. When nothing is missing it calls permissionGranted at once. The host must forward its
 * result to onRequestPermissionsResult, which reports granted, denied or forever denied to the
 * callback stored by the latest ask. Below API 23 every permission counts as granted.
 */
package com.elnelio.android.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PermissionUtil {

    public Context mContext;

    //This param is used when PermissionUtils is used in Fragment, else activity will be used.
    public Fragment fragmentInstance;

    /**
     * Request code sent with every request; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    private final int KEY_PERMISSION = 200;
    private PermissionResult permissionResult;
    private String[] permissionsAsk;

    public PermissionUtil(Context mContext, Fragment fragmentInstance) {
        this.mContext = mContext;
        this.fragmentInstance = fragmentInstance;
    }

    /**
     * Checks if Corresponding permission is granted
     *
     */
    public boolean isPermissionGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if Corresponding permission is granted
     *
     */
    public boolean isPermissionsGranted(Context context, String[] permissions) {

        boolean permissionsGranted;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        permissionsGranted = true;

        // The loop does not stop early: the result is false if any permission is missing, and true
        // for an empty array.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false;
            }
        }

        return permissionsGranted;
    }

    /**
     * Requests permission
     *
     */
    public void askCompactPermission(String permission, PermissionResult permissionResult) {
        // Replaces any earlier request's names and callback, so only the latest ask receives the
        // result.
        permissionsAsk = new String[]{permission};
        this.permissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }

    /**
     * Requests permissions
     *
     */
    public void askCompactPermissions(String[] permissions, PermissionResult permissionResult) {
        this.permissionsAsk = permissions;
        this.permissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }

    // Proceed ahead with the permission requests
    private void internalRequestPermission(String[] permissions) {

        ArrayList<String> permissionToRequest = new ArrayList<>();

        for(int i = 0; i < permissions.length; i++) {
            if(!isPermissionGranted(mContext, permissions[i])) {
                permissionToRequest.add(permissions[i]);
            }
        }

        // With nothing missing no system dialog appears; the callback fires right away and
        // onRequestPermissionsResult is not involved.
        if(permissionToRequest.isEmpty()) {
            if(permissionResult != null) {
                permissionResult.permissionGranted();
            }
        } else {

            String[] permissionsNeeded = new String[permissionToRequest.size()];
            permissionsNeeded = permissionToRequest.toArray(permissionsNeeded);

            if(fragmentInstance != null) {
                fragmentInstance.requestPermissions(permissionsNeeded, KEY_PERMISSION);
            } else {
                // Without a fragment, mContext must be an AppCompatActivity or this cast throws.
                ActivityCompat.requestPermissions((AppCompatActivity) mContext, permissionsNeeded, KEY_PERMISSION);
            }
        }
    }

    // Open settings to proceed ahead for the corresponding permission
    public void openSettingsApp(Context context) {
        if(context != null) {
            // Opens this app's details page in system settings, where the user can grant a
            // permission that was denied for good.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                mContext.startActivity(intent);
            }
        } else{
            LogUtil.errorLog("JonMeetingFragment", "context is null" );
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case KEY_PERMISSION: {
                List<String> getPermissionsDeniedList = new LinkedList<String>();

                boolean isPermissionGranted = grantResults.length > 0;
                // If grantResults is empty, the request was interrupted and nothing counts as granted.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // Relies on permissions and grantResults being parallel arrays, as the
                        // framework delivers them.
                        getPermissionsDeniedList.add(permissions[i]);
                        isPermissionGranted = false;
                    }
                }
                if (permissionResult != null) {
                    if (isPermissionGranted) {
                        permissionResult.permissionGranted();
                    } else {
                        boolean shouldRationalePermission = false;
                        for (String permission : getPermissionsDeniedList) {
                            // A denied permission with no rationale to show counts as forever
                            // denied; the first such permission reports permissionForeverDenied
                            // and ends the loop, so only one callback fires.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) mContext, permission)) {
                                permissionResult.permissionForeverDenied();
                                shouldRationalePermission = true;
                                break;
                            }
                        }

                        // Every denied permission still allows a rationale, so the user can be
                        // asked again.
                        if (!shouldRationalePermission) {
                            permissionResult.permissionDenied();
                        }
                    }
                }
                break;
            }
        }
    }
}
