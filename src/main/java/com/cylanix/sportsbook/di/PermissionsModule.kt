/*
 * Dagger module binding the permissions use case and presenter as singletons, each built from the
 * same event bus and app state provider.
 */
package com.cylanix.sportsbook.di

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.PermissionsPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.permissions.PermissionsPresenterImpl
import com.cylanix.sportsbook.permissions.PermissionsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PermissionsModule {

    @Singleton
    @Provides
    fun providesPermissionUseCase(bus: FutureEventBus, appState: AppStateProvider) = PermissionsUseCase(bus, appState)

    /**
     * Declared as the PermissionsPresenter interface so injectors get PermissionsPresenterImpl
     * without depending on it.
     */
    @Singleton
    @Provides
    fun providesPermissionsPresenter(bus: FutureEventBus, appState: AppStateProvider): PermissionsPresenter =
        PermissionsPresenterImpl(bus, appState)
}
