package com.cylanix.sportsbook.di;

import android.app.Application;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesSegmentWrapperFactory implements Factory<ISegmentWrapper> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  private final Provider<AFDeeplinkListener> deepLinkListenerProvider;

  public AppModule_ProvidesSegmentWrapperFactory(AppModule module,
      Provider<Application> contextProvider,
      Provider<AFDeeplinkListener> deepLinkListenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deepLinkListenerProvider = deepLinkListenerProvider;
  }

  @Override
  public ISegmentWrapper get() {
    return providesSegmentWrapper(module, contextProvider.get(), deepLinkListenerProvider.get());
  }

  public static AppModule_ProvidesSegmentWrapperFactory create(AppModule module,
      Provider<Application> contextProvider,
      Provider<AFDeeplinkListener> deepLinkListenerProvider) {
    return new AppModule_ProvidesSegmentWrapperFactory(module, contextProvider, deepLinkListenerProvider);
  }

  public static ISegmentWrapper providesSegmentWrapper(AppModule instance, Application context, AFDeeplinkListener deepLinkListener) {
    return Preconditions.checkNotNullFromProvides(instance.providesSegmentWrapper(context, deepLinkListener));
  }
}
