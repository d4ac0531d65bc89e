package com.elnelio.android;

// use this interface for feature flags or build flavouring
public interface FeatureConstants {
    // use this if you are enabling any feature for specific launch
    // remember to remove flag after feature is enabled for user
    boolean ENABLE_FEATURE_PRIVATE_ROOM = true;
    /**
     * Compile-time constants, so code guarded by a false flag is not compiled in.
     */
    boolean ENABLE_FEATURE_MEETING_SECURITY_PIN= true;
    boolean ENABLE_FEATURE_MULTIPLE_PLAN_OF_LICENSE= true;
}
