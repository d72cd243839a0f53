/*
 * Builds a ThrowableToErrorMessageMapper from a Gson and an Android Resources instance. The
 * factory keeps one Provider for each, and get() asks both providers in turn and passes the
 * results to newInstance, which only forwards them to the constructor. create and the public
 * constructor produce the same factory.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class ThrowableToErrorMessageMapper_Factory implements DaggerFactory<ThrowableToErrorMessageMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public ThrowableToErrorMessageMapper_Factory(Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider) {
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ThrowableToErrorMessageMapper get() {
    // Gson is requested before Resources, and both are obtained again on each call because nothing
    // is cached here.
    return newInstance(gsonProvider.get(), resourcesProvider.get());
  }

  public static ThrowableToErrorMessageMapper_Factory create(
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    return new ThrowableToErrorMessageMapper_Factory(gsonProvider, resourcesProvider);
  }

  public static ThrowableToErrorMessageMapper newInstance(Gson gson, Resources resources) {
    return new ThrowableToErrorMessageMapper(gson, resources);
  }
}
