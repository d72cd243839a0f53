package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory implementation for injecting {@link LocalDataSource} instances.
 */
@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class LocalDataSource_Factory implements Factory {

    // Counters that drive the opaque branch checks below.
    private static int flowState = 1;
    private static int runCustomTtsLoop = 0;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<WelcomeDatabase> databaseProvider;

    /**
     * Constructor to inject dependencies from their respective providers.
     *
     * @param applicationProvider      Provider for application context.
     * @param sharedPreferencesProvider Provider for SharedPreferences instance.
     * @param databaseProvider         Provider for the WelcomeDatabase instance.
     */
    public LocalDataSource_Factory(Provider<Application> applicationProvider,
                                      Provider<SharedPreferences> sharedPreferencesProvider,
                                      Provider<WelcomeDatabase> databaseProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    public static LocalDataSource_Factory create(
            Provider<Application> applicationProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<WelcomeDatabase> databaseProvider) {
        LocalDataSource_Factory localDataSource_Factory;
        localDataSource_Factory = new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
        int i = runCustomTtsLoop;
        flowState = (i + 85) % 128;
        if ((i + 85) % 2 == 0) {
            throw null;
        }
        return localDataSource_Factory;
    }

    public static LocalDataSource
    newInstance(Application application, SharedPreferences sharedPreferences, WelcomeDatabase welcomeDatabase) {
        LocalDataSource localDataSource;
        localDataSource = new LocalDataSource(application, sharedPreferences, welcomeDatabase);
        int i = runCustomTtsLoop;
        flowState = (i + 109) % 128;
        if ((i + 109) % 2 == 0) {
            int i2 = 19 / 0;
        }
        return localDataSource;
    }

    /**
     * Provides an instance of LocalDataSource.
     *
     * @return A new instance of LocalDataSource.
     */
    @Override
    public final Object get() {
        int i = flowState + 5;
        runCustomTtsLoop = i % 128;
        if (i % 2 != 0) {
            getSource();
            throw null;
        }
        return getSource();
    }

    /**
     * Creates a new instance of LocalDataSource.
     * This method retrieves the required dependencies from their providers
     * and passes them to {@link #newInstance}.
     *
     * @return A new instance of LocalDataSource.
     */
    public final LocalDataSource getSource() {
        int i = flowState + 121;
        runCustomTtsLoop = i % 128;
        if (i % 2 != 0) {
            newInstance(
                    applicationProvider.get(),
                    sharedPreferencesProvider.get(),
                    databaseProvider.get());
            throw null;
        }
        LocalDataSource localDataSource = newInstance(
                applicationProvider.get(),
                sharedPreferencesProvider.get(),
                databaseProvider.get());
        flowState = (runCustomTtsLoop + 17) % 128;
        return localDataSource;
    }
}
