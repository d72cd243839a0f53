/*
 * Hands out the IRequestCache of SessionResult built by LibraryModule.provideRemoteSessionCache,
 * which takes no dependencies. Nothing is cached in this class, so each get() calls the module
 * again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideRemoteSessionCacheFactory implements Factory<IRequestCache<SessionResult>> {
  private final LibraryModule module;

  public LibraryModule_ProvideRemoteSessionCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<SessionResult> get() {
    // No providers are involved, so this call only depends on the module instance passed to the
    // constructor.
    return provideRemoteSessionCache(module);
  }

  public static LibraryModule_ProvideRemoteSessionCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideRemoteSessionCacheFactory(module);
  }

  public static IRequestCache<SessionResult> provideRemoteSessionCache(LibraryModule instance) {
    // A null cache from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSessionCache());
  }
}
