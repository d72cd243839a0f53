/*
 * Supplies three named CoroutineScopes bound to the Default, Main and IO dispatchers. Each is
 * created once per LibraryScope component and shared by its consumers.
 */
package com.cylanix.core.libs.accountsession.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
class CoroutineModule {

    @Provides
    @LibraryScope
    @Named("DEFAULT_COROUTINE_SCOPE")
    fun providesCoroutineScope(): CoroutineScope {
        // CoroutineScope() adds a plain Job, so one uncaught child failure cancels this whole
        // shared scope.
        return CoroutineScope(Dispatchers.Default)
    }

    @Provides
    @LibraryScope
    @Named("MAIN_COROUTINE_SCOPE")
    fun providesMainCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.Main)
    }

    @Provides
    @LibraryScope
    @Named("IO_COROUTINE_SCOPE")
    fun providesIOCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }
}
