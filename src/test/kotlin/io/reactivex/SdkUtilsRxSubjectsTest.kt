package io.reactivex

import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import com.cylanix.android.awsdkutils.eventbus.CoreEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreFutureEventBus
import com.cylanix.android.awsdkutils.eventbus.CoreStickyEventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.InvocationExceptionHandler
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.SwallowNullEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Rx subjects over the awsdkutils bus, as geolocationsdk's ManualFlowUseCase uses them. */
@RunWith(RobolectricTestRunner::class)
class SdkUtilsRxSubjectsTest {

    private val bus: FutureEventBus = run {
        val executor = ScheduledThreadPoolExecutor(4)
        val dispatchers = DefaultThreadDispatchers(executor)
        val handler = object : InvocationExceptionHandler { override fun handle(e: Exception) = throw AssertionError(e) }
        val sticky = CoreStickyEventBus(CoreEventBus(dispatchers, handler), dispatchers, handler)
        SwallowNullEventBus(CoreFutureEventBus(DispatchPostsToBackground(sticky, executor), executor, DefaultFutureFactory()), handler)
    }

    data class Session(val id: String)
    data class Region(val name: String)

    @Test
    fun sinkSubjectsPostTheirValuesToTheBus() {
        val latch = CountDownLatch(1)
        var received: Session? = null
        bus.register(object {
            @Subscribe fun on(e: Session) { received = e; latch.countDown() }
        })

        SdkUtilsRxSinkSubject<Session>(bus).onNext(Session("a"))
        assertTrue(latch.await(2, TimeUnit.SECONDS))
        assertEquals(Session("a"), received)

        SdkUtilsRxSinkStickySubject<Region>(bus).onNext(Region("NJ"))
        val end = System.currentTimeMillis() + 3000
        while ((bus.getStickyEvent(Region::class.java) == null) && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(Region("NJ"), bus.getStickyEvent(Region::class.java))
    }

    @Test
    fun sourceSubjectEmitsOnlyBusEventsOfItsClass() {
        val source = SdkUtilsRxSourceSubject(bus, Session::class.java)
        val values = source.subject().test()

        bus.post(Region("NJ"))
        bus.post(Session("a"))
        values.awaitCount(1)
        bus.post(Session("b"))

        values.awaitCount(2).assertValues(Session("a"), Session("b"))
        assertEquals(Session("b"), source.getValue())
    }
}
