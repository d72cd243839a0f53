/*
 * Produces an IAssetReader for the instance scope. It takes a Context from the injected provider
 * and passes it to InstanceModule.providesAssetReader. get() and the static helper share the same
 * path, so direct callers get the same null check that the injection path applies.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import com.cylanix.coremodules.webview.utils.IAssetReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstanceModule_ProvidesAssetReaderFactory implements Factory<IAssetReader> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  public InstanceModule_ProvidesAssetReaderFactory(InstanceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAssetReader get() {
    // The context is fetched at call time on every get(), so any reuse of the reader or context
    // depends on how the provider is wrapped.
    return providesAssetReader(module, contextProvider.get());
  }

  public static InstanceModule_ProvidesAssetReaderFactory create(InstanceModule module,
      Provider<Context> contextProvider) {
    return new InstanceModule_ProvidesAssetReaderFactory(module, contextProvider);
  }

  public static IAssetReader providesAssetReader(InstanceModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, because this binding does not
    // accept null.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetReader(context));
  }
}
