/*
 * Supplies the ICoreWebViewFactory that LibraryModule.provideCoreWebViewFactory returns. The
 * module method takes no arguments, so this class holds only the module and has no providers to
 * resolve.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountcommon.ICoreWebViewFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCoreWebViewFactoryFactory implements Factory<ICoreWebViewFactory> {
  private final LibraryModule module;

  public LibraryModule_ProvideCoreWebViewFactoryFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewFactory get() {
    return provideCoreWebViewFactory(module);
  }

  public static LibraryModule_ProvideCoreWebViewFactoryFactory create(LibraryModule module) {
    return new LibraryModule_ProvideCoreWebViewFactoryFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null; otherwise the module's result is
   * returned as is. get() calls this again on every request, with nothing kept in between.
   */
  public static ICoreWebViewFactory provideCoreWebViewFactory(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreWebViewFactory());
  }
}
