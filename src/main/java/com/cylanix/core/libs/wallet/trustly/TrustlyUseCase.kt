package com.cylanix.core.libs.wallet.trustly

import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.completeWithError
import com.cylanix.core.libs.wallet.utils.completeWithJson
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/**
 * Runs one Trustly lightbox at a time: the latest instance created receives the lightbox result
 * and the callback deep link.
 */
class TrustlyUseCase private constructor(
    private val activityPresenter: ILightboxActivityPresenter,
    private val coreConfig: ICoreConfig?,
) : ITrustlyUseCase {

    companion object {
        @Volatile
        private var instance: TrustlyUseCase? = null

        fun create(activityPresenter: ILightboxActivityPresenter, coreConfig: ICoreConfig?): TrustlyUseCase =
            TrustlyUseCase(activityPresenter, coreConfig).also { instance = it }

        /**
         * Called by the trustly-callback deep link (the bank hands the user back to the app):
         * brings the pending lightbox back so it goes on to choose the account. False when no
         * lightbox is pending.
         */
        fun proceedToChooseAccount(): Boolean = instance?.proceedToChooseAccount() ?: false

        internal fun notifyInstanceOfCompletion(success: Boolean, data: Map<String, String>) {
            instance?.notifyCompletion(success, data)
        }

        internal const val WIDGET_URL = "widgetURL"
    }

    private var pending: Pair<Map<String, String>, CompletableDeferred<String>>? = null

    // Nested objects become dotted keys, e.g. {"metadata":{"urlScheme":"x"}} gives metadata.urlScheme
    private fun JSONObject.toDataMap(prefix: String = "", map: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
        for (key in keys()) {
            when (val value = get(key)) {
                is JSONObject -> value.toDataMap("$prefix$key.", map)
                else -> map["$prefix$key"] = value.toString()
            }
        }
        return map
    }

    override fun launchLightbox(url: String, payload: String, promise: CompletableDeferred<String>) {
        val data = JSONObject(payload).toDataMap()
        if (coreConfig?.config?.environment !is Environment.Prod) {
            data["env"] = "sandbox"
        }
        data[WIDGET_URL] = url
        pending = data to promise
        activityPresenter.present(data, false)
    }

    private fun proceedToChooseAccount(): Boolean {
        val data = pending?.first ?: return false
        activityPresenter.present(data, true)
        return true
    }

    private fun notifyCompletion(success: Boolean, data: Map<String, String>) {
        val promise = pending?.second ?: return
        pending = null
        if (success) {
            promise.completeWithJson {
                "status" to ErrorStatus.SUCCESS.value
                "paymentProvider" to PaymentProvider.TRUSTLY.value
                "data" to JSONObject(data)
            }
        } else {
            promise.completeWithError(ErrorStatus.CANCEL, "Lightbox cancelled", PaymentProvider.TRUSTLY)
        }
    }
}
