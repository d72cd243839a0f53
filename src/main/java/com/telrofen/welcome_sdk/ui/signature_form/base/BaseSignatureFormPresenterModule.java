/*
 * Dagger module that keeps the view passed to its constructor and supplies that same instance
 * wherever the graph requests the form's View.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseSignatureFormPresenterModule {

  private final BaseSignatureFormContract.View mView;

  public BaseSignatureFormPresenterModule(BaseSignatureFormContract.View view) {
    mView = view;
  }

  @Provides
  BaseSignatureFormContract.View provideSignatureFormView() {
    return mView;
  }
}
