/*
 * Builds a PreferencesManager from a Context supplied by a Provider. create wraps the provider in
 * a factory, and get() pulls a Context and hands it to newInstance, which calls the constructor.
 */
package com.ixsafen.android.sdk.capture.common.preferences;

import android.content.Context;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class PreferencesManager_Factory implements DaggerFactory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // The Context is fetched at call time rather than at construction, so each get() uses whatever
    // the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static PreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  public static PreferencesManager newInstance(Context context) {
    return new PreferencesManager(context);
  }
}
