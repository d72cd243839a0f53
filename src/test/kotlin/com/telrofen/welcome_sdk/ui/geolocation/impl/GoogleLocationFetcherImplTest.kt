package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.location.Location
import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleLocationFetcherImplTest {

    @Test
    fun lastLocationCompletesWithNoLocationWhenTheLookupFails() {
        // No Play services here, so the fused provider's last-location lookup fails.
        var completed = false
        var location: Location? = null
        GoogleLocationFetcherImpl(RuntimeEnvironment.getApplication()).getLastLocation()
            .addOnSuccessListener { completed = true; location = it }

        val deadline = System.currentTimeMillis() + 5_000
        while (!completed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertTrue(completed)
        assertNull(location)
    }
}
