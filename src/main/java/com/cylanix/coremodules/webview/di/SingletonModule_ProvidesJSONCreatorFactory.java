/*
 * Supplies the IJSONCreator built by SingletonModule, through get() or the static
 * providesJSONCreator helper. Every call re-enters the module method, so whether instances are
 * shared is decided by the module, not by this factory.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;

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
    "KotlinInternalInJava",
    "cast"
})
public final class SingletonModule_ProvidesJSONCreatorFactory implements Factory<IJSONCreator> {
  private final SingletonModule module;

  public SingletonModule_ProvidesJSONCreatorFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public IJSONCreator get() {
    return providesJSONCreator(module);
  }

  public static SingletonModule_ProvidesJSONCreatorFactory create(SingletonModule module) {
    return new SingletonModule_ProvidesJSONCreatorFactory(module);
  }

  public static IJSONCreator providesJSONCreator(SingletonModule instance) {
    // A null creator from the module is rejected with an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesJSONCreator());
  }
}
