package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.location.Location
import com.cylanix.testing.waitUntil
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoogleLocationFetcherImplTest {

    @Test
    fun lastLocationCompletesWithNoLocationWhenTheLookupFails() {
        // No Play services here, so the fused provider's last-location lookup fails.
        var completed = false
        var location: Location? = null
        GoogleLocationFetcherImpl(RuntimeEnvironment.getApplication()).getLastLocation()
            .addOnSuccessListener { completed = true; location = it }

        waitUntil { completed }
        assertNull(location)
    }
}
