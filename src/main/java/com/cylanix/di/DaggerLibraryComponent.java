/*
 * Assembles a LibraryComponent that sets Android injectors and event buses on the library's base
 * activity, fragment, dialog fragment and on DaggerApplication. The Builder holds an optional
 * LibraryModule, and build() supplies a default one when none was given. The private
 * implementation routes every inject call and bus accessor through static LibraryModule factory
 * helpers. Nothing is cached in the component: each injection and each accessor call asks the
 * module again.
 */
package com.cylanix.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.StickyEventBus;
import com.cylanix.arch.base.BaseActivity;
import com.cylanix.arch.base.BaseActivity_MembersInjector;
import com.cylanix.arch.base.BaseDialogFragment;
import com.cylanix.arch.base.BaseDialogFragment_MembersInjector;
import com.cylanix.arch.base.BaseFragment;
import com.cylanix.arch.base.BaseFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLibraryComponent {
  private DaggerLibraryComponent() {
  }

  // Use this to pass in a custom LibraryModule before building.
  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for builder().build(), which always uses a default LibraryModule.
  public static LibraryComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private LibraryModule libraryModule;

    private Builder() {
    }

    public Builder libraryModule(LibraryModule libraryModule) {
      // Passing null throws at once instead of silently falling back to the default module in
      // build().
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public LibraryComponent build() {
      // The default is stored back into the field, so later build() calls on this same Builder
      // share that module instance.
      if (libraryModule == null) {
        this.libraryModule = new LibraryModule();
      }
      return new LibraryComponentImpl(libraryModule);
    }
  }

  private static final class LibraryComponentImpl implements LibraryComponent {
    private final LibraryModule libraryModule;

    private final LibraryComponentImpl libraryComponentImpl = this;

    private LibraryComponentImpl(LibraryModule libraryModuleParam) {
      this.libraryModule = libraryModuleParam;
    }

    /**
     * Both maps are empty, so the returned injector has no per-class injector bindings registered;
     * a new one is created for every member injection.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // The activity receives the Android injector first, and then its bus field is set to the
      // module's sticky event bus.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectBus(instance, LibraryModule_ProvidesStickyEventBusFactory.providesStickyEventBus(libraryModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Dialog fragments get the sticky bus, like activities and fragments, and not the plain
      // EventBus.
      BaseDialogFragment_MembersInjector.injectBus(instance, LibraryModule_ProvidesStickyEventBusFactory.providesStickyEventBus(libraryModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectBus(instance, LibraryModule_ProvidesStickyEventBusFactory.providesStickyEventBus(libraryModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      // The application only receives an injector; no bus is set on it.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(BaseActivity instance) {
      injectBaseActivity(instance);
    }

    @Override
    public void inject(BaseFragment instance) {
      injectBaseFragment(instance);
    }

    @Override
    public void inject(BaseDialogFragment instance) {
      injectBaseDialogFragment(instance);
    }

    @Override
    public FutureEventBus provideFutureEventBus() {
      // Each accessor call invokes the module method again; whether repeated calls share one
      // instance depends on LibraryModule.
      return LibraryModule_ProvideFutureEventBusFactory.provideFutureEventBus(libraryModule);
    }

    @Override
    public EventBus provideEventBus() {
      return LibraryModule_ProvideEventBusFactory.provideEventBus(libraryModule);
    }

    @Override
    public StickyEventBus providesStickyEventBus() {
      return LibraryModule_ProvidesStickyEventBusFactory.providesStickyEventBus(libraryModule);
    }

    @Override
    public void inject(DaggerApplication instance) {
      injectDaggerApplication(instance);
    }
  }
}
