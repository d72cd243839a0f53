package com.cylanix.libs.geolocationsdk.react;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.cylanix.libs.geolocationsdk.react";
  public static final String BUILD_TYPE = "release";
  public static final boolean IN_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
