package com.cylanix.android.awsdkutils.eventbus

import android.os.Looper
import com.cylanix.android.awsdkutils.arch.bus.DefaultFutureFactory
import com.cylanix.android.awsdkutils.arch.bus.DefaultThreadDispatchers
import com.cylanix.android.awsdkutils.arch.bus.DispatchPostsToBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The awsdkutils bus, layered as libs/geolocationsdk/di/EventBusModule and realitycheck build it. */
@RunWith(RobolectricTestRunner::class)
class SdkEventBusTest {

    private val failures = CopyOnWriteArrayList<Exception>()

    private val bus: FutureEventBus = run {
        val executor = ScheduledThreadPoolExecutor(4)
        val dispatchers = DefaultThreadDispatchers(executor)
        val handler = object : InvocationExceptionHandler {
            override fun handle(e: Exception) { failures += e }
        }
        val sticky = CoreStickyEventBus(CoreEventBus(dispatchers, handler), dispatchers, handler)
        SwallowNullEventBus(
            CoreFutureEventBus(DispatchPostsToBackground(sticky, executor), executor, DefaultFutureFactory()),
            handler
        )
    }

    data class Ping(val n: Int)

    @PersistSticky
    data class Persisted(val n: Int)

    class Threads(private val latch: CountDownLatch) {
        val seen = CopyOnWriteArrayList<Pair<String, Thread>>()
        @Subscribe fun current(e: Ping) { seen += "current" to Thread.currentThread(); latch.countDown() }
        @Subscribe(thread = ThreadType.Main) fun main(e: Ping) { seen += "main" to Thread.currentThread(); latch.countDown() }
        @Subscribe(thread = ThreadType.Background) fun background(e: Ping) { seen += "background" to Thread.currentThread(); latch.countDown() }
    }

    class Recorder(private val latch: CountDownLatch = CountDownLatch(1)) {
        val got = CopyOnWriteArrayList<Any>()
        @Subscribe fun on(e: Ping) { got += e; latch.countDown() }
        @Subscribe fun on(e: Persisted) { got += e; latch.countDown() }
        fun await(ms: Long = 2000) = latch.await(ms, TimeUnit.MILLISECONDS)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> absent(): T = null as T

    private fun awaitWithMainLooper(latch: CountDownLatch) {
        val end = System.currentTimeMillis() + 3000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(10, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun postReachesHandlersOnCurrentMainAndBackgroundThreads() {
        val latch = CountDownLatch(3)
        val subscriber = Threads(latch)
        bus.register(subscriber)
        bus.post(Ping(1))
        awaitWithMainLooper(latch)

        val byName = subscriber.seen.toMap()
        assertEquals(setOf("current", "main", "background"), byName.keys)
        assertSame(Looper.getMainLooper().thread, byName["main"])
        assertNotEquals(Looper.getMainLooper().thread, byName["background"])
        // posts leave the caller's thread: a Current handler runs on the posting worker
        assertNotEquals(Looper.getMainLooper().thread, byName["current"])
    }

    @Test
    fun stickyEventReachesALaterSubscriberAndPersistStickyKeepsPlainPosts() {
        bus.postSticky(Ping(7))
        bus.post(Persisted(8))
        val end = System.currentTimeMillis() + 3000
        while ((bus.getStickyEvent(Ping::class.java) == null || bus.getStickyEvent(Persisted::class.java) == null) && System.currentTimeMillis() < end) Thread.sleep(10)

        val late = Recorder(CountDownLatch(2))
        bus.registerSticky(late)
        assertTrue(late.await())
        assertEquals(setOf(Ping(7), Persisted(8)), late.got.toSet())
        assertEquals(Ping(7), bus.getStickyEvent(Ping::class.java))

        bus.removeStickyEvent(Ping::class.java)
        assertEquals(null, bus.getStickyEvent(Ping::class.java))
    }

    @Test
    fun futurePostArrivesAfterItsDelayAndCancelFutureStopsIt() {
        val recorder = Recorder()
        bus.register(recorder)
        val start = System.nanoTime()
        bus.postFutureUnique(Ping(1), 300, "kept")
        bus.postFutureUnique(Ping(2), 100, "dropped")
        bus.cancelFuture("dropped")

        assertTrue(recorder.await())
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 300)
        Thread.sleep(100)
        assertEquals(listOf(Ping(1)), recorder.got.toList())
    }

    @Test
    fun aSecondUniquePostWithTheSameTagReplacesTheFirst() {
        val recorder = Recorder()
        bus.register(recorder)
        bus.postFutureUnique(Ping(1), 100, "tag")
        bus.postFutureUnique(Ping(2), 150, "tag")

        assertTrue(recorder.await())
        Thread.sleep(150)
        assertEquals(listOf(Ping(2)), recorder.got.toList())
    }

    @Test
    fun nullPostIsSwallowedAndReported() {
        bus.post(absent())
        bus.postFutureUnique(Ping(1), 10, absent())
        assertEquals(2, failures.size)
        assertTrue(failures.all { it is NullPointerException })
    }

    @Test
    fun failingHandlerIsReportedAndOthersStillReceive() {
        val boom = object {
            @Subscribe fun on(e: Ping) { throw IllegalStateException("boom") }
        }
        val recorder = Recorder()
        bus.register(boom)
        bus.register(recorder)
        bus.post(Ping(1))

        assertTrue(recorder.await())
        Thread.sleep(50)
        assertEquals(IllegalStateException::class.java, failures.single().cause!!.javaClass)
    }

    @Test
    fun unregisteredSubscriberReceivesNothing() {
        val recorder = Recorder()
        bus.register(recorder)
        bus.register(recorder)
        bus.unregister(recorder)
        bus.post(Ping(1))
        assertFalse(recorder.await(200))
    }
}
