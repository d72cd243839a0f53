/*
 * Builds the app's Dagger injector: create hands the same SportsbookApplication to AppModule,
 * AnalyticsModule and BuildTypeConfigModule, passes in a LibraryComponent created without
 * arguments, and returns the built component as the AndroidInjector.
 */
package com.cylanix.sportsbook.di

import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.SportsbookApplication

import dagger.android.AndroidInjector

object ComponentFactory : AndroidInjector.Factory<SportsbookApplication> {
    override fun create(instance: SportsbookApplication): AndroidInjector<SportsbookApplication> {
        return DaggerAppComponent.builder()
                .appModule(AppModule(instance))
                .analyticsModule((AnalyticsModule(instance)))
                .buildTypeConfigModule(BuildTypeConfigModule(instance))
                .libraryComponent(DaggerLibraryComponent.create())
                .build()
    }
}
