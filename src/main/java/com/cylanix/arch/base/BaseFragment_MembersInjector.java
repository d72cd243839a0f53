/*
 * Fills the injected fields of a BaseFragment, first the android injector declared by
 * DaggerFragment, then the StickyEventBus field. Every injectMembers call obtains values from both
 * providers, and their scoping decides whether instances are shared.
 */
package com.cylanix.arch.base;

import com.cylanix.android.core.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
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
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StickyEventBus> busProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Superclass injection comes before the BaseFragment field, keeping parent-first order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.arch.base.BaseFragment.bus")
  public static void injectBus(BaseFragment instance, StickyEventBus bus) {
    // This assignment relies on BaseFragment.bus being visible to this package; a private field
    // would not compile here.
    instance.bus = bus;
  }
}
