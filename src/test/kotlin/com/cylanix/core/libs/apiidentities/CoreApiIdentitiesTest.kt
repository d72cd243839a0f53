package com.cylanix.core.libs.apiidentities

import org.robolectric.RuntimeEnvironment
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreApiIdentitiesTest {

    private val ioc = CoreIoC()
    private val coreConfig = CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined)).apply {
        setContext(RuntimeEnvironment.getApplication())
    }
    private val identities = CoreApiIdentities(ioc).apply { initialize() }

    @Test
    fun hostProductAndRegionComeFromTheConfig() {
        coreConfig.setConfig(
            Config(AppDomain.Sportsbook("nj"), "token", Environment.Custom("http://localhost:8080/api", "http://localhost:8080"), "1")
        )

        assertEquals("http://localhost:8080/api", identities.host)
        assertEquals("SB", identities.productKey)
        assertEquals("NJ", identities.regionOptional)
        assertEquals("DFS", identities.getProductKey(AppDomain.DFS(null)))
        assertEquals("PICKS", identities.getProductKey(AppDomain.NewVentures("picks", null, "t")))
        assertEquals("https://api.vendor.example", identities.also {
            coreConfig.setConfig(Config(AppDomain.DFS(null), "token", Environment.Prod(), null))
        }.host)
        assertNull(identities.regionOptional)
    }

    @Test
    fun withoutAConfigTheHostFailsAndTheOptionalsAreNull() {
        assertThrows(IllegalStateException::class.java) { identities.host }
        assertNull(identities.productKeyOptional)
        assertNull(identities.getRegionOptional(null))
    }
}
