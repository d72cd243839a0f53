/*
 * Supplies the request cache for SessionResult values by calling
 * LibraryModule.provideSessionResultRequestCache, which needs no other dependencies. get()
 * forwards to the static helper, so every call asks the module again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideSessionResultRequestCacheFactory implements Factory<IRequestCache<SessionResult>> {
  private final LibraryModule module;

  public LibraryModule_ProvideSessionResultRequestCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<SessionResult> get() {
    return provideSessionResultRequestCache(module);
  }

  /**
   * Static alternative to the constructor, with the same single module argument.
   */
  public static LibraryModule_ProvideSessionResultRequestCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideSessionResultRequestCacheFactory(module);
  }

  /**
   * Passes the module's cache through unchanged, or throws NullPointerException if the module
   * method returns null.
   */
  public static IRequestCache<SessionResult> provideSessionResultRequestCache(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionResultRequestCache());
  }
}
