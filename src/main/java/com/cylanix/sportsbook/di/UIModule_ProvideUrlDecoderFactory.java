/*
 * Supplies the URL decoder by calling the UI module's provideUrlDecoder on every get(). The module
 * passed to the constructor or to create is the only state it keeps.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.tools.IUrlDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideUrlDecoderFactory implements Factory<IUrlDecoder> {
  private final UIModule module;

  public UIModule_ProvideUrlDecoderFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public IUrlDecoder get() {
    return provideUrlDecoder(module);
  }

  public static UIModule_ProvideUrlDecoderFactory create(UIModule module) {
    return new UIModule_ProvideUrlDecoderFactory(module);
  }

  public static IUrlDecoder provideUrlDecoder(UIModule instance) {
    // Rejects a null decoder from the module with an exception, so both get() and this static path
    // return a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideUrlDecoder());
  }
}
