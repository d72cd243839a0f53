/*
 * Puts the Application passed to the constructor into the dependency graph as a singleton-scoped
 * binding.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }
}
