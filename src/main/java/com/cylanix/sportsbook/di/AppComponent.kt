/*
 * Root singleton Dagger component that injects SportsbookApplication. It merges the listed modules
 * with the bindings exposed by LibraryComponent, which must be supplied when the component is
 * built. The two Android injection modules provide the framework injector maps.
 */
package com.cylanix.sportsbook.di

import com.cylanix.di.LibraryComponent
import com.cylanix.sportsbook.SportsbookApplication

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [LibraryComponent::class],
    modules = [
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        InjectionContributingModule::class,
        BuildTypeConfigModule::class,
        FlavourConfigModule::class,
        FDVelveTecModule::class,
        AppModule::class,
        AnalyticsModule::class,
        NetworkModule::class,
        PermissionsModule::class,
        RCModule::class,
        UIModule::class
    ]
)
interface AppComponent : AndroidInjector<SportsbookApplication>
