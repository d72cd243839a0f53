/*
 * Lets the object graph obtain the Application held by an ApplicationModule. get() calls the
 * static providesApplication with the stored module, and that method rejects a null result before
 * returning it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return providesApplication(module);
    }

    public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidesApplicationFactory(module);
    }

    public static Application providesApplication(ApplicationModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, for
        // example when the module was built with a null Application.
        return Preconditions.checkNotNullFromProvides(instance.providesApplication());
    }
}
