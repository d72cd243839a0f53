// Stand-in for the Prove mobile-auth SDK (com.prove.sdk), which no registry serves. The builder
// takes the app's start and finish steps; authenticate runs them: start step with the device's IP
// address, then the redirect URL it returned is opened over HTTP and its redirects are followed
// until one carries the verification fingerprint (`vfp` query parameter), which goes to the finish
// step. The real SDK forces the request over the cellular network; this one uses the default route.
package com.prove.sdk.mobileauth

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.TimeUnit

class AuthenticatorBuilder private constructor(private val context: Context?) {
    private var startStep: StartStep? = null
    private var finishStep: FinishStep? = null

    fun withStartStep(step: StartStep): AuthenticatorBuilder = apply { startStep = step }
    fun withFinishStep(step: FinishStep): AuthenticatorBuilder = apply { finishStep = step }

    fun build(): Authenticator = Authenticator(
        checkNotNull(startStep) { "startStep is required" },
        checkNotNull(finishStep) { "finishStep is required" },
    )

    companion object {
        @JvmStatic
        fun create(context: Context?): AuthenticatorBuilder = AuthenticatorBuilder(context)
    }
}

class Authenticator internal constructor(
    private val startStep: StartStep,
    private val finishStep: FinishStep,
) {
    private val client = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .callTimeout(30, TimeUnit.SECONDS)
        .build()

    @Throws(AuthProcessException::class)
    fun authenticate(): Any? {
        val context = AuthSessionContext(DeviceDescriptor(deviceIp()))
        val start = startStep.execute(StartStep.Input(context.deviceDescriptor), context)
        val redirectUrl = start.value ?: throw AuthProcessException("start step failed", start.error)
        val vfp = try {
            followToVfp(redirectUrl)
        } catch (e: Exception) {
            throw AuthProcessException("authentication failed", e)
        }
        val finish = finishStep.execute(FinishStep.Input(vfp), context)
        if (!finish.isSuccess) throw AuthProcessException("finish step failed", finish.error)
        return finish.value
    }

    private fun followToVfp(start: String): String {
        var url = start.toHttpUrlOrNull() ?: throw IllegalArgumentException("not a URL: $start")
        repeat(MAX_REDIRECTS) {
            url.queryParameter("vfp")?.let { return it }
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val location = response.header("Location")
                if (!response.isRedirect || location == null) {
                    throw IllegalStateException("no verification fingerprint (HTTP ${response.code})")
                }
                url = url.resolve(location) ?: throw IllegalStateException("bad redirect $location")
            }
        }
        throw IllegalStateException("too many redirects")
    }

    private fun deviceIp(): String = runCatching {
        NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress
    }.getOrNull().orEmpty()

    private companion object {
        const val MAX_REDIRECTS = 10
    }
}
