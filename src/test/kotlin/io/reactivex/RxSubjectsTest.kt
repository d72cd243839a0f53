package io.reactivex

import com.cylanix.android.core.Subscribe
import com.cylanix.di.DaggerLibraryComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Rx subjects over the app's bus, as the sportsbook use cases build them. */
@RunWith(RobolectricTestRunner::class)
class RxSubjectsTest {

    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()

    data class Login(val user: String)
    data class Logout(val user: String)

    @Test
    fun sinkSubjectsPostTheirValuesToTheBus() {
        val latch = CountDownLatch(1)
        var received: Login? = null
        bus.register(object {
            @Subscribe fun on(e: Login) { received = e; latch.countDown() }
        })

        RxSinkSubject.create<Login>(bus).onNext(Login("a"))
        assertTrue(latch.await(2, TimeUnit.SECONDS))
        assertEquals(Login("a"), received)

        RxSinkStickySubject.create<Logout>(bus).onNext(Logout("a"))
        val end = System.currentTimeMillis() + 3000
        while ((bus.getStickyEvent(Logout::class.java) == null) && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(Logout("a"), bus.getStickyEvent(Logout::class.java))
    }

    @Test
    fun sourceSubjectEmitsOnlyBusEventsOfItsClass() {
        val source = RxSourceSubject(bus, Login::class.java)
        val values = source.subject().test()

        bus.post(Logout("x"))
        bus.post(Login("a"))
        values.awaitCount(1)
        bus.post(Login("b"))

        values.awaitCount(2).assertValues(Login("a"), Login("b"))
        assertEquals(Login("b"), source.getValue())
    }
}
