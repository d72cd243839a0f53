package com.cylanix.core.libs.account.react

import android.app.Activity
import com.cylanix.core.libs.account.IAccountOwner
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.coremodules.config.contract.AppDomain
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.Date

/** The RN AccountModule: session calls answer from the account, and subscribers hear each new session as account-native-event. */
@RunWith(RobolectricTestRunner::class)
class AccountModuleTest {
    private val sessions = MutableStateFlow<ISession?>(null)
    private val calls = mutableListOf<String>()
    private val domains = mutableListOf<AppDomain?>()
    private val account = Proxy.newProxyInstance(IAccount::class.java.classLoader, arrayOf(IAccount::class.java, IAccountOwner::class.java)) { _, method, args ->
        if (method.declaringClass == IAccount::class.java) {
            calls += method.name
            if (args?.isNotEmpty() == true) domains += args[0] as AppDomain?
        }
        when (method.name) {
            "getObservableSession" -> sessions
            "getDeltaT" -> 1500L
            "checkValidSession", "acceptTermsAsync" -> CompletableDeferred(true)
            else -> null
        }
    }
    private val js = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext) = listOf<NativeModule>(
            AccountModule(reactContext, ArgumentsWrapper(), DeltaTEventEmitter(reactContext), SessionEventEmitter(reactContext),
                CoroutineScope(Dispatchers.Unconfined), account as IAccountOwner, account as IAccount))
        override fun createViewManagers(reactContext: ReactApplicationContext) = emptyList<ViewManager<*, *>>()
    })).run {
        createReactContextInBackground()
        onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        JavaScriptSide.of(currentReactContext!!)
    }

    private val nj = mapOf("product" to "sportsbook", "region" to "nj")

    private fun session(id: String) = object : ISession {
        override val sessionId = id
        override val token = "token-$id"
        override val created = Date(0)
        override val expires = Date(60_000)
    }

    @Test
    fun sessionMethodsAnswerFromTheAccount() {
        assertEquals(1500, (js.call("AccountModule", "getDeltaT").value as Number).toInt())
        assertEquals(true, js.call("AccountModule", "checkValidSession", nj).value)
        assertEquals(true, js.call("AccountModule", "acceptTermsAsync", nj).value)
        js.call("AccountModule", "clearSession", nj)
        assertEquals(listOf("getDeltaT", "checkValidSession", "acceptTermsAsync", "clearSession"), calls)
        assertEquals(List(3) { AppDomain.Sportsbook("nj") }, domains)
    }

    @Test
    fun subscribersHearNewSessionsUntilTheyUnsubscribe() {
        assertEquals(true, js.call("AccountModule", "subscribeSession", nj).value)
        sessions.value = session("s1")
        js.call("AccountModule", "unsubscribeSession", nj)
        sessions.value = session("s2")

        val events = js.events.filter { it.name == "account-native-event" }.map { it.data as Map<*, *> }
        assertEquals(listOf("new-session-sportsbook", "new-session-sportsbook"), events.map { it["name"] })
        assertEquals(listOf(null, "s1"), events.map { (it["data"] as Map<*, *>?)?.get("sessionId") })
    }

    @Test
    fun aSecondSubscriberOfAnObservedProductIsAnsweredToo() {
        assertEquals(true, js.call("AccountModule", "subscribeSession", nj).value)
        assertEquals(true, js.call("AccountModule", "subscribeSession", nj).value)
    }
}
