/*
 * Binds the build's configuration and logging: ConfigProvider is a single ProdConfigProvider built
 * from the Application, the named default prefs and the app cache directory, and Logger is a
 * single VoidLogger.
 */
package com.cylanix.sportsbook.di

import android.app.Application

import com.cylanix.android.core.Logger
import com.cylanix.android.core.VoidLogger
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.config.ConfigProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class BuildTypeConfigModule(private val application: Application) {

    /**
     * Resolves the prefs through the same named binding that AppModule provides.
     */
    @Provides
    @Singleton
    fun provideConfigProvider(@Named("default-shared-prefs") sharedPref: KeyValueStore): ConfigProvider {
        return ProdConfigProvider(application, sharedPref, application.cacheDir)
    }

    @Provides
    @Singleton
    fun provideLogger(): Logger {
        return VoidLogger()
    }

}
