/*
 * Yields the IFileDownloadUseCase, whose only input is an IExternalUrlPresenter. That is the same
 * type the external URL presenter factory builds from a Context, and get() passes it to
 * InstanceModule.providesFileDownloadUseCase.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesFileDownloadUseCaseFactory implements Factory<IFileDownloadUseCase> {
  private final InstanceModule module;

  private final Provider<IExternalUrlPresenter> externalUrlPresenterProvider;

  public InstanceModule_ProvidesFileDownloadUseCaseFactory(InstanceModule module,
      Provider<IExternalUrlPresenter> externalUrlPresenterProvider) {
    this.module = module;
    this.externalUrlPresenterProvider = externalUrlPresenterProvider;
  }

  @Override
  public IFileDownloadUseCase get() {
    // The presenter is fetched from its provider on each call, and this factory does not keep it.
    return providesFileDownloadUseCase(module, externalUrlPresenterProvider.get());
  }

  public static InstanceModule_ProvidesFileDownloadUseCaseFactory create(InstanceModule module,
      Provider<IExternalUrlPresenter> externalUrlPresenterProvider) {
    return new InstanceModule_ProvidesFileDownloadUseCaseFactory(module, externalUrlPresenterProvider);
  }

  public static IFileDownloadUseCase providesFileDownloadUseCase(InstanceModule instance,
      IExternalUrlPresenter externalUrlPresenter) {
    // A null use case from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFileDownloadUseCase(externalUrlPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
