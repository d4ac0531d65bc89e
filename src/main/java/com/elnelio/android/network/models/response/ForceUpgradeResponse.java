/*
 * Holds app version information: the latest version, whether an upgrade is forced, the last
 * forced-upgrade version and the app type. Each value has a getter and a setter. Fields are
 * declared after the accessors, which has no effect in Java.
 */
package com.elnelio.android.network.models.response;

public class ForceUpgradeResponse {


    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isForceUpgrade() {
        return isForceUpgrade;
    }

    /**
     * Writes the isForceUpgrade field. The isForceUpgrade getter reads it, so the field and the
     * getter share one name.
     */
    public void setForceUpgrade(boolean forceUpgrade) {
        isForceUpgrade = forceUpgrade;
    }

    public String getLastForceUpgradeVersion() {
        return lastForceUpgradeVersion;
    }

    public void setLastForceUpgradeVersion(String lastForceUpgradeVersion) {
        this.lastForceUpgradeVersion = lastForceUpgradeVersion;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

// variables
    private String latestVersion ;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean isForceUpgrade ;
    private String lastForceUpgradeVersion ;
    private String appType ;



}
