package com.cylanix.coremodules.config

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.config.react.CoreConfigReactPackage
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.testing.waitUntil
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreConfigTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = Config(AppDomain.Casino("pa", CasinoBrand.MoheganSun), "token", Environment.QA(Country.CA), null)

    @Test
    fun setConfigIsReadAndObservedAndTheConfigRegistersOnce() = runBlocking {
        val ioc = CoreIoC()
        val coreConfig = CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined))

        coreConfig.setConfig(config)

        assertEquals(config, coreConfig.config)
        assertEquals(config, coreConfig.observableConfig.first())
        assertSame(coreConfig, ioc.resolve(ICoreConfig::class.java))
        assertThrows(IllegalStateException::class.java) { CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined)) }
        Unit
    }

    @Test
    fun installationIdComesFromAppSetAndIsNullWhenItFails() = runBlocking {
        val clients = ArrayDeque(listOf(
            AppSetIdClient { Tasks.forResult(AppSetIdInfo("install-1", AppSetIdInfo.SCOPE_APP)) },
            AppSetIdClient { Tasks.forException(IllegalStateException("no services")) },
        ))
        val coreConfig = CoreConfig(CoreIoC(), CoroutineScope(Dispatchers.Unconfined)) { clients.removeFirst() }
        coreConfig.setContext(app)

        val first = coreConfig.getInstallationIdAsync()
        waitUntil { first.isCompleted }
        val second = coreConfig.getInstallationIdAsync()
        waitUntil { second.isCompleted }

        assertEquals("install-1", first.await())
        assertEquals(null, second.await())
    }

    @Test
    fun reactModuleSetsAndGetsTheConfigAndSendsNewConfigEvent() {
        val manager = ReactInstanceManager(app, listOf(CoreConfigReactPackage()))
        manager.createReactContextInBackground()
        val js = JavaScriptSide.of(manager.currentReactContext)
        val jsConfig = mapOf(
            "version" to "2.1",
            "clientAuthToken" to "client-token",
            "appDomain" to mapOf("product" to "picks", "region" to "nj", "brand" to null, "theme" to "dark"),
            "environment" to mapOf("type" to "devStack", "name" to "blue"),
        )

        // What native code sends back leaves out the keys the app domain does not use.
        val sentBack = jsConfig + ("appDomain" to mapOf("product" to "picks", "region" to "nj", "theme" to "dark"))

        js.call("CoreConfigModule", "setConfig", jsConfig)
        waitUntil { js.events.any { it.name == "NewConfigEvent" && it.data == sentBack } }

        assertEquals(
            Config(AppDomain.NewVentures("picks", "nj", "dark"), "client-token", Environment.DevStack("blue"), "2.1"),
            CoreConfig.instance.config,
        )
        assertEquals(sentBack, js.call("CoreConfigModule", "getConfig").value)
        // A config without its token is refused and the stored one stays.
        assertThrows(NullPointerException::class.java) {
            js.call("CoreConfigModule", "setConfig", jsConfig + ("clientAuthToken" to null))
        }
        assertEquals(sentBack, js.call("CoreConfigModule", "getConfig").value)
    }
}
