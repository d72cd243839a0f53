package com.cylanix.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [condition] holds, as work posted from other threads lands there, its clock moving on as
 * the test waits so that delayed posts (retries) come due; fails after ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}
