/*
 * Builds one layered event bus when the module is constructed and hands that same object out as
 * EventBus, FutureEventBus and StickyEventBus. Each layer wraps the one before it, in this order:
 * CoreEventBus, CoreStickyEventBus, DispatchPostsToBackground, CoreFutureEventBus and finally
 * SwallowNullEventBus. All layers share one four-thread executor and one EventBusExceptionHandler.
 */
package com.cylanix.android.awgeolocation.di

import android.os.Looper
import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.eventbus.CoreEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreFutureEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreStickyEventBus
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.SwallowNullEventBus
import dagger.Module
import dagger.Provides
import java.util.concurrent.ScheduledThreadPoolExecutor

@Module
class EventBusModule {
    val eventBus: FutureEventBus

    init {
        // Looper.prepare throws if the current thread already has a Looper, so the check prepares
        // one only when the thread lacks it. The Looper belongs to whichever thread constructs
        // this module.
        if (Looper.myLooper() == null) Looper.prepare()
        val executorService = ScheduledThreadPoolExecutor(4)
        val dispatchers = DefaultThreadDispatchers(executorService)
        val exceptionHandler = EventBusExceptionHandler()

        val nonSticky = CoreEventBus(dispatchers, exceptionHandler)
        val sticky = CoreStickyEventBus(nonSticky, dispatchers, exceptionHandler)
        val msgHandlerWrapper = DispatchPostsToBackground(sticky, executorService)

        val future = CoreFutureEventBus(
            msgHandlerWrapper,
            executorService,
            DefaultFutureFactory()
        )

        eventBus = SwallowNullEventBus(
            future,
            exceptionHandler
        )
    }

    /**
     * Event Bus provided to all SDK modules internal to this package.
     */
    @Provides
    @SdkScope
    fun provideEventBus(): EventBus = eventBus

    /**
     * The field's declared type FutureEventBus is returned unchanged as EventBus and
     * StickyEventBus, so all three bindings are one instance.
     */
    @Provides
    @SdkScope
    fun provideFutureEventBus(): FutureEventBus = eventBus

    @SdkScope
    @Provides
    fun providesStickyEventBus(): StickyEventBus = eventBus
}
