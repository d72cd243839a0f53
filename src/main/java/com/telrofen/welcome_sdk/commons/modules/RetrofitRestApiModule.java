/*
 * Turns the two named Retrofit instances into service implementations, with each method asking
 * Retrofit to create a proxy for a service interface. Each interface is bound twice, once for each
 * Retrofit name. Injection points must therefore carry the matching Named qualifier, because an
 * unqualified request has no binding.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@dagger.Module
public class RetrofitRestApiModule {

  @Provides
  @ApplicationScope
  @Named("smileToOnboardServiceSecured")
  public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") Retrofit retrofit) {
    // Requests through this proxy use whatever base URL and client the securedRetrofit instance
    // was built with.
    return retrofit.create(SmileToOnboardService.class);
  }

  @Provides
  @ApplicationScope
  @Named("smileToOnboardServiceUnsecured")
  public SmileToOnboardService providesSmileToOnboardServiceUnsecure(
      @Named("unsecuredRetrofit") Retrofit retrofit) {
    // Same interface as above, but built on unsecuredRetrofit, so it is a separate proxy that
    // sends its calls through that instance's client.
    return retrofit.create(SmileToOnboardService.class);
  }

  @Provides
  @ApplicationScope
  @Named("videoConferenceServiceSecured")
  public VideoConferenceService providesVideoConferenceService(
      @Named("securedRetrofit") Retrofit retrofit) {
    return retrofit.create(VideoConferenceService.class);
  }

  @Provides
  @ApplicationScope
  @Named("videoConferenceServiceUnsecured")
  public VideoConferenceService providesVideoConferenceServiceUnsecure(
      @Named("unsecuredRetrofit") Retrofit retrofit) {
    return retrofit.create(VideoConferenceService.class);
  }

}
