/*
 * Supplies the date helper to Dagger straight from the module, which needs no other dependencies,
 * so get() just calls the static method with the stored module.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.tools.DateHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvidesDateHelperFactory implements Factory<DateHelper> {
  private final AppModule module;

  public AppModule_ProvidesDateHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateHelper get() {
    return providesDateHelper(module);
  }

  public static AppModule_ProvidesDateHelperFactory create(AppModule module) {
    return new AppModule_ProvidesDateHelperFactory(module);
  }

  public static DateHelper providesDateHelper(AppModule instance) {
    // Throws NullPointerException if providesDateHelper returns null, and otherwise returns
    // whatever the module gives, with no caching here.
    return Preconditions.checkNotNullFromProvides(instance.providesDateHelper());
  }
}
