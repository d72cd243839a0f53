/*
 * Exposes the cookie manager wrapper from InstanceModule as an injectable instance-scoped binding;
 * it takes no inputs and feeds the cookie use case factory.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstanceModule_ProvidesCookieManagerWrapperFactory implements Factory<ICookieManagerWrapper> {
  private final InstanceModule module;

  public InstanceModule_ProvidesCookieManagerWrapperFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICookieManagerWrapper get() {
    // No dependencies to resolve, so each call asks the module directly.
    return providesCookieManagerWrapper(module);
  }

  public static InstanceModule_ProvidesCookieManagerWrapperFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesCookieManagerWrapperFactory(module);
  }

  public static ICookieManagerWrapper providesCookieManagerWrapper(InstanceModule instance) {
    // A null wrapper from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieManagerWrapper());
  }
}
