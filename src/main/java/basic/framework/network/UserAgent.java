/*
 * Builds a user-agent string of semicolon-separated name:value pairs, such as
 * "OS:Android;OS-version:…;Device-Name:…;App-version:…;App-versionCode:…", from device details and
 * an app-supplied version source.
 */
package basic.framework.network;

import basic.framework.utils.DeviceUtils;

public class UserAgent {
    /**
     * Synchronized on the class, so concurrent callers build the string one at a time, each with a
     * new builder.
     */
    public static synchronized String getUserAgent(AppVersionInterface appVersionInterface) {
        StringBuilder userAgent = new StringBuilder("OS:").append("Android");
        userAgent.append(";");
        userAgent.append("OS-version:").append(DeviceUtils.getOsVersion());

        userAgent.append(";");
        userAgent.append("Device-Name:").append(DeviceUtils.getDeviceName());
        userAgent.append(";");
        userAgent.append("App-version:").append(appVersionInterface.getAppVersion());
        userAgent.append(";");
        userAgent.append("App-versionCode:").append(appVersionInterface.getAppVersionCode());
        return userAgent.toString();
    }

    /**
     * Supplies the app version name and code that end the string.
     */
    public interface AppVersionInterface {
        String getAppVersion();

        int getAppVersionCode();
    }
}
