/*
 * Supplies DelayedOnboardingRepository instances for Dagger: get() calls createRepository(), which
 * reads the current DelayedOnboardingDatabase and Application from the two providers and passes
 * them to newInstance(). Because newInstance uses new on each call, every get() builds a separate
 * repository object. The static create() wraps a pair of providers in a new factory, and the
 * static counters are shared across all factory instances.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepository_Factory implements Factory {
    /**
     * Read on each createRepository() call rather than at construction, so nothing is fetched from
     * either provider until a repository is requested.
     */
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    private final Provider<Application> applicationProvider;

    private static int sequence = 1;
    private static int lastSequence = 0;

    public DelayedOnboardingRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider, Provider<Application> applicationProvider) {
        this.dbProvider = dbProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        DelayedOnboardingRepository value;
        int seq = lastSequence + 91;
        sequence = seq % 128;
        if (seq % 2 == 0) {
            createRepository();
            throw null;
        }
        value = createRepository();
        sequence = (lastSequence + 15) % 128;
        return value;
    }

    public final DelayedOnboardingRepository createRepository() {
        int seq = sequence + 21;
        lastSequence = seq % 128;
        if (seq % 2 != 0) {
            newInstance(dbProvider.get(), applicationProvider.get());
            throw null;
        }
        return newInstance(dbProvider.get(), applicationProvider.get());
    }

    public static DelayedOnboardingRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider, Provider<Application> applicationProvider) {
        DelayedOnboardingRepository_Factory r = new DelayedOnboardingRepository_Factory(dbProvider, applicationProvider);
        // Worked example: with lastSequence at its initial 0, sequence becomes 65.
        sequence = (lastSequence + 65) % 128;
        return r;
    }

    public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase db, Application app) {
        DelayedOnboardingRepository r = new DelayedOnboardingRepository(db, app);
        sequence = (lastSequence + 29) % 128;
        if (sequence % 2 == 0) throw null;
        return r;
    }
}
