package com.cylanix.core.libs.wallet

import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.core.libs.wallet.di.DependencyProvider
import com.cylanix.core.libs.wallet.react.ArgumentsWrapper
import com.cylanix.core.libs.wallet.react.WalletModule
import com.cylanix.core.libs.wallet.network.BasicAuthInterceptor
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.usecase.GetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.GetFreeBetsUseCase
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletBalancesTest {

    private val server = MockWebServer().apply { start() }
    private val ioc = CoreIoC()
    private val retrofitFactory = RetrofitFactory(ioc) {
        OkHttpClient.Builder().addInterceptor(BasicAuthInterceptor(ioc)).build()
    }

    init {
        CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined)).apply {
            setContext(RuntimeEnvironment.getApplication())
            setConfig(Config(AppDomain.Sportsbook("nj"), "client", Environment.Custom(server.url("/").toString(), "localhost"), "1"))
        }
        CoreApiIdentities(ioc).initialize()
    }

    @After
    fun stop() = server.shutdown()

    /** JS calls the WalletModule of a wallet whose use cases ask this test's server. */
    private val js by lazy {
        val scope = CoroutineScope(Dispatchers.IO)
        val wallet = Wallet(
            ioc, DependencyProvider.walletPresenter, GetBalanceUseCase(retrofitFactory), GetFreeBetsUseCase(retrofitFactory),
            scope, scope, CoreWebViewPluginRegistry.instance, DependencyProvider.provideInteracPlugin()
        )
        val walletPackage = object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
                listOf(WalletModule(reactContext, ArgumentsWrapper(), wallet, wallet, scope))
            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
        }
        val manager = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(walletPackage))
        manager.createReactContextInBackground()
        JavaScriptSide.of(manager.currentReactContext)
    }

    private fun call(method: String): Any? = js.call("WalletModule", method).also { assertTrue(it.await(5000)) }.value

    @Test
    fun balancesAndFreeBetsAnswersReachTheCaller() {
        server.enqueue(MockResponse().setBody(
            """{"wallet_balances":[{"currency":"USD","balance":12.5,"account_type":"cash"},{"currency":"USD"}]}"""
        ))
        server.enqueue(MockResponse().setBody(
            """{"wallets":[{"id":7,"account_type":"free-bet","account_type_id":1005,"balance":50,"currency":"USD",
               "description":"Welcome","expiry":"2030-01-01T00:00:00.000Z",
               "context_rules":[{"operand_name":"localityName","operation":"EQUALS","right_operand":["NJ"]}]}]}"""
        ))

        assertEquals(listOf(mapOf("currency" to "USD", "balance" to 12.5, "accountType" to "cash")), call("getBalancesAsync"))
        val balancesRequest = server.takeRequest()
        assertEquals("/account/wallet", balancesRequest.path)
        assertEquals(Credentials.basic("client", ""), balancesRequest.getHeader("Authorization"))

        val freeBet = (call("getFreeBetsAsync") as List<*>).single() as Map<*, *>
        assertEquals("/account/wallet/free-bets", server.takeRequest().path)
        assertEquals(listOf(7.0, 50.0, "Welcome"), listOf(freeBet["id"], freeBet["balance"], freeBet["description"]))
        assertEquals(
            listOf(mapOf("operandName" to "localityName", "operation" to "EQUALS", "rightOperand" to listOf("NJ"))),
            freeBet["contextRules"]
        )
    }

    @Test
    fun anErrorAnswerIsReportedAsNoResult() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"wallet_balances":[]}"""))
        server.enqueue(MockResponse().setBody("not json"))

        assertNull(call("getBalancesAsync"))
        assertNull(call("getFreeBetsAsync"))
    }
}
