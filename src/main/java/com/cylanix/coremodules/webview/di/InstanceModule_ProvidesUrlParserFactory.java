/*
 * Supplies an IUrlParser by resolving an ICoreConfigUrlProvider and passing it to
 * InstanceModule.providesUrlParser. The get() method resolves the dependency anew on each call and
 * uses the static helper, which rejects a null parser.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreConfigUrlProvider;
import com.cylanix.coremodules.webview.IUrlParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesUrlParserFactory implements Factory<IUrlParser> {
  private final InstanceModule module;

  /**
   * Despite its name, this field holds a Provider of ICoreConfigUrlProvider, not the
   * ICoreConfigUrlProvider itself; get() unwraps it on each call.
   */
  private final Provider<ICoreConfigUrlProvider> coreConfigUrlProvider;

  public InstanceModule_ProvidesUrlParserFactory(InstanceModule module,
      Provider<ICoreConfigUrlProvider> coreConfigUrlProvider) {
    this.module = module;
    this.coreConfigUrlProvider = coreConfigUrlProvider;
  }

  @Override
  public IUrlParser get() {
    return providesUrlParser(module, coreConfigUrlProvider.get());
  }

  public static InstanceModule_ProvidesUrlParserFactory create(InstanceModule module,
      Provider<ICoreConfigUrlProvider> coreConfigUrlProvider) {
    return new InstanceModule_ProvidesUrlParserFactory(module, coreConfigUrlProvider);
  }

  public static IUrlParser providesUrlParser(InstanceModule instance,
      ICoreConfigUrlProvider coreConfigUrlProvider) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUrlParser(coreConfigUrlProvider));
  }
}
