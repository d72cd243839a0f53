/*
 * Supplies SetDeviceMarkerUseCase for dependency injection by delegating to
 * LibraryModule.provideSetDeviceMarkerUseCase with a DeviceMarkersDataSource. get() pulls the data
 * source from its Provider at call time, then the static helper calls the module and rejects a
 * null result. No use case is cached in this class, so repeated get() calls each invoke the
 * module.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource;
import com.cylanix.core.libs.accountsession.usecase.SetDeviceMarkerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideSetDeviceMarkerUseCaseFactory implements Factory<SetDeviceMarkerUseCase> {
  private final LibraryModule module;

  /**
   * Queried only in get(); constructing the factory does not create the data source.
   */
  private final Provider<DeviceMarkersDataSource> deviceMarkersDataSourceProvider;

  public LibraryModule_ProvideSetDeviceMarkerUseCaseFactory(LibraryModule module,
      Provider<DeviceMarkersDataSource> deviceMarkersDataSourceProvider) {
    this.module = module;
    this.deviceMarkersDataSourceProvider = deviceMarkersDataSourceProvider;
  }

  @Override
  public SetDeviceMarkerUseCase get() {
    return provideSetDeviceMarkerUseCase(module, deviceMarkersDataSourceProvider.get());
  }

  public static LibraryModule_ProvideSetDeviceMarkerUseCaseFactory create(LibraryModule module,
      Provider<DeviceMarkersDataSource> deviceMarkersDataSourceProvider) {
    return new LibraryModule_ProvideSetDeviceMarkerUseCaseFactory(module, deviceMarkersDataSourceProvider);
  }

  public static SetDeviceMarkerUseCase provideSetDeviceMarkerUseCase(LibraryModule instance,
      DeviceMarkersDataSource deviceMarkersDataSource) {
    // NullPointerException is thrown if the module returns null, so a null use case never reaches
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSetDeviceMarkerUseCase(deviceMarkersDataSource));
  }
}
