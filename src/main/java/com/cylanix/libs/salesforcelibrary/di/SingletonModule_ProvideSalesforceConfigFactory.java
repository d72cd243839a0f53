/*
 * Holds only the static helper that the singleton component calls to get SalesforceConfig from the
 * module. The helper throws NullPointerException if the module returns null.
 */
package com.cylanix.libs.salesforcelibrary.di;

import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class SingletonModule_ProvideSalesforceConfigFactory implements Factory<SalesforceConfig> {
    public static SalesforceConfig provideSalesforceConfig(SingletonModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSalesforceConfig());
    }
}
