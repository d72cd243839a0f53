/*
 * Supplies the URI parser by calling the UI module's provideUriParser on every get(). The stored
 * module is its only state, and the singleton scope is recorded only as metadata.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.tools.UriParser;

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
    "rawtypes"
})
public final class UIModule_ProvideUriParserFactory implements Factory<UriParser> {
  private final UIModule module;

  public UIModule_ProvideUriParserFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public UriParser get() {
    return provideUriParser(module);
  }

  public static UIModule_ProvideUriParserFactory create(UIModule module) {
    return new UIModule_ProvideUriParserFactory(module);
  }

  public static UriParser provideUriParser(UIModule instance) {
    // A null parser from the module raises an exception here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUriParser());
  }
}
