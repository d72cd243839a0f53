package com.cylanix.coremodules.webview

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlParserTest {
    private fun parse(appDomain: AppDomain?, environment: Environment, url: String): String {
        val provider = object : ICoreConfigProvider {
            override val config = appDomain?.let { Config(it, "token", environment, null) }
        }
        return UrlParser(CoreConfigUrlProvider(provider)).parseUrl(url)
    }

    @Test
    fun relativePathsGetTheHostOfTheAppDomainAndEnvironment() {
        assertEquals(
            "https://account.pa.partner-casino.example/lobby",
            parse(AppDomain.Casino("pa", CasinoBrand.MoheganSun), Environment.Prod(), "lobby"),
        )
        assertEquals(
            "https://account.casino.qa.canada.internal.example/",
            parse(AppDomain.Casino("", CasinoBrand.CylaNix), Environment.QA(Country.CA), ""),
        )
        assertEquals(
            "https://account.picks.brand-us.example/entries?tab=open",
            parse(AppDomain.NewVentures("picks", "nj", "dark"), Environment.Prod(), "/entries?tab=open"),
        )
        assertEquals(
            "http://localhost:8080/web/account",
            parse(AppDomain.DFS("nj"), Environment.Custom("http://localhost:9090", "http://localhost:8080/web"), "/account"),
        )
        assertEquals("https://other.example/x", parse(AppDomain.DFS(null), Environment.Prod(), "https://other.example/x"))
        // Without a config a relative path cannot be resolved.
        assertEquals("", parse(null, Environment.Prod(), "/account"))
    }
}
