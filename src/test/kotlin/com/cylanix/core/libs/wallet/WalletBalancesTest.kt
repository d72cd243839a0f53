package com.cylanix.core.libs.wallet

import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.contract.ContextRule
import com.cylanix.core.libs.wallet.network.BasicAuthInterceptor
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.usecase.GetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.GetFreeBetsUseCase
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    @Test
    fun balancesAndFreeBetsAnswersReachTheCaller() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"wallet_balances":[{"currency":"USD","balance":12.5,"account_type":"cash"},{"currency":"USD"}]}"""
        ))
        server.enqueue(MockResponse().setBody(
            """{"wallets":[{"id":7,"account_type":"free-bet","account_type_id":1005,"balance":50,"currency":"USD",
               "description":"Welcome","expiry":"2030-01-01T00:00:00.000Z",
               "context_rules":[{"operand_name":"localityName","operation":"EQUALS","right_operand":["NJ"]}]}]}"""
        ))

        assertEquals(setOf(Balance("USD", 12.5f, "cash")), GetBalanceUseCase(retrofitFactory).getBalances())
        val balancesRequest = server.takeRequest()
        assertEquals("/account/wallet", balancesRequest.path)
        assertEquals(Credentials.basic("client", ""), balancesRequest.getHeader("Authorization"))

        val freeBet = GetFreeBetsUseCase(retrofitFactory).getFreeBets()!!.single()
        assertEquals("/account/wallet/free-bets", server.takeRequest().path)
        assertEquals(7L to 50f, freeBet.id to freeBet.balance)
        assertEquals(listOf(ContextRule("localityName", "EQUALS", listOf("NJ"))), freeBet.contextRules)
    }

    @Test
    fun anErrorAnswerIsReportedAsNoResult() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"wallet_balances":[]}"""))
        server.enqueue(MockResponse().setBody("not json"))

        assertNull(GetBalanceUseCase(retrofitFactory).getBalances())
        assertNull(GetFreeBetsUseCase(retrofitFactory).getFreeBets())
    }
}
