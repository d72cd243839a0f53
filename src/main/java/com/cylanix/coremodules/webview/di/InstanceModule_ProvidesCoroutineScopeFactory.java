/*
 * Supplies a kotlinx CoroutineScope derived from a CoreWebViewModel by calling
 * InstanceModule.providesCoroutineScope. The view model is resolved through its Provider only when
 * get() is called. The result is checked for null before it is returned.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final InstanceModule module;

  private final Provider<CoreWebViewModel> viewModelProvider;

  public InstanceModule_ProvidesCoroutineScopeFactory(InstanceModule module,
      Provider<CoreWebViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each call resolves the view model again and asks the module for a scope; this factory keeps
    // no earlier scope.
    return providesCoroutineScope(module, viewModelProvider.get());
  }

  public static InstanceModule_ProvidesCoroutineScopeFactory create(InstanceModule module,
      Provider<CoreWebViewModel> viewModelProvider) {
    return new InstanceModule_ProvidesCoroutineScopeFactory(module, viewModelProvider);
  }

  public static CoroutineScope providesCoroutineScope(InstanceModule instance,
      CoreWebViewModel viewModel) {
    // Throws if the module method yields null, so get() never returns a null scope.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope(viewModel));
  }
}
