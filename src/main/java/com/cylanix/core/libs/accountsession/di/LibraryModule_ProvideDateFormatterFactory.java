/*
 * Supplies the DateFormatter returned by LibraryModule.provideDateFormatter, which takes no
 * arguments, so the class stores only the module.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final LibraryModule module;

  public LibraryModule_ProvideDateFormatterFactory(LibraryModule module) {
    this.module = module;
  }

  /**
   * Builds through the module on each call; no formatter is retained between calls.
   */
  @Override
  public DateFormatter get() {
    return provideDateFormatter(module);
  }

  public static LibraryModule_ProvideDateFormatterFactory create(LibraryModule module) {
    return new LibraryModule_ProvideDateFormatterFactory(module);
  }

  public static DateFormatter provideDateFormatter(LibraryModule instance) {
    // Fails with a NullPointerException if the module returns null, so consumers such as the use
    // case factories never get a null formatter from here.
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
  }
}
