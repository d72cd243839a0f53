/*
 * Builds one layered event bus when the module is constructed and hands out that same object under
 * three bus types. The chain wraps a core bus in a sticky bus, then background posting, then
 * futures, then a null-swallowing outer layer. Every layer shares one four-thread executor and one
 * exception handler. Because the outermost object is a FutureEventBus, it can be returned as
 * EventBus and StickyEventBus as well.
 */
package com.cylanix.libs.geolocationsdk.di

import android.os.Looper

import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.CoreEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreFutureEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreStickyEventBus
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.InvocationExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.Log
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.SwallowNullEventBus

import dagger.Module
import dagger.Provides

import java.util.concurrent.ScheduledThreadPoolExecutor

@Module
class EventBusModule {
    /**
     * Assigned once in init, so each EventBusModule instance owns its own executor and bus chain.
     */
    val eventBus: FutureEventBus

    init {
        // Looper.prepare throws if the current thread already has a looper, so it runs only when
        // none exists; this attaches a looper to whichever thread constructs the module.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        // This single pool backs the thread dispatchers, the background posting layer and the
        // future bus alike.
        val executorRunner =
            ScheduledThreadPoolExecutor(4)
        val threadDispatchers =
            DefaultThreadDispatchers(
                executorRunner
            )
        val handler =
            object : InvocationExceptionHandler {
                // Exceptions raised while buses invoke subscribers end here; they are logged with
                // their cause and recorded as non-fatal, and nothing is rethrown.
                override fun handle(e: Exception) {
                    val cause = e.cause
                    Log.warning("BUS", "Consumed exception $e $cause")
                    CrashLogger.logNonFatalException(e)
                }
            }
        val core: EventBus =
            CoreEventBus(
                threadDispatchers,
                handler
            )
        val sticky: StickyEventBus =
            CoreStickyEventBus(
                core,
                threadDispatchers,
                handler
            )
        val background: StickyEventBus =
            DispatchPostsToBackground(
                sticky,
                executorRunner
            )
        val future: FutureEventBus =
            CoreFutureEventBus(
                background,
                executorRunner,
                DefaultFutureFactory()
            )
        // All three providers return this outermost wrapper, so every consumer posts and
        // subscribes through the same full chain.
        eventBus =
            SwallowNullEventBus(
                future,
                handler
            )
    }

    @SdkScope
    @Provides
    fun provideEventBus(): EventBus {
        return eventBus
    }

    @SdkScope
    @Provides
    fun provideFutureEventBus(): FutureEventBus {
        return eventBus
    }

    @SdkScope
    @Provides
    fun providesStickyEventBus(): StickyEventBus {
        return eventBus
    }
}
