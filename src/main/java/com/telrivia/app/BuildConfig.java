package com.telrivia.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telrivia.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "0.1.45";
  // This controls whether the New Architecture is enabled.
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;

  public static final boolean IS_HERMES_ENABLED = true;

  // This controls whether Firebase Cloud Messaging (FCM) is enabled.
  public static final boolean FCM_ENABLED = true;
}
