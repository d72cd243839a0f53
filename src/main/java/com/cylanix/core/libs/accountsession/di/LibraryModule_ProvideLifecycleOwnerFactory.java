/*
 * Supplies a LifecycleOwner from LibraryModule.provideLifecycleOwner, which takes no injected
 * inputs, so this factory holds only the module reference.
 */
package com.cylanix.core.libs.accountsession.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final LibraryModule module;

  public LibraryModule_ProvideLifecycleOwnerFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    // Each call asks the module again; nothing is stored here.
    return provideLifecycleOwner(module);
  }

  public static LibraryModule_ProvideLifecycleOwnerFactory create(LibraryModule module) {
    return new LibraryModule_ProvideLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideLifecycleOwner(LibraryModule instance) {
    // A null LifecycleOwner from the module raises NullPointerException here rather than reaching
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleOwner());
  }
}
