/*
 * Provides the StickyEventBus from LibraryModule. DaggerLibraryComponent calls the static helper
 * both for its accessor and when setting the bus on base activities, fragments and dialog
 * fragments. The binding is unscoped, and the factory holds only the module.
 */
package com.cylanix.di;

import com.cylanix.android.core.StickyEventBus;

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
public final class LibraryModule_ProvidesStickyEventBusFactory implements Factory<StickyEventBus> {
  private final LibraryModule module;

  public LibraryModule_ProvidesStickyEventBusFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public StickyEventBus get() {
    return providesStickyEventBus(module);
  }

  public static LibraryModule_ProvidesStickyEventBusFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesStickyEventBusFactory(module);
  }

  public static StickyEventBus providesStickyEventBus(LibraryModule instance) {
    // A null bus from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesStickyEventBus());
  }
}
