package com.cylanix.coremodules.regions.react

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreRegionsReactModuleTest {
    @Test
    fun getStringAnswersJs() {
        val manager = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(CoreRegionsReactPackage()))
        manager.createReactContextInBackground()

        val reply = JavaScriptSide.of(manager.currentReactContext).call("CoreRegionsReactModule", "getString")

        assertEquals(mapOf("key" to "value"), reply.value)
    }
}
