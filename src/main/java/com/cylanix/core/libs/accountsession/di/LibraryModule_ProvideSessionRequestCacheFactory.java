/*
 * Exposes only a static route to LibraryModule.provideSessionRequestCache. The class is abstract
 * and declares no get(), so no instance of it is built here.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.account.contract.ISession;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class LibraryModule_ProvideSessionRequestCacheFactory implements Factory<IRequestCache<ISession>> {
  /**
   * Throws NullPointerException when the module returns null.
   */
  public static IRequestCache<ISession> provideSessionRequestCache(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRequestCache());
  }
}
