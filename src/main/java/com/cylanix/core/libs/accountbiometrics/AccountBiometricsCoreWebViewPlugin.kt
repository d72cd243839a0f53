/*
 * Bridges web view messages on the account-biometrics topic to use cases that report biometric
 * availability and store, read, promote or delete credentials per namespace. Raw messages enter
 * through the onMessage lambda, are parsed to JSON and checked for a namespace, then each method
 * is handled in a coroutine on the injected scope. Handlers never return results directly: they
 * complete whatever deferred is stored in promises under their method, so that map is the state
 * shared between dispatch and handlers and must be filled before a handler runs. A repeat call for
 * a method whose earlier call is still pending is not run again; it waits on the earlier deferred
 * and receives the same result or rejection.
 */
package com.cylanix.core.libs.accountbiometrics

import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricCapabilityMethods
import com.cylanix.core.libs.accountbiometrics.usecase.IDeleteCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetBiometricsAvailabilityUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IGetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.IPromoteAndSetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.usecase.ISetCredentialsUseCase
import com.cylanix.core.libs.accountbiometrics.utils.Device
import com.cylanix.core.libs.accountbiometrics.utils.optional
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class AccountBiometricsCoreWebViewPlugin internal constructor(
    private val getBiometricsAvailabilityUseCase: IGetBiometricsAvailabilityUseCase,
    private val setCredentialsUseCase: ISetCredentialsUseCase,
    private val promoteAndSetCredentialsUseCase: IPromoteAndSetCredentialsUseCase,
    private val getCredentialsUseCase: IGetCredentialsUseCase,
    private val deleteCredentialsUseCase: IDeleteCredentialsUseCase,
    private val device: Device,
    private val coroutineScope: CoroutineScope,
) : ICoreWebViewPlugin {

    /**
     * One slot per method holding the deferred of the latest dispatched call; entries are
     * overwritten, never removed, so a slot may hold an already finished deferred, which onMessage
     * treats as free.
     */
    internal val promises: ConcurrentHashMap<BiometricCapabilityMethods, CompletableDeferred<String>?> = ConcurrentHashMap()

    override val id = "cylanix/account-biometrics/biometrics"

    /**
     * Advertises the raw name of every BiometricCapabilityMethods value under a single topic at
     * version 1.
     */
    override val capabilities = setOf(
        Capability(
            topic = "account-biometrics",
            version = 1,
            methods = BiometricCapabilityMethods.values().map { it.raw }.toSet(),
        ),
    )

    /**
     * A null or blank message gives a null payload, which the private onMessage rejects as lacking
     * a namespace; the web view and its id are ignored.
     */
    override val onMessage: (ICoreWebView, webviewId: String, method: String, payload: String?, promise: CompletableDeferred<String>?) -> Unit = { _, _, method, message, promise ->
        val payload = if (!message.isNullOrBlank()) {
            JSONObject(message)
        } else {
            null
        }
        this.onMessage(
            method,
            payload,
            promise
        )
    }

    /**
     * Completes the deferred stored for DELETE_CREDENTIALS at the time the use case returns, with
     * the raw value of its result.
     */
    internal suspend fun deleteCredentials(namespace: String) {
        val result = deleteCredentialsUseCase.deleteCredentials(namespace)
        promises(BiometricCapabilityMethods.DELETE_CREDENTIALS) { promise ->
            promise.complete(
                result.raw
            )
        }
    }

    /**
     * Not suspending; the promise receives a JSON string with the availability enum's name under
     * "biometrics" and the device manufacturer under "manufacturer".
     */
    internal fun getAvailability(namespace: String) {
        val result = JSONObject()
            .put(
                "biometrics",
                getBiometricsAvailabilityUseCase.getAvailability(namespace).name
            )
            .put("manufacturer", device.manufacturer)
        promises(BiometricCapabilityMethods.GET_AVAILABILITY) { promise ->
            resolve(
                promise = promise,
                result = result
            )
        }
    }

    internal suspend fun getCredentials(namespace: String) {
        // Any result other than Success, and a Success with null credentials, both reach the
        // caller as an empty string.
        val credentials = (getCredentialsUseCase.getCredentials(namespace) as? GetCredentialsResult.Success)
            ?.credentials
        promises(BiometricCapabilityMethods.GET_CREDENTIALS) { promise ->
            promise.complete(
                credentials.orEmpty()
            )
        }
    }

    private fun onMessage(method: String, payload: JSONObject?, promise: CompletableDeferred<String>?) {

        // When this is null the promises map is bypassed and the else branch below rejects the
        // call.
        val biometricCapabilityMethod = BiometricCapabilityMethods.from(method)

        val namespace = payload?.optional { getString("namespace") }

        when {
            namespace.isNullOrBlank() -> promise?.let { reject(it, "Payload does not include namespace") }
            else -> coroutineScope.launch {
                if (biometricCapabilityMethod != null) {
                    // A call for this method is still pending: hand its result to this promise too.
                    promises[biometricCapabilityMethod]?.let {
                        // A completed or cancelled deferred is no longer active, so a finished
                        // earlier call is replaced below instead of joined.
                        if (it.isActive) {
                            try {
                                // If the earlier call was rejected, await rethrows the
                                // CancellationException built by reject, so its message is
                                // forwarded to this caller.
                                val result = it.await()
                                promise?.complete(result)
                            } catch (e: CancellationException) {
                                promise?.let { joined -> reject(joined, e.message.orEmpty()) }
                            }
                            return@launch
                        }
                    }
                    // Must happen before dispatch because handlers find their promise only through
                    // the map; with a null promise the old slot is left as it was.
                    promise?.let { promises[biometricCapabilityMethod] = it }
                }
                when (biometricCapabilityMethod) {
                    BiometricCapabilityMethods.GET_AVAILABILITY -> getAvailability(namespace)
                    // The non-null assertion holds because a non-blank namespace can only come
                    // from a non-null payload.
                    BiometricCapabilityMethods.SET_CREDENTIALS -> setCredentials(
                        namespace,
                        payload!!
                    )

                    BiometricCapabilityMethods.GET_CREDENTIALS -> getCredentials(namespace)
                    BiometricCapabilityMethods.DELETE_CREDENTIALS -> deleteCredentials(namespace)
                    BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS -> promoteAndSetCredentials(
                        namespace,
                        payload!!
                    )

                    else -> promise?.let { reject(it, "Unsupported method found - $method") }
                }
            }
        }
    }

    /**
     * Does nothing when no deferred is stored for the method, for example when the first call for
     * it arrived without a promise.
     */
    @Suppress("NestedBlockDepth")
    private fun promises(
        method: BiometricCapabilityMethods,
        action: (CompletableDeferred<String>) -> Unit
    ) {
        promises[method]?.let(action)
    }

    internal suspend fun promoteAndSetCredentials(
        namespace: String,
        payload: JSONObject
    ) {
        // Without a "data" string nothing is stored and the stored promise is rejected.
        val data = payload.optional { getString("data") }
        when {
            data != null -> {
                // A missing alertData object leaves all four alert fields null; the keys
                // "message", "okButtonText" and "cancelButtonText" feed description,
                // positiveButton and negativeButton.
                val alertDataPayload = payload.optional { getJSONObject("alertData") }
                val result = promoteAndSetCredentialsUseCase
                    .promoteAndSetCredentials(
                        namespace = namespace,
                        data = data,
                        alertData = BiometricAlertData(
                            title = alertDataPayload?.optional { getString("title") },
                            description = alertDataPayload?.optional { getString("message") },
                            positiveButton = alertDataPayload?.optional {
                                getString(
                                    "okButtonText"
                                )
                            },
                            negativeButton = alertDataPayload?.optional {
                                getString(
                                    "cancelButtonText"
                                )
                            }
                        )
                    )
                promises(BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS) { promise ->
                    promise.complete(
                        result.raw
                    )
                }
            }

            else -> promises(BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS) { promise ->
                reject(
                    promise = promise,
                    message = "Payload does not include data"
                )
            }
        }
    }

    /**
     * Cancelling with a CancellationException carrying the message lets anyone awaiting this
     * deferred, including callers joined in onMessage, see that text as the exception message.
     */
    internal fun reject(promise: CompletableDeferred<String>, message: String) {
        promise.cancel(
            CancellationException(message)
        )
    }

    /**
     * Delivers the JSON as its string form, for example two keys for getAvailability.
     */
    private fun resolve(promise: CompletableDeferred<String>, result: JSONObject) {
        promise.complete(
            result.toString()
        )
    }

    internal suspend fun setCredentials(
        namespace: String,
        payload: JSONObject
    ) {
        // Same flow as promoteAndSetCredentials but without alert data; the result's raw value
        // completes the SET_CREDENTIALS promise.
        val data = payload.optional { getString("data") }
        when {
            data != null -> {
                val setCredentialsResult = setCredentialsUseCase.setCredentials(
                    namespace = namespace,
                    data = data
                )
                promises(BiometricCapabilityMethods.SET_CREDENTIALS) { promise ->
                    promise.complete(
                        setCredentialsResult.raw
                    )
                }
            }

            else -> promises(BiometricCapabilityMethods.SET_CREDENTIALS) { promise ->
                reject(
                    promise = promise,
                    message = "Payload does not include data"
                )
            }
        }
    }
}
