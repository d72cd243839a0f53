/*
 * Wraps RCModule.providesRealityCheckEnvironmentMapper() as a dependency-free Factory that rejects
 * a null mapper.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata, unlike the Singleton-scoped factories alongside it, marks this binding as
 * unscoped, so each request for a mapper calls the module method again and may get a new object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RCModule_ProvidesRealityCheckEnvironmentMapperFactory implements Factory<IRealityCheckEnvironmentMapper> {
  private final RCModule module;

  public RCModule_ProvidesRealityCheckEnvironmentMapperFactory(RCModule module) {
    this.module = module;
  }

  @Override
  public IRealityCheckEnvironmentMapper get() {
    return providesRealityCheckEnvironmentMapper(module);
  }

  public static RCModule_ProvidesRealityCheckEnvironmentMapperFactory create(RCModule module) {
    return new RCModule_ProvidesRealityCheckEnvironmentMapperFactory(module);
  }

  public static IRealityCheckEnvironmentMapper providesRealityCheckEnvironmentMapper(
      RCModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRealityCheckEnvironmentMapper());
  }
}
