/*
 * Supplies an IFileDownloadUseCase by passing an IExternalUrlPresenter to
 * InstanceModule.providesFileDownloadUseCase. The presenter is the same interface type that
 * InstanceModule_ProvidesExternalUrlPresenterFactory produces, and whoever calls create() decides
 * which Provider is passed in.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesFileDownloadUseCaseFactory implements Factory<IFileDownloadUseCase> {
  private final InstanceModule module;

  private final Provider<IExternalUrlPresenter> urlPresenterProvider;

  public InstanceModule_ProvidesFileDownloadUseCaseFactory(InstanceModule module,
      Provider<IExternalUrlPresenter> urlPresenterProvider) {
    this.module = module;
    this.urlPresenterProvider = urlPresenterProvider;
  }

  @Override
  public IFileDownloadUseCase get() {
    // The presenter is fetched on every call, just before the module method runs. The factory
    // keeps nothing between calls.
    return providesFileDownloadUseCase(module, urlPresenterProvider.get());
  }

  public static InstanceModule_ProvidesFileDownloadUseCaseFactory create(InstanceModule module,
      Provider<IExternalUrlPresenter> urlPresenterProvider) {
    return new InstanceModule_ProvidesFileDownloadUseCaseFactory(module, urlPresenterProvider);
  }

  public static IFileDownloadUseCase providesFileDownloadUseCase(InstanceModule instance,
      IExternalUrlPresenter urlPresenter) {
    // checkNotNullFromProvides makes a null use case fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFileDownloadUseCase(urlPresenter));
  }
}
