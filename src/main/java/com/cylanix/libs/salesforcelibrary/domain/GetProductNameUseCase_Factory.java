package com.cylanix.libs.salesforcelibrary.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import q6.a_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetProductNameUseCase_Factory implements Factory<GetProductNameUseCase> {
  /**
   * Unscoped, so every get() builds a new GetProductNameUseCase. create() returns the factory held
   * in a_2.a and builds none.
   */
  @Override
  public GetProductNameUseCase get() {
    return newInstance();
  }

  public static GetProductNameUseCase_Factory create() {
    return a_2.a;
  }

  public static GetProductNameUseCase newInstance() {
    return new GetProductNameUseCase();
  }
}
