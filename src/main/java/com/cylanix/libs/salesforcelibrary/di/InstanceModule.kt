/*
 * Supplies per-instance objects: the Context given at construction, the core IoC instance and two
 * named coroutine scopes, plus the bindings from InstanceModuleInterface.
 */
package com.cylanix.libs.salesforcelibrary.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module(includes = [InstanceModuleInterface::class])
class InstanceModule(private val context: Context) {

    @InstanceScope
    @Provides
    fun providesContext(): Context = context

    /**
     * Unscoped, so every request reads CoreIoC.instance again.
     */
    @Provides
    fun providesICoreIoC(): ICoreIoC = CoreIoC.instance

    @InstanceScope
    @Provides
    @Named("LIFECYCLE_COROUTINE_SCOPE")
    fun providesLifecycleScope(context: Context): CoroutineScope {
        // The cast throws ClassCastException unless the supplied Context also implements
        // LifecycleOwner, so the module must be built with such a Context.
        return (context as LifecycleOwner).lifecycleScope
    }

    @InstanceScope
    @Provides
    @Named("DEFAULT_COROUTINE_SCOPE")
    fun providesDefaultScope(): CoroutineScope = CoroutineScope(Dispatchers.Default)

    companion object
}
