/*
 * Builds the NewSessionCoreWebViewPlugin by resolving a coroutine scope, the CoreWebView session
 * cache and the device-marker use case from their providers. It hands them to
 * LibraryModule.provideNewSessionCoreWebViewPlugin. This class caches nothing, so each get() runs
 * the module method again; the LibraryScope named in the annotation is only recorded here, not
 * enforced. The QualifierMetadata entry notes that a Named qualifier is involved in these
 * bindings.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache;
import com.cylanix.core.libs.accountsession.usecase.SetDeviceMarkerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideNewSessionCoreWebViewPluginFactory implements Factory<NewSessionCoreWebViewPlugin> {
  private final LibraryModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider;

  private final Provider<SetDeviceMarkerUseCase> setDeviceMarkerUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so constructing the
   * factory has no side effects on the dependencies.
   */
  public LibraryModule_ProvideNewSessionCoreWebViewPluginFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider,
      Provider<SetDeviceMarkerUseCase> setDeviceMarkerUseCaseProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coreWebViewSessionCacheProvider = coreWebViewSessionCacheProvider;
    this.setDeviceMarkerUseCaseProvider = setDeviceMarkerUseCaseProvider;
  }

  @Override
  public NewSessionCoreWebViewPlugin get() {
    // Java evaluates the three provider calls left to right before the module method runs, so an
    // exception from any provider stops the build before a plugin exists.
    return provideNewSessionCoreWebViewPlugin(module, coroutineScopeProvider.get(), coreWebViewSessionCacheProvider.get(), setDeviceMarkerUseCaseProvider.get());
  }

  public static LibraryModule_ProvideNewSessionCoreWebViewPluginFactory create(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoreWebViewSessionCache> coreWebViewSessionCacheProvider,
      Provider<SetDeviceMarkerUseCase> setDeviceMarkerUseCaseProvider) {
    return new LibraryModule_ProvideNewSessionCoreWebViewPluginFactory(module, coroutineScopeProvider, coreWebViewSessionCacheProvider, setDeviceMarkerUseCaseProvider);
  }

  public static NewSessionCoreWebViewPlugin provideNewSessionCoreWebViewPlugin(LibraryModule instance,
      CoroutineScope coroutineScope, CoreWebViewSessionCache coreWebViewSessionCache,
      SetDeviceMarkerUseCase setDeviceMarkerUseCase) {
    // A null from the module is turned into a NullPointerException here rather than reaching the
    // code that injects the plugin.
    return Preconditions.checkNotNullFromProvides(instance.provideNewSessionCoreWebViewPlugin(coroutineScope, coreWebViewSessionCache, setDeviceMarkerUseCase));
  }
}
