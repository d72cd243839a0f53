/*
 * Supplies an IIWAPropertiesUseCase by resolving a cookie use case and a JSON creator from their
 * providers and passing both to InstanceModule.providesIWAPropertiesUseCase. Each get() resolves
 * both providers and calls the module again, and the static helper rejects a null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesIWAPropertiesUseCaseFactory implements Factory<IIWAPropertiesUseCase> {
  private final InstanceModule module;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<IJSONCreator> jsonCreatorProvider;

  public InstanceModule_ProvidesIWAPropertiesUseCaseFactory(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider, Provider<IJSONCreator> jsonCreatorProvider) {
    this.module = module;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.jsonCreatorProvider = jsonCreatorProvider;
  }

  @Override
  public IIWAPropertiesUseCase get() {
    // The cookie use case is resolved before the JSON creator, and nothing is kept, so two calls
    // to get() give two calls to the module method.
    return providesIWAPropertiesUseCase(module, cookieUseCaseProvider.get(), jsonCreatorProvider.get());
  }

  public static InstanceModule_ProvidesIWAPropertiesUseCaseFactory create(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider, Provider<IJSONCreator> jsonCreatorProvider) {
    return new InstanceModule_ProvidesIWAPropertiesUseCaseFactory(module, cookieUseCaseProvider, jsonCreatorProvider);
  }

  public static IIWAPropertiesUseCase providesIWAPropertiesUseCase(InstanceModule instance,
      ICookieUseCase cookieUseCase, IJSONCreator jsonCreator) {
    // A null from the module method makes this call throw a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesIWAPropertiesUseCase(cookieUseCase, jsonCreator));
  }
}
