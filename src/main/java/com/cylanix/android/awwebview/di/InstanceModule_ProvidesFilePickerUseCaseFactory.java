/*
 * Builds the IFilePickerUseCase from three inputs: a Context passed directly, the web view behind
 * a WeakReference, and an IDeviceWrapper. get() resolves them from their providers, and the static
 * providesFilePickerUseCase forwards them to InstanceModule and refuses a null result.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase;
import com.cylanix.android.awwebview.tools.IDeviceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvidesFilePickerUseCaseFactory implements Factory<IFilePickerUseCase> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  /**
   * The provider yields only a weak reference, and the web view is never dereferenced here, so a
   * cleared referent reaches the use case unchanged.
   */
  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  private final Provider<IDeviceWrapper> deviceWrapperProvider;

  public InstanceModule_ProvidesFilePickerUseCaseFactory(InstanceModule module,
      Provider<Context> contextProvider, Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IDeviceWrapper> deviceWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webViewProvider = webViewProvider;
    this.deviceWrapperProvider = deviceWrapperProvider;
  }

  @Override
  public IFilePickerUseCase get() {
    // Each time a use case is requested, the providers are called left to right: context, then web
    // view, then device wrapper.
    return providesFilePickerUseCase(module, contextProvider.get(), webViewProvider.get(), deviceWrapperProvider.get());
  }

  public static InstanceModule_ProvidesFilePickerUseCaseFactory create(InstanceModule module,
      Provider<Context> contextProvider, Provider<WeakReference<IAWWebView>> webViewProvider,
      Provider<IDeviceWrapper> deviceWrapperProvider) {
    return new InstanceModule_ProvidesFilePickerUseCaseFactory(module, contextProvider, webViewProvider, deviceWrapperProvider);
  }

  public static IFilePickerUseCase providesFilePickerUseCase(InstanceModule instance,
      Context context, WeakReference<IAWWebView> webView, IDeviceWrapper deviceWrapper) {
    // The null check covers the module's result only, not the three inputs.
    return Preconditions.checkNotNull(instance.providesFilePickerUseCase(context, webView, deviceWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
