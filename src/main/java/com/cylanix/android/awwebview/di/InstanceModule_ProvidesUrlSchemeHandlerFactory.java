/*
 * Builds an IUrlSchemeHandler from a Set of IUrlSchemeModule, resolved from a single provider and
 * passed to InstanceModule.providesUrlSchemeHandler. IUrlSchemeModule, the type
 * InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory produces, is the element type of that set.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.urlscheme.IUrlSchemeHandler;
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class InstanceModule_ProvidesUrlSchemeHandlerFactory
    implements Factory<IUrlSchemeHandler> {
  private final InstanceModule module;

  private final Provider<Set<IUrlSchemeModule>> modulesProvider;

  public InstanceModule_ProvidesUrlSchemeHandlerFactory(
      InstanceModule module, Provider<Set<IUrlSchemeModule>> modulesProvider) {
    this.module = module;
    this.modulesProvider = modulesProvider;
  }

  @Override
  public IUrlSchemeHandler get() {
    // The set is fetched once per call and handed over whole. An empty set is passed through
    // unchanged, since nothing here inspects it.
    return providesUrlSchemeHandler(module, modulesProvider.get());
  }

  public static InstanceModule_ProvidesUrlSchemeHandlerFactory create(
      InstanceModule module, Provider<Set<IUrlSchemeModule>> modulesProvider) {
    return new InstanceModule_ProvidesUrlSchemeHandlerFactory(module, modulesProvider);
  }

  public static IUrlSchemeHandler providesUrlSchemeHandler(
      InstanceModule instance, Set<IUrlSchemeModule> modules) {
    // A null handler raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesUrlSchemeHandler(modules),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
