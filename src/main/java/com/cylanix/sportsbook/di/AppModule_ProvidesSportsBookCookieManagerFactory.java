package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesSportsBookCookieManagerFactory implements Factory<SportsBookCookieManager> {
  private final AppModule module;

  public AppModule_ProvidesSportsBookCookieManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SportsBookCookieManager get() {
    return providesSportsBookCookieManager(module);
  }

  public static AppModule_ProvidesSportsBookCookieManagerFactory create(AppModule module) {
    return new AppModule_ProvidesSportsBookCookieManagerFactory(module);
  }

  public static SportsBookCookieManager providesSportsBookCookieManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSportsBookCookieManager());
  }
}
