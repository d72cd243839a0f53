/*
 * Resolves every dependency from its provider at request time and forwards them unchanged to
 * InstanceModule.providesAWBiometricManager, rejecting a null result. Two inputs reach the module
 * in different forms: the Context is a direct reference, while the web view is wrapped in a
 * WeakReference. The factory is made through create() or the constructor, and get() may then be
 * called any number of times.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.cylanix.android.awencryption.IEncryptionManager;
import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.biometrics.IAWBiometricManager;
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Supplies IAWBiometricManager. It needs an BiometricManager as well as config, context, encryption, secure
 * storage and the web view, so all six bindings must exist in the graph.
 */
public final class InstanceModule_ProvidesAWBiometricManagerFactory implements Factory<IAWBiometricManager> {
  private final InstanceModule module;

  private final Provider<BiometricManager> bioManagerProvider;

  private final Provider<IConfigProvider> configProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IEncryptionManager> encryptionManagerProvider;

  private final Provider<IAWSecureStorage> secureStorageProvider;

  /**
   * Held as a provider of a WeakReference, so this factory never keeps the web view itself alive.
   * Nothing here calls get() on the reference, so a cleared referent is passed on as it is.
   */
  private final Provider<WeakReference<IAWWebView>> webViewProvider;

  public InstanceModule_ProvidesAWBiometricManagerFactory(InstanceModule module,
      Provider<BiometricManager> bioManagerProvider, Provider<IConfigProvider> configProvider,
      Provider<Context> contextProvider,
      Provider<IEncryptionManager> encryptionManagerProvider,
      Provider<IAWSecureStorage> secureStorageProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    this.module = module;
    this.bioManagerProvider = bioManagerProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public IAWBiometricManager get() {
    // Java evaluates arguments left to right, so the providers are asked in this fixed order on
    // every call. If one throws, the later ones are not asked and the module method is never
    // reached.
    return providesAWBiometricManager(module, bioManagerProvider.get(), configProvider.get(), contextProvider.get(), encryptionManagerProvider.get(), secureStorageProvider.get(), webViewProvider.get());
  }

  public static InstanceModule_ProvidesAWBiometricManagerFactory create(InstanceModule module,
      Provider<BiometricManager> bioManagerProvider, Provider<IConfigProvider> configProvider,
      Provider<Context> contextProvider,
      Provider<IEncryptionManager> encryptionManagerProvider,
      Provider<IAWSecureStorage> secureStorageProvider,
      Provider<WeakReference<IAWWebView>> webViewProvider) {
    return new InstanceModule_ProvidesAWBiometricManagerFactory(module, bioManagerProvider, configProvider, contextProvider, encryptionManagerProvider, secureStorageProvider, webViewProvider);
  }

  public static IAWBiometricManager providesAWBiometricManager(InstanceModule instance,
      BiometricManager bioManager, IConfigProvider configProvider, Context context,
      IEncryptionManager encryptionManager, IAWSecureStorage secureStorage,
      WeakReference<IAWWebView> webView) {
    // Non-null is enforced only on what the module returns; the inputs are not checked before the
    // call.
    return Preconditions.checkNotNull(instance.providesAWBiometricManager(bioManager, configProvider, context, encryptionManager, secureStorage, webView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
