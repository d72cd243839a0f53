/*
 * Dagger factory that yields the form's View by asking one fixed module instance on every get
 * call; the static create and provideSignatureFormView methods let callers build the factory, or
 * fetch the view without holding one.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Factory<BaseSignatureFormContract.View> {
  private final BaseSignatureFormPresenterModule module;

  public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(
      BaseSignatureFormPresenterModule module) {
    this.module = module;
  }

  @Override
  public BaseSignatureFormContract.View get() {
    return provideSignatureFormView(module);
  }

  public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(
      BaseSignatureFormPresenterModule module) {
    return new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(module);
  }

  public static BaseSignatureFormContract.View provideSignatureFormView(
      BaseSignatureFormPresenterModule instance) {
    // Throws a NullPointerException if the module returns null, so a missing view fails here
    // rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSignatureFormView());
  }
}
