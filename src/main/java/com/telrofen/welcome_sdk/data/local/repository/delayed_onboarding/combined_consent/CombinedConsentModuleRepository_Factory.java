/*
 * Supplies CombinedConsentModuleRepository instances for Dagger from a single
 * DelayedOnboardingDatabase provider. get() calls createRepository(), which fetches the database
 * from the provider on each call and passes it to the static newInstance(), so each request yields
 * a new repository object. create() wraps a provider in a new factory, and every method updates
 * the two static counters that all instances share.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CombinedConsentModuleRepository_Factory implements Factory {
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private static int lastSequence = 0;
    private static int sequence = 1;

    public CombinedConsentModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object get() {
        CombinedConsentModuleRepository value;
        // Worked example: from the initial lastSequence of 0, sequence becomes 89.
        sequence = (lastSequence + 89) % 128;
        if (sequence % 2 == 0) {
            value = createRepository();
            int i = 1 / 0;
        } else
            value = createRepository();
        return value;
    }

    public final CombinedConsentModuleRepository createRepository() {
        int seq = sequence + 63;
        lastSequence = seq % 128;
        if (seq % 2 != 0) {
            newInstance(this.dbProvider.get());
            throw null;
        }
        return newInstance(this.dbProvider.get());
    }

    public static CombinedConsentModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider) {
        CombinedConsentModuleRepository_Factory f = new CombinedConsentModuleRepository_Factory(dbProvider);
        lastSequence = (sequence + 35) % 128;
        return f;
    }

    public static CombinedConsentModuleRepository newInstance(DelayedOnboardingDatabase db) {
        CombinedConsentModuleRepository r = new CombinedConsentModuleRepository(db);
        // With lastSequence at 0 this sets sequence to 33; the modulo keeps both counters within 0
        // to 127.
        sequence = (lastSequence + 33) % 128;
        return r;
    }
}
