/*
 * Builds SessionIdProvider objects from a UUID source, a time source and a preferences manager,
 * each supplied through a Provider. create just wraps the three providers in a new factory. get
 * reads each provider once per call and passes the values to newInstance, which calls the
 * constructor. Nothing is cached here, so every get call returns a new SessionIdProvider.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse;

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import com.ixsafen.android.sdk.capture.utils.TimeProvider;
import com.ixsafen.android.sdk.capture.utils.UuidProvider;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class SessionIdProvider_Factory implements DaggerFactory<SessionIdProvider> {
  private final Provider<UuidProvider> uuidProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SessionIdProvider_Factory(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.uuidProvider = uuidProvider;
    this.timeProvider = timeProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SessionIdProvider get() {
    // The argument order must match the constructor's parameter order: uuid, then time, then
    // preferences.
    return newInstance(uuidProvider.get(), timeProvider.get(), preferencesManagerProvider.get());
  }

  public static SessionIdProvider_Factory create(Provider<UuidProvider> uuidProvider,
      Provider<TimeProvider> timeProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new SessionIdProvider_Factory(uuidProvider, timeProvider, preferencesManagerProvider);
  }

  public static SessionIdProvider newInstance(UuidProvider uuidProvider, TimeProvider timeProvider,
      PreferencesManager preferencesManager) {
    return new SessionIdProvider(uuidProvider, timeProvider, preferencesManager);
  }
}
