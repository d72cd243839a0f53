/*
 * Implements ProveAuthenticator as a lazily created singleton that wires StartAuth and FinishAuth
 * into a Prove SDK Authenticator. init must run first: it sets the lateinit Context and copies the
 * headers into both steps, which the SDK invokes during authenticate. Prefill goes straight to
 * PrefillRepo. Failures reach onError as a JSON string whose errors array holds one Error with
 * code 400.
 */
package com.cylanix.android.awprove.auth

import android.content.Context
import com.cylanix.android.awprove.model.Error
import com.cylanix.android.awprove.repo.PrefillRepo
import com.prove.sdk.mobileauth.AuthProcessException
import com.prove.sdk.mobileauth.Authenticator
import com.prove.sdk.mobileauth.AuthenticatorBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ProveAuthenticatorImpl private constructor(
    private val startAuth: StartAuth,
    private val finishAuth: FinishAuth,
    private val prefillRepo: PrefillRepo
) : ProveAuthenticator {

    /**
     * Must be assigned by init before authenticate, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: WeakReference<Context>
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * A new Authenticator is built on every call. context.get() is null if the Context has been garbage
     * collected.
     */
    private fun initAuthenticator(): Authenticator = run {
        val builderStep = AuthenticatorBuilder.create(context.get())
        builderStep
            .withStartStep(startAuth)
            .withFinishStep(finishAuth)
            .build()
    }

    @Throws(JSONException::class)
    private fun noResponseError(): String = JSONObject()
        .put("errors", JSONArray(listOf(Error("400", "No response"))))
        .toString()

    @Throws(JSONException::class)
    private fun parseResponseError(errorMsg: String): String = JSONObject()
        .put("errors", JSONArray(listOf(Error("400", errorMsg))))
        .toString()

    override fun init(context: WeakReference<Context>, authHeaders: Map<String, String>?) {
        this.context = context
        startAuth.headers = authHeaders
        finishAuth.headers = authHeaders
        // The result is not kept, since authenticate builds a fresh Authenticator each time.
        initAuthenticator()
    }

    @Throws(URISyntaxException::class, JSONException::class)
    override fun prefill(
        ssn: String,
        phoneNumber: String,
        headers: Map<String, String>?,
        onError: (error: String) -> Unit,
        onSuccess: (result: JSONObject) -> Unit
    ) {
        try {
            // The repo takes its arguments in a different order from this method, with the phone
            // number before the SSN.
            val response = prefillRepo.prefill(phoneNumber, ssn, headers)
            onSuccess(response)
        } catch (ioException: IOException) {
            // Only an IOException is turned into an onError call, and a null message becomes an
            // empty error text.
            onError(parseResponseError(ioException.message.orEmpty()))
        }
    }

    @Throws(JSONException::class)
    override fun authenticate(
        onError: (error: String) -> Unit,
        onSuccess: (result: JSONObject) -> Unit
    ) {
        try {
            // The SDK runs the start and finish steps. The cast accepts null, which is routed to
            // noResponseError.
            val response = initAuthenticator().authenticate() as JSONObject?
            with(response) {
                if (this != null) {
                    onSuccess(this)
                } else {
                    onError(noResponseError())
                }
            }
        } catch (authProcessException: AuthProcessException) {
            // The text comes from the wrapped cause, so an exception without a cause gives an
            // empty message.
            onError(parseResponseError(authProcessException.cause?.message.orEmpty()))
        }
    }

    companion object {

        val instance: ProveAuthenticatorImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProveAuthenticatorImpl(
                StartAuth.instance,
                FinishAuth.instance,
                PrefillRepo.instance
            )
        }
    }
}
