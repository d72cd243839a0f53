/*
 * Supplies the FitForPlayPresenter returned by LibraryModule.provideFitForPlayPresenter, which
 * takes no arguments. This is the same presenter type that the BiometricsSessionUseCase factory
 * takes as its last dependency.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideFitForPlayPresenterFactory implements Factory<FitForPlayPresenter> {
  private final LibraryModule module;

  public LibraryModule_ProvideFitForPlayPresenterFactory(LibraryModule module) {
    this.module = module;
  }

  /**
   * No presenter is stored here; each call asks the module again, so sharing one presenter depends
   * on the module method.
   */
  @Override
  public FitForPlayPresenter get() {
    return provideFitForPlayPresenter(module);
  }

  public static LibraryModule_ProvideFitForPlayPresenterFactory create(LibraryModule module) {
    return new LibraryModule_ProvideFitForPlayPresenterFactory(module);
  }

  public static FitForPlayPresenter provideFitForPlayPresenter(LibraryModule instance) {
    // A null presenter from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFitForPlayPresenter());
  }
}
