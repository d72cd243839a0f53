/*
 * Dagger factory for the chat service, which has no dependencies, so one shared factory instance
 * serves every caller.
 */
package com.cylanix.libs.salesforcelibrary.data;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SalesforceChatService_Factory implements Factory<SalesforceChatService> {
    public static SalesforceChatService_Factory create() {
        // The holder class is loaded only on first access, so the JVM creates the shared factory
        // lazily and thread-safely.
        return InstanceHolder.INSTANCE;
    }

    public static SalesforceChatService newInstance() {
        return new SalesforceChatService();
    }

    @Override
    public SalesforceChatService get() {
        // Only the factory is shared; each get builds a new service.
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final SalesforceChatService_Factory INSTANCE = new SalesforceChatService_Factory();
    }
}
