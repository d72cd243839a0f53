/*
 * Builds a Google Mobile Vision BarcodeDetector for Dagger injection by passing the Application
 * from an injected provider to LocalModule.createBarcodeDetector. create() pairs a module with a
 * provider in a new factory. get() goes through provideInstance(), which resolves the Application
 * at call time and hands it to the static createBarcodeDetector helper, and that helper rejects a
 * null module result. The two static counters are shared by every instance of this class.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only metadata here: this factory keeps no instance, so each get() asks
 * the module for a detector again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_CreateBarcodeDetectorFactory implements Factory<BarcodeDetector> {
  // Rolling counters whose parity decides the guarded branches below.
  private static int stateA;

  private static int stateB = 1;

  private final LocalModule module;

  // The provider is read in provideInstance(), not in the constructor, so building the factory
  // never resolves the Application.
  private final Provider<Application> applicationProvider;

  public LocalModule_CreateBarcodeDetectorFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final BarcodeDetector get() {
    int i = stateA + 125;
    stateB = i % 128;
    if (i % 2 == 0) {
      provideInstance();
      throw null;
    }
    return provideInstance();
  }

  private BarcodeDetector provideInstance() {
    stateA = (stateB + 69) % 128;
    BarcodeDetector detector = createBarcodeDetector(module, applicationProvider.get());
    int i = stateA + 21;
    stateB = i % 128;
    if (i % 2 == 0) {
      int unused = 82 / 0;
    }
    return detector;
  }

  public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    LocalModule_CreateBarcodeDetectorFactory factory =
        new LocalModule_CreateBarcodeDetectorFactory(module, applicationProvider);
    int i = stateA + 43;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static BarcodeDetector createBarcodeDetector(LocalModule instance,
      Application application) {
    stateA = (stateB + 21) % 128;
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null detector is never returned from here.
    BarcodeDetector detector =
        Preconditions.checkNotNullFromProvides(instance.createBarcodeDetector(application));
    int i = stateB + 23;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return detector;
  }
}
