package com.elnelio.android.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.elnelio.android.R;

/**
 * Screen sizes in pixels for laying out the conference tiles.
 */
public final class ScreenDimensionUtil {
    /**
     * Height of the conference header with the recording bar below it, as the conference screen
     * last laid it out.
     */
    private static int mConferenceHeaderHeight;

    private ScreenDimensionUtil() {
    }

    public static int getDeviceScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen height less the status bar and the conference header: the height the tiles
     * share.
     */
    public static int calculateRealContentHeight(Context context) {
        Resources resources = context.getResources();
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
        return resources.getDisplayMetrics().heightPixels - statusBarHeight
                - resources.getDimensionPixelSize(R.dimen.conference_screen_header_height);
    }

    public static int getmConferenceHeaderHeight() {
        return mConferenceHeaderHeight;
    }

    public static void setmConferenceHeaderHeight(int conferenceHeaderHeight) {
        mConferenceHeaderHeight = conferenceHeaderHeight;
    }
}
