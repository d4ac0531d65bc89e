package basic.framework.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import basic.framework.R;
import basic.framework.storage.InstallationIdPreference;

/**
 * Static helpers for device, OS, carrier and installation details.
 */
public final class DeviceUtils {

    public static final String NO_CARRIER = "NO_CARRIER";

    /**
     * Returns whether device is a phone or a tablet.
     * N.B: Using this for deciding what UI to show is very bad. USe {@link android.util.DisplayMetrics} or {@link android.content.res.Configuration} for that.
     *
     * @param context Cannot be <code>null</code>
     * @return <code>true</code> if device is a phone, <code>false</code> if it is a tablet
     */
    public static boolean isPhone(Context context) {
        // Value comes from the R.bool.is_phone resource, so it follows whatever resource
        // qualifiers define it. isTablet is always its exact negation.
        return context.getResources().getBoolean(R.bool.is_phone);
    }

    /**
     * Returns whether device is a phone or a tablet.
     * N.B: Using this for deciding what UI to show is very bad. USe {@link android.util.DisplayMetrics} or {@link android.content.res.Configuration} for that.
     *
     * @param context Cannot be <code>null</code>
     * @return <code>true</code> if device is a tablet, <code>false</code> if it is a phone
     */
    public static boolean isTablet(Context context) {
        return !context.getResources().getBoolean(R.bool.is_phone);
    }

    /**
     * Get the end-user-visible name for the device.
     */
    public static final synchronized String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer when the model already starts with it. For example,
        // manufacturer "google" and model "Pixel" give "Google Pixel".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Get the OS version.
     */
    public static final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Null or empty input gives "". Only the first character is uppercased and the rest is
     * unchanged, so "lg" becomes "Lg".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Gets the current carrier.
     * @param context activity context.
     */
    public static final String getCarrier(Context context) {
        Object telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null service fails the instanceof check as well. Any context without a
        // TelephonyManager yields NO_CARRIER.
        if (telephonyService != null &&
                telephonyService instanceof TelephonyManager) {
            return ((TelephonyManager) telephonyService).getNetworkOperatorName();
        }
        return NO_CARRIER;
    }

    /**
     * Gets the installation id.
     * @param context the activity context
     * @return Installation id string.
     */
    public static String getInstallationId(Context context) {
        return InstallationIdPreference.getInstallationId(context);
    }
}
