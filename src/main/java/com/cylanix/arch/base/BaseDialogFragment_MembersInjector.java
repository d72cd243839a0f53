/*
 * Fills the injected fields of a BaseDialogFragment, setting the android injector declared by
 * DaggerDialogFragment before the bus field. Both providers are queried on each injectMembers
 * call, so whether one StickyEventBus is reused depends on how busProvider is scoped.
 */
package com.cylanix.arch.base;

import com.cylanix.android.core.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StickyEventBus> busProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider) {
    return new BaseDialogFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // The superclass field is written first, so the fragment's own field is assigned only after
    // its parent's injection has run.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.arch.base.BaseDialogFragment.bus")
  public static void injectBus(BaseDialogFragment instance, StickyEventBus bus) {
    // Direct assignment needs BaseDialogFragment.bus to remain accessible from this package rather
    // than private.
    instance.bus = bus;
  }
}
