package com.cylanix.core.libs.accountfitforplay

import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayViewModel
import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.cylanix.core.libs.accountcommon.configuration.BiometricsConfiguration.FitForPlay.Enabled
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FitForPlayPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC().also {
        CoreConfig(it, CoroutineScope(Dispatchers.Unconfined)).apply {
            setContext(app)
            setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.Prod(), "1"))
        }
        CoreApiIdentities(it).initialize()
    }

    private fun presenter(json: String? = null) = FitForPlayPresenter(
        coreIoC = ioc,
        configurationStore = ConfigurationStore(coreIoC = ioc, fileReader = { name ->
            json?.byteInputStream() ?: app.assets.open(name)
        }),
        mainDispatcher = Dispatchers.Unconfined,
    )

    @Test
    fun presentShowsTheScreenWithTheConfiguredTextAndReturnsTheAnswer() = runBlocking {
        val answer = async(Dispatchers.Default) { presenter().present() }
        while (FitForPlayActivity.listener == null || shadowOf(app).peekNextStartedActivity() == null) Thread.sleep(5)
        assertEquals(FitForPlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val screen = FitForPlayViewModel(ConfigurationStore(coreIoC = ioc), ioc, coroutineScope = CoroutineScope(Dispatchers.Unconfined))
        screen.load()
        val content = withTimeout(5_000) { screen.content.first { (it as Enabled).title.isNotEmpty() } } as Enabled
        assertEquals("Are you fit to play?", content.title)
        screen.onResult(FitForPlayResult.Yes(content.positiveCta))

        assertEquals(FitForPlayResult.Yes("Yes, I am"), withTimeout(5_000) { answer.await() })
    }

    @Test
    fun whenTheRegionDisablesItNoScreenIsShown() = runBlocking {
        val disabled = """{"biometrics":{"fit_for_play":{"enabled":{"default":true,"region":{"nj":false},"countries":{}}}}}"""
        assertEquals(FitForPlayResult.NotRequired, presenter(disabled).present())
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }
}
