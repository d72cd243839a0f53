/*
 * Injects a TutorialSelfieActivity's presenter field through Dagger's members-injection contract.
 * The constructor stores a Provider of TutorialSelfiePresenter. Each typed injectMembers call
 * takes one presenter from it and passes it to the static injectPresenter, which writes it into
 * the activity's presenter field. The Object overload only casts and delegates, so a wrong
 * argument type fails with a ClassCastException before any field is touched.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialSelfieActivity_MembersInjector implements MembersInjector {
  private static int current = 1;

  /**
   * Read on every injection rather than once, so repeated injections follow the provider's own
   * scoping.
   */
  private final Provider<TutorialSelfiePresenter> presenterProvider;
  private static int next;

  public TutorialSelfieActivity_MembersInjector(Provider<TutorialSelfiePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialSelfieActivity> create(
      Provider<TutorialSelfiePresenter> presenterProvider) {
    MembersInjector<TutorialSelfieActivity> membersInjector = new TutorialSelfieActivity_MembersInjector(presenterProvider);
    int i = current + 125;
    next = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return membersInjector;
  }

  /**
   * Static, so component code holding a presenter can assign it directly.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity.presenter")
  public static void injectPresenter(TutorialSelfieActivity instance,
      TutorialSelfiePresenter presenter) {
    int i = current = (next + 45) % 128;
    instance.presenter = presenter;
    int i2 = i + 107;
    next = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
  }

  @Override
  public final void injectMembers(Object instance) {
    int i = current + 77;
    next = i % 128;
    int i2 = i % 2;
    injectMembers((TutorialSelfieActivity) instance);
    if (i2 != 0) {
      throw null;
    }
    current = (next + 57) % 128;
  }

  public final void injectMembers(TutorialSelfieActivity instance) {
    next = (current + 7) % 128;
    // The presenter is obtained first and then assigned; a provider that throws leaves the field
    // unchanged.
    injectPresenter(instance, presenterProvider.get());
    int i = current + 79;
    next = i % 128;
    if (i % 2 != 0) {
      int i2 = 89 / 0;
    }
  }
}
