package com.cylanix.di;

import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped binding for EventBus; each get() asks the module again.
 */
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
public final class LibraryModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final LibraryModule module;

  public LibraryModule_ProvideEventBusFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static LibraryModule_ProvideEventBusFactory create(LibraryModule module) {
    return new LibraryModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
