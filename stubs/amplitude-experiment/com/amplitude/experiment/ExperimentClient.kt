// Stand-in for Amplitude Experiment's Android client (not served by Maven Central): fetches the
// user's variants from the experiment server (GET <serverUrl>/sdk/v2/vardata, deployment key in
// the Authorization header, user as Base64 JSON in X-Amp-Exp-User) and answers variant lookups.
package com.amplitude.experiment

import android.util.Base64
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ExperimentClient internal constructor(
    private val deploymentKey: String,
    private val config: ExperimentConfig,
) {
    private val variants = ConcurrentHashMap<String, Variant>()

    fun variant(key: String): Variant = variants[key] ?: Variant()

    fun all(): Map<String, Variant> = HashMap(variants)

    fun clear() = variants.clear()

    fun fetch(user: ExperimentUser? = null): Future<ExperimentClient> = EXECUTOR.submit(Callable {
        val userJson = JSONObject().put("device_id", user?.deviceId).put("user_id", user?.userId)
            .put("user_properties", JSONObject(user?.userProperties ?: emptyMap<String, Any?>())).toString()
        val connection = URL("${config.serverUrl}/sdk/v2/vardata").openConnection() as HttpURLConnection
        connection.connectTimeout = config.fetchTimeoutMillis.toInt()
        connection.readTimeout = config.fetchTimeoutMillis.toInt()
        connection.setRequestProperty("Authorization", "Api-Key $deploymentKey")
        connection.setRequestProperty("X-Amp-Exp-User", Base64.encodeToString(userJson.toByteArray(), Base64.NO_WRAP))
        try {
            if (connection.responseCode !in 200..299) error("Experiment fetch failed: HTTP ${connection.responseCode}")
            val body = JSONObject(connection.inputStream.bufferedReader().readText())
            variants.clear()
            for (key in body.keys()) {
                val v = body.getJSONObject(key)
                variants[key] = Variant(v.optString("value").takeIf { v.has("value") }, v.opt("payload"))
            }
        } finally {
            connection.disconnect()
        }
        this
    })

    private companion object {
        val EXECUTOR = Executors.newCachedThreadPool { r -> Thread(r, "experiment-fetch").apply { isDaemon = true } }
    }
}
