package com.elnelio.android;

/**
 * Build constants, as Android's build writes them for the prod flavor's release build (the
 * values App passes to BasicFramework.init).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.meetingapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 600000;
  public static final String VERSION_NAME = "6.0.0";
}
