package com.cylanix.libs.salesforcelibrary.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetProductNameUseCase_Factory implements Factory<GetProductNameUseCase> {
  /**
   * Unscoped, so every get() builds a new GetProductNameUseCase. create() returns the factory held
   * in InstanceHolder and builds none.
   */
  @Override
  public GetProductNameUseCase get() {
    return newInstance();
  }

  public static GetProductNameUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetProductNameUseCase newInstance() {
    return new GetProductNameUseCase();
  }

  private static final class InstanceHolder {
    private static final GetProductNameUseCase_Factory INSTANCE = new GetProductNameUseCase_Factory();
  }
}
