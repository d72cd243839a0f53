/*
 * Fills the injected fields of a BaseActivity: first the Dagger Android injector field inherited
 * from DaggerAppCompatActivity, then the bus field. Each injectMembers call pulls a value from
 * both providers, so their scoping decides whether activities share one StickyEventBus.
 */
package com.cylanix.arch.base;

import com.cylanix.android.core.StickyEventBus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StickyEventBus> busProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StickyEventBus> busProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The inherited android injector field is set before the BaseActivity field, keeping
    // superclass-first order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.arch.base.BaseActivity.bus")
  public static void injectBus(BaseActivity instance, StickyEventBus bus) {
    // Writes the field directly, so BaseActivity.bus must stay visible within this package; making
    // it private would break this assignment.
    instance.bus = bus;
  }
}
