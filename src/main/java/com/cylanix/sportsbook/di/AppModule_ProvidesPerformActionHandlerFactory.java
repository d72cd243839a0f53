/*
 * Supplies the perform action handler to Dagger, built from a deep link handler. get() asks the
 * deep link handler provider for an instance and passes it to the module through the static
 * helper, which checks that the result is not null. The bridge interface factory also takes a
 * PerformActionHandler provider as one of its inputs.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.deeplinks.DeepLinkHandler;
import com.cylanix.sportsbook.webview.PerformActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvidesPerformActionHandlerFactory implements Factory<PerformActionHandler> {
  private final AppModule module;

  private final Provider<DeepLinkHandler> deeplinkHandlerProvider;

  public AppModule_ProvidesPerformActionHandlerFactory(AppModule module,
      Provider<DeepLinkHandler> deeplinkHandlerProvider) {
    this.module = module;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public PerformActionHandler get() {
    return providesPerformActionHandler(module, deeplinkHandlerProvider.get());
  }

  public static AppModule_ProvidesPerformActionHandlerFactory create(AppModule module,
      Provider<DeepLinkHandler> deeplinkHandlerProvider) {
    return new AppModule_ProvidesPerformActionHandlerFactory(module, deeplinkHandlerProvider);
  }

  public static PerformActionHandler providesPerformActionHandler(AppModule instance,
      DeepLinkHandler deeplinkHandler) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPerformActionHandler(deeplinkHandler));
  }
}
