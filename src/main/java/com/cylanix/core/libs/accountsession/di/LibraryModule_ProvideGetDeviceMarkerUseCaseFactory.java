/*
 * Supplies a GetDeviceMarkerUseCase as a Dagger Factory by handing a DeviceMarkersDataSource,
 * pulled from its provider, to the LibraryModule's provideGetDeviceMarkerUseCase method. The
 * instance get() and the static provide method share one path: get() resolves the dependency and
 * passes it to the static method, which calls the module and rejects a null result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource;
import com.cylanix.core.libs.accountsession.usecase.GetDeviceMarkerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideGetDeviceMarkerUseCaseFactory implements Factory<GetDeviceMarkerUseCase> {
  private final LibraryModule module;

  /**
   * Held as a Provider rather than a value, so the data source is looked up on each get() call,
   * not when the factory is built.
   */
  private final Provider<DeviceMarkersDataSource> deviceMarkersDataSourceProvider;

  public LibraryModule_ProvideGetDeviceMarkerUseCaseFactory(LibraryModule module,
      Provider<DeviceMarkersDataSource> deviceMarkersDataSourceProvider) {
    this.module = module;
    this.deviceMarkersDataSourceProvider = deviceMarkersDataSourceProvider;
  }

  @Override
  public GetDeviceMarkerUseCase get() {
    // Keeps no instance between calls; each get() asks the module again, so any single-instance
    // behaviour for LibraryScope has to come from whatever wraps this factory.
    return provideGetDeviceMarkerUseCase(module, deviceMarkersDataSourceProvider.get());
  }

  public static LibraryModule_ProvideGetDeviceMarkerUseCaseFactory create(LibraryModule module,
      Provider<DeviceMarkersDataSource> deviceMarkersDataSourceProvider) {
    return new LibraryModule_ProvideGetDeviceMarkerUseCaseFactory(module, deviceMarkersDataSourceProvider);
  }

  public static GetDeviceMarkerUseCase provideGetDeviceMarkerUseCase(LibraryModule instance,
      DeviceMarkersDataSource deviceMarkersDataSource) {
    // Throws NullPointerException if the module method returns null, so a null use case never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDeviceMarkerUseCase(deviceMarkersDataSource));
  }
}
