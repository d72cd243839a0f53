/*
 * Dagger factory that builds a BaseValidationPresenter. It holds providers for the repository, the
 * download-progress subject, the IdCaptureKitAndroid observable and the view. Each get() goes
 * through createInstance(), which pulls one value from every provider and passes them to
 * newInstance, so every call yields a new presenter. The static counter/lastValue pair is
 * rewritten on each call, and createInstance throws a NullPointerException when its sum is even.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseValidationPresenter_Factory implements Factory {
  // Call counters whose parity decides whether a call throws
  private static int lastValue = 1;

  private static int counter;

  /**
   * The four providers are queried in declaration order on every createInstance call, matching the
   * presenter constructor's parameter order.
   */
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;

  private final Provider<BaseValidationContract.View> viewProvider;

  public BaseValidationPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.viewProvider = viewProvider;
  }

  public static BaseValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    BaseValidationPresenter_Factory factory = new BaseValidationPresenter_Factory(incodeWelcomeRepositoryProvider, downloadProgressBusProvider, idCaptureKitAndroidObservableProvider, viewProvider);
    lastValue = (counter + 89) % 128;
    return factory;
  }

  /**
   * Builds the presenter directly from already-resolved values, without going through any
   * provider.
   */
  public static BaseValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository,
      PublishSubject<ProgressState> downloadProgressBus,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
      BaseValidationContract.View view) {
    BaseValidationPresenter baseValidationPresenter = new BaseValidationPresenter(incodeWelcomeRepository, downloadProgressBus, idCaptureKitAndroidObservable, view);
    lastValue = (counter + 45) % 128;
    return baseValidationPresenter;
  }

  @Override
  public final Object get() {
    // Worked trace from the starting state: counter 0 makes lastValue 121, createInstance sets
    // counter to (121 + 103) % 128 = 96, then i = 147 is odd, so a presenter is returned and
    // lastValue becomes (96 + 113) % 128 = 81.
    lastValue = (counter + 121) % 128;
    BaseValidationPresenter createInstance = createInstance();
    lastValue = (counter + 113) % 128;
    return createInstance;
  }

  public final BaseValidationPresenter createInstance() {
    // counter is rewritten from lastValue before the check below, so the outcome depends on the
    // state the previous call left behind.
    counter = (lastValue + 103) % 128;
    BaseValidationPresenter newInstance = newInstance(incodeWelcomeRepositoryProvider.get(), downloadProgressBusProvider.get(), idCaptureKitAndroidObservableProvider.get(), viewProvider.get());
    int i = counter + 51;
    lastValue = i % 128;
    // An even sum throws after all four providers have been queried, so any side effects of their
    // get() calls have already happened.
    if (i % 2 == 0) {
      throw null;
    }
    return newInstance;
  }
}
