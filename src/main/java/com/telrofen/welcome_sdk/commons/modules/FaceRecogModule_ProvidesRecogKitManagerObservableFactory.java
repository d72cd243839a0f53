/*
 * Produces an Observable<RecogManager> from FaceRecogModule. The module receives a Lazy handle
 * rather than a built manager, so creating the observable does not by itself force a RecogManager
 * to exist.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Factory<Observable<RecogManager>> {
  private final FaceRecogModule module;

  /**
   * Despite the field name, this holds a plain Provider; it is wrapped in a Lazy only inside
   * createInstance.
   */
  private final Provider<RecogManager> recogKitManagerLazyProvider;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
      Provider<RecogManager> recogKitManagerLazyProvider) {
    this.module = module;
    this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
  }

  @Override
  public Observable<RecogManager> get() {
    return createInstance();
  }

  public Observable<RecogManager> createInstance() {
    // DoubleCheck.lazy waits to call the provider until the first Lazy.get and then returns that
    // same manager. Each createInstance call makes a new Lazy, so the caching holds per
    // observable, not across calls.
    return providesRecogKitManagerObservable(module, DoubleCheck.lazy(recogKitManagerLazyProvider));
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(
      FaceRecogModule module, Provider<RecogManager> recogKitManagerLazyProvider) {
    return new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(module, recogKitManagerLazyProvider);
  }

  public static Observable<RecogManager> providesRecogKitManagerObservable(FaceRecogModule instance,
      Lazy<RecogManager> recogKitManagerLazy) {
    // Only the returned Observable is null-checked; the manager inside the Lazy is not resolved
    // here.
    return Preconditions.checkNotNullFromProvides(instance.providesRecogKitManagerObservable(recogKitManagerLazy));
  }
}
