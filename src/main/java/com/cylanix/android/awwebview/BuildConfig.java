package com.cylanix.android.awwebview;

/**
 * Build configuration for the AWWebView module.
 */
public final class BuildConfig {

  /**
   * Whether Top Up Funds is enabled.
   */
  public static final Boolean TOP_UP_FUNDS_ENABLED = true;
}
