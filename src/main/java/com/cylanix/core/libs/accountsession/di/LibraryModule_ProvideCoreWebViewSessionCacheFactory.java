/*
 * Supplies the CoreWebViewSessionCache from LibraryModule.provideCoreWebViewSessionCache. That
 * method has no parameters, so the class holds just the module.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCoreWebViewSessionCacheFactory implements Factory<CoreWebViewSessionCache> {
  private final LibraryModule module;

  public LibraryModule_ProvideCoreWebViewSessionCacheFactory(LibraryModule module) {
    this.module = module;
  }

  /**
   * Every get() asks the module again and nothing is stored here. Any sharing of one cache
   * instance must come from the module method itself.
   */
  @Override
  public CoreWebViewSessionCache get() {
    return provideCoreWebViewSessionCache(module);
  }

  public static LibraryModule_ProvideCoreWebViewSessionCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideCoreWebViewSessionCacheFactory(module);
  }

  public static CoreWebViewSessionCache provideCoreWebViewSessionCache(LibraryModule instance) {
    // A null cache from the module raises a NullPointerException instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreWebViewSessionCache());
  }
}
