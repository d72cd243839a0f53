/*
 * Dagger module supplying a ConfigManager and the Context given at construction; both are
 * Singleton scoped, so every injection within one MainComponent receives the same instance.
 */
package com.cylanix.libs.casinogamewindowlauncher.di

import android.content.Context
import com.cylanix.libs.casinogamewindowlauncher.utils.ConfigManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class GameModule(private val context: Context) {

    @Singleton
    @Provides
    fun providesConfigManager(): ConfigManager =
        ConfigManager()

    @Singleton
    @Provides
    fun providesContext(): Context {
        return context
    }
}
