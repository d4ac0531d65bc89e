/*
 * Build flavour names; FlavorHelper compares each constant's name() with BuildConfig.FLAVOR.
 */
package com.elnelio.android.flavors;

public enum Flavor {
    prod,
    dev,
    stage,
    qa,
}
