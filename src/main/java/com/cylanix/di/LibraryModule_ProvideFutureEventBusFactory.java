/*
 * Provides a FutureEventBus from LibraryModule, either through an instance's get() or through the
 * static helper that DaggerLibraryComponent calls directly. The scope metadata is empty, so the
 * binding is unscoped and every call asks the module again.
 */
package com.cylanix.di;

import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LibraryModule_ProvideFutureEventBusFactory implements Factory<FutureEventBus> {
  private final LibraryModule module;

  public LibraryModule_ProvideFutureEventBusFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public FutureEventBus get() {
    return provideFutureEventBus(module);
  }

  public static LibraryModule_ProvideFutureEventBusFactory create(LibraryModule module) {
    return new LibraryModule_ProvideFutureEventBusFactory(module);
  }

  public static FutureEventBus provideFutureEventBus(LibraryModule instance) {
    // A null returned by the module raises an exception instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideFutureEventBus());
  }
}
