/*
 * Assembles the IBiometricUseCase from five collaborators: the IAWBiometricManager, the
 * biometric-to-JavaScript bridge, secure storage, a device wrapper and the login flow completion
 * lock. get() pulls each one from its provider, and the static providesBiometricUseCase forwards
 * them to InstanceModule and rejects a null result. The biometric manager provider has the same
 * type that InstanceModule_ProvidesAWBiometricManagerFactory supplies.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.biometrics.IAWBiometricManager;
import com.cylanix.android.awwebview.biometrics.IBiometricUseCase;
import com.cylanix.android.awwebview.bridges.IBiometricToJavascriptBridge;
import com.cylanix.android.awwebview.login.ILoginFlowCompleteLock;
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage;
import com.cylanix.android.awwebview.tools.IDeviceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesBiometricUseCaseFactory implements Factory<IBiometricUseCase> {
  private final InstanceModule module;

  private final Provider<IAWBiometricManager> biometricManagerProvider;

  private final Provider<IBiometricToJavascriptBridge> bridgeProvider;

  private final Provider<IAWSecureStorage> secureStorageProvider;

  private final Provider<IDeviceWrapper> deviceWrapperProvider;

  /**
   * Has the same type as the value that InstanceModule_ProvidesLoginFlowCompleteLockFactory builds
   * from the weak web view reference.
   */
  private final Provider<ILoginFlowCompleteLock> loginFlowCompleteLockProvider;

  public InstanceModule_ProvidesBiometricUseCaseFactory(InstanceModule module,
      Provider<IAWBiometricManager> biometricManagerProvider,
      Provider<IBiometricToJavascriptBridge> bridgeProvider,
      Provider<IAWSecureStorage> secureStorageProvider,
      Provider<IDeviceWrapper> deviceWrapperProvider,
      Provider<ILoginFlowCompleteLock> loginFlowCompleteLockProvider) {
    this.module = module;
    this.biometricManagerProvider = biometricManagerProvider;
    this.bridgeProvider = bridgeProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.deviceWrapperProvider = deviceWrapperProvider;
    this.loginFlowCompleteLockProvider = loginFlowCompleteLockProvider;
  }

  @Override
  public IBiometricUseCase get() {
    // All five providers are consulted on every call, in the listed order. A failure in any of
    // them surfaces here, before the module method runs.
    return providesBiometricUseCase(module, biometricManagerProvider.get(), bridgeProvider.get(), secureStorageProvider.get(), deviceWrapperProvider.get(), loginFlowCompleteLockProvider.get());
  }

  public static InstanceModule_ProvidesBiometricUseCaseFactory create(InstanceModule module,
      Provider<IAWBiometricManager> biometricManagerProvider,
      Provider<IBiometricToJavascriptBridge> bridgeProvider,
      Provider<IAWSecureStorage> secureStorageProvider,
      Provider<IDeviceWrapper> deviceWrapperProvider,
      Provider<ILoginFlowCompleteLock> loginFlowCompleteLockProvider) {
    return new InstanceModule_ProvidesBiometricUseCaseFactory(module, biometricManagerProvider, bridgeProvider, secureStorageProvider, deviceWrapperProvider, loginFlowCompleteLockProvider);
  }

  public static IBiometricUseCase providesBiometricUseCase(InstanceModule instance,
      IAWBiometricManager biometricManager, IBiometricToJavascriptBridge bridge,
      IAWSecureStorage secureStorage, IDeviceWrapper deviceWrapper,
      ILoginFlowCompleteLock loginFlowCompleteLock) {
    // Only the returned use case is checked for null; the five arguments reach the module
    // unchecked.
    return Preconditions.checkNotNull(instance.providesBiometricUseCase(biometricManager, bridge, secureStorage, deviceWrapper, loginFlowCompleteLock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
