package com.cylanix.di

import android.os.Looper
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.GenericBase
import com.cylanix.android.core.PersistSticky
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.crash.CrashLogger
import com.cylanix.crash.CrashReporter
import com.cylanix.crash.VoidCrashReporterImp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's bus as DaggerLibraryComponent builds it. */
@RunWith(RobolectricTestRunner::class)
class LibraryBusTest {

    private val component = DaggerLibraryComponent.create()
    private val bus: FutureEventBus = component.provideFutureEventBus()
    private val reported = CopyOnWriteArrayList<Exception>()

    init {
        CrashLogger.install(object : CrashReporter by VoidCrashReporterImp() {
            override fun logNonFatalException(e: Exception) { reported += e }
        })
    }

    @After
    fun tearDown() = CrashLogger.install(VoidCrashReporterImp())

    data class Ping(val n: Int)

    @PersistSticky
    data class Persisted(val n: Int)

    class Wrapped<T>(clazz: Class<T>) : GenericBase<T>(clazz)

    class Recorder(count: Int = 1) {
        private val latch = CountDownLatch(count)
        val got = CopyOnWriteArrayList<Any>()
        val threads = CopyOnWriteArrayList<Pair<String, Thread>>()
        @Subscribe fun on(e: Ping) = record("current", e)
        @Subscribe(thread = ThreadType.Main) fun onMain(e: Ping) = record("main", e)
        @Subscribe(thread = ThreadType.Background) fun onBackground(e: Ping) = record("background", e)
        @Subscribe fun on(e: Persisted) = record("current", e)
        @Subscribe(genericClass = String::class) fun onWrapped(e: Wrapped<*>) = record("current", e)
        private fun record(name: String, e: Any) { got += e; threads += name to Thread.currentThread(); latch.countDown() }
        fun await(): Boolean {
            val end = System.currentTimeMillis() + 3000
            while (latch.count > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                latch.await(10, TimeUnit.MILLISECONDS)
            }
            return latch.count == 0L
        }
    }

    @Test
    fun onePostReachesHandlersOnCurrentMainAndBackgroundThreads() {
        assertSame(bus, component.provideEventBus())
        val recorder = Recorder(3)
        bus.register(recorder)
        bus.post(Ping(1))

        assertTrue(recorder.await())
        val byName = recorder.threads.toMap()
        assertEquals(setOf("current", "main", "background"), byName.keys)
        assertSame(Looper.getMainLooper().thread, byName["main"])
        assertNotSame(Looper.getMainLooper().thread, byName["background"])
    }

    @Test
    fun stickyEventsReachALaterSubscriber() {
        bus.postSticky(Ping(7))
        bus.post(Persisted(8))
        val end = System.currentTimeMillis() + 3000
        while ((bus.getStickyEvent(Ping::class.java) == null || bus.getStickyEvent(Persisted::class.java) == null) && System.currentTimeMillis() < end) Thread.sleep(10)

        val late = Recorder(4)
        component.providesStickyEventBus().registerSticky(late)
        assertTrue(late.await())
        assertEquals(setOf(Ping(7), Persisted(8)), late.got.toSet())
        assertEquals(Persisted(8), bus.getStickyEvent(Persisted::class.java))
    }

    @Test
    fun futurePostArrivesAfterItsDelayAndCancelFutureStopsIt() {
        val recorder = Recorder(3)
        bus.register(recorder)
        val start = System.nanoTime()
        bus.postFutureUnique(Ping(1), 300, "kept")
        bus.postFutureUnique(Ping(2), 100, "dropped")
        bus.cancelFuture("dropped")

        assertTrue(recorder.await())
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 300)
        Thread.sleep(150)
        assertEquals(setOf(Ping(1)), recorder.got.toSet())
    }

    @Test
    fun postFutureWithoutTagArrives() {
        val recorder = Recorder(3)
        bus.register(recorder)
        bus.postFuture(Ping(3), 50)
        assertTrue(recorder.await())
    }

    @Test
    fun nullPostIsSwallowedAndAFailingHandlerIsReportedToTheCrashLogger() {
        bus.post(absent())
        assertFalse(bus.isRegistered(absent()))
        assertEquals(2, reported.count { it is NullPointerException })

        bus.register(object {
            @Subscribe fun on(e: Ping) { throw IllegalStateException("boom") }
        })
        bus.post(Ping(1))
        val end = System.currentTimeMillis() + 2000
        while (reported.size < 3 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(IllegalStateException::class.java, reported.last().cause!!.javaClass)
    }

    @Test
    fun genericEventsReachOnlyTheHandlerOfTheirGenericClass() {
        val recorder = Recorder(1)
        bus.register(recorder)
        bus.post(Wrapped(Int::class.javaObjectType))
        bus.post(Wrapped(String::class.java))

        assertTrue(recorder.await())
        Thread.sleep(100)
        assertEquals(String::class.java, (recorder.got.single() as Wrapped<*>).clazz)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> absent(): T = null as T
}
