package com.cylanix.android.awwebview.di;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BiometricManager from a Context alone. The biometric manager factory takes BiometricManager as input.
 */
public final class InstanceModule_ProvidesBiometricManagerFactory implements Factory<BiometricManager> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  public InstanceModule_ProvidesBiometricManagerFactory(InstanceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricManager get() {
    // Resolves the context on each call. No BiometricManager is kept between calls.
    return providesBiometricManager(module, contextProvider.get());
  }

  public static InstanceModule_ProvidesBiometricManagerFactory create(InstanceModule module,
      Provider<Context> contextProvider) {
    return new InstanceModule_ProvidesBiometricManagerFactory(module, contextProvider);
  }

  public static BiometricManager providesBiometricManager(InstanceModule instance,
      Context context) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBiometricManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
