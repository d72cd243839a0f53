/*
 * Supplies an Observable<IdCaptureKitAndroid> on request. get() calls provideObservable(), which
 * wraps the kit Provider in DoubleCheck.lazy and passes it, with the module, to the static
 * providesIdCaptureKitObservable(). That method delegates to the module and null-checks the
 * result. The two static counters are shared by every instance and updated on each call, and their
 * parity picks the path each method takes.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@DaggerGenerated
@QualifierMetadata
public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements Factory<Observable<IdCaptureKitAndroid>> {
  /**
   * Only create() writes branchCounter, as (branchState + 15) % 128. Every branchState write adds
   * an odd constant to branchCounter. Starting from 0 and 1, branchCounter therefore stays even
   * and branchState stays odd.
   */
  private static int branchCounter;

  private static int branchState = 1;

  private final IdDetectorModule module;

  private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;

  public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule module,
      Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
    this.module = module;
    this.idCaptureKitAndroidLazyProvider = idCaptureKitAndroidLazyProvider;
  }

  @Override
  public final Observable<IdCaptureKitAndroid> get() {
    // branchCounter is even here, e.g. 16 after the first create(), since (1 + 15) % 128 = 16.
    // That makes flow odd (101), so execution reaches the second call and returns its Observable.
    int flow = branchCounter + 85;
    branchState = flow % 128;
    if (flow % 2 == 0) {
      provideObservable();
      throw null;
    }
    Observable<IdCaptureKitAndroid> observable = provideObservable();
    int next = branchCounter + 43;
    branchState = next % 128;
    if (next % 2 == 0) {
      int failure = 2 / 0;
    }
    return observable;
  }

  public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(
      IdDetectorModule module,
      Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
    IdDetectorModule_ProvidesIdCaptureKitObservableFactory factory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(module, idCaptureKitAndroidLazyProvider);
    branchCounter = (branchState + 15) % 128;
    return factory;
  }

  public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(IdDetectorModule instance, Lazy<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
    int flow = branchCounter + 39;
    branchState = flow % 128;
    int parity = flow % 2;
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null Observable is never returned.
    Observable<IdCaptureKitAndroid> observable = Preconditions.checkNotNullFromProvides(instance.providesIdCaptureKitObservable(idCaptureKitAndroidLazyProvider));
    if (parity == 0) {
      throw null;
    }
    return observable;
  }

  public final Observable<IdCaptureKitAndroid> provideObservable() {
    int flow = branchCounter + 83;
    branchState = flow % 128;
    if (flow % 2 == 0) {
      providesIdCaptureKitObservable(module, DoubleCheck.lazy(idCaptureKitAndroidLazyProvider));
      throw null;
    }
    // DoubleCheck.lazy runs on each call, so each call gets its own Lazy. The provider is not
    // asked for the kit until that Lazy's get() runs, and then at most once for that Lazy.
    Observable<IdCaptureKitAndroid> observable = providesIdCaptureKitObservable(module, DoubleCheck.lazy(idCaptureKitAndroidLazyProvider));
    int next = branchCounter + 7;
    branchState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return observable;
  }
}
