package com.cylanix.core.libs.accountsession;

public final class BuildConfig {
  public static final Boolean ALLOW_UI = false;
}
