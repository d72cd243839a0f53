/*
 * Supplies the IRequestCache of User values by calling LibraryModule.provideUserRequestCache,
 * which takes no dependencies. get() just forwards to the static helper, so each call asks the
 * module anew.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.account.contract.User;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideUserRequestCacheFactory implements Factory<IRequestCache<User>> {
  private final LibraryModule module;

  public LibraryModule_ProvideUserRequestCacheFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IRequestCache<User> get() {
    return provideUserRequestCache(module);
  }

  /**
   * Static alternative to the constructor, taking only the module.
   */
  public static LibraryModule_ProvideUserRequestCacheFactory create(LibraryModule module) {
    return new LibraryModule_ProvideUserRequestCacheFactory(module);
  }

  public static IRequestCache<User> provideUserRequestCache(LibraryModule instance) {
    // This is the request cache type that LibraryModule_ProvideRemoteUserStoreFactory asks its
    // userRequestCacheProvider for. A null from the module raises NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRequestCache());
  }
}
