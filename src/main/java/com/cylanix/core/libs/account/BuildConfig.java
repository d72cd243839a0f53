package com.cylanix.core.libs.account;

public final class BuildConfig {
  public static final Boolean SESSION_MANAGEMENT_ONLY = true;
}
