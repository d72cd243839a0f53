package com.cylanix.sportsbook;

public final class BuildConfig {
  /**
   * Whether Google Play geo blocking is enabled; passed to the JS app as playStoreGeoBlockEnabled.
   */
  public static final Boolean HAS_PLAY_GEO_BLOCK = false;
}
