package com.elnelio.android.flavors;

import com.elnelio.android.BuildConfig;

/**
 * Each check compares an enum constant's name with the build's flavour, BuildConfig.FLAVOR.
 */
public final class FlavorHelper {

    /**
     * Is this DEV flavour
     *
     * @return Is this DEV Flavour
     */
    public static boolean isDev() {
        return Flavor.dev.name().equals(BuildConfig.FLAVOR);
    }

    /**
     * Is this Stage flavour
     *
     * @return Is this Stage flavour
     */
    public static boolean isStage() {
        return Flavor.stage.name().equals(BuildConfig.FLAVOR);
    }

    /**
     * Does this belong to QA Flavor
     *
     * @return Is this QA flavour
     */
    public static boolean isQa() {
        return Flavor.qa.name().equals(BuildConfig.FLAVOR);
    }

    /**
     * Is this live production build
     *
     * @return Is this production flavour
     */
    public static boolean isProd() {
        return Flavor.prod.name().equals(BuildConfig.FLAVOR);
    }

    /**
     * Is this any non production build
     *
     * @return Is this not the production flavour
     */
    public static boolean isNonProduction() {
        return !Flavor.prod.name().equals(BuildConfig.FLAVOR);
    }
}
