/*
 * Supplies a CoroutineScope from SingletonModule through Dagger's Factory interface, either via an
 * instance's get() or via the static providesCoroutineScope helper. Both paths call the module's
 * method on every request, and this class keeps no scope of its own, so the Singleton scope
 * metadata is not enforced here.
 */
package com.cylanix.coremodules.webview.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SingletonModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final SingletonModule module;

  public SingletonModule_ProvidesCoroutineScopeFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module);
  }

  public static SingletonModule_ProvidesCoroutineScopeFactory create(SingletonModule module) {
    return new SingletonModule_ProvidesCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCoroutineScope(SingletonModule instance) {
    // A null returned by the module method fails here with an exception rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope());
  }
}
