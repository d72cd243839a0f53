// Stand-in for the evreren mobile SDK's public entry point (the SDK is not served by any registry
// here). Members are the ones the app calls. It keeps one session (vid and token) per started app
// id, hands out that session's headers, and reads a blocked response's body: a JSON object with
// "action": "challenge" is a challenge. The stand-in has no challenge screen, so a challenge counts
// as solved at once and its "uuid" becomes the session's new token.
package com.evreren.mobile_sdk

import android.app.Application
import com.evreren.mobile_sdk.main.PXPolicy
import java.net.HttpURLConnection
import java.util.UUID
import org.json.JSONObject

object EvreRen {
    const val VID_HEADER = "X-EvreRen-Vid"
    const val TOKEN_HEADER = "X-EvreRen-Token"

    private class Session(val vid: String, var token: String, var userId: String? = null, var lastUrl: String? = null)

    private val sessions = linkedMapOf<String, Session>()
    private val solvedCallbacks = linkedMapOf<String, () -> Unit>()
    private val cancelledCallbacks = linkedMapOf<String, () -> Unit>()
    private var delegate: EvreRenDelegate? = null
    private var policy: PXPolicy? = null

    @Synchronized
    fun start(application: Application, appIds: List<String>, delegate: EvreRenDelegate?, policy: PXPolicy?) {
        require(appIds.isNotEmpty()) { "No app id to start" }
        this.delegate = delegate
        this.policy = policy
        appIds.forEach { appId ->
            sessions.getOrPut(appId) { Session(UUID.randomUUID().toString(), UUID.randomUUID().toString()) }
        }
    }

    @Synchronized
    private fun session(appId: String?): Session? =
        if (appId == null) sessions.values.firstOrNull() else sessions[appId]

    fun vid(appId: String?): String? = session(appId)?.vid

    fun setUserId(userId: String?, appId: String?) {
        session(appId)?.userId = userId
    }

    fun registerOutgoingUrlRequest(url: String, appId: String?) {
        session(appId)?.lastUrl = url
    }

    fun headersForURLRequest(appId: String?): Map<String, String>? =
        session(appId)?.let { mapOf(VID_HEADER to it.vid, TOKEN_HEADER to it.token) }

    /**
     * Returns whether the body was a challenge for this app id; the result then arrives through
     * callback.
     */
    fun handleResponse(response: String, appId: String?, callback: (EvreRenChallengeResult) -> Unit): Boolean {
        val session = session(appId) ?: return false
        val body = runCatching { JSONObject(response) }.getOrNull() ?: return false
        if (body.optString("action") != "challenge") return false
        val id = appId ?: sessions.entries.first { it.value === session }.key
        val uuid = body.optString("uuid")
        if (uuid.isEmpty()) {
            delegate?.evrerenChallengeCancelledHandler(id)
            callback(EvreRenChallengeResult.CANCELLED)
        } else {
            session.token = uuid
            delegate?.evrerenChallengeSolvedHandler(id)
            callback(EvreRenChallengeResult.SOLVED)
        }
        return true
    }

    /** The app's bridge asks by URL and status: a 403 while a session runs is a block this SDK handles. */
    fun canHandleResponse(appId: String?, url: String, statusCode: Int): Boolean =
        statusCode == HttpURLConnection.HTTP_FORBIDDEN && session(appId) != null

    /**
     * Runs the challenge of a blocked request. With no challenge screen it counts as solved at once:
     * the session gets a new token and the solved callbacks run.
     */
    fun handleResponse(appId: String?, url: String, statusCode: Int) {
        if (!canHandleResponse(appId, url, statusCode)) return
        val session = session(appId)!!
        session.lastUrl = url
        session.token = UUID.randomUUID().toString()
        delegate?.evrerenChallengeSolvedHandler(appId ?: sessions.entries.first { it.value === session }.key)
        synchronized(this) { solvedCallbacks.values.toList() }.forEach { it() }
    }

    @Synchronized
    fun registerCallbackForChallengeSolvedEvent(appId: String?, callback: () -> Unit): String =
        UUID.randomUUID().toString().also { solvedCallbacks[it] = callback }

    @Synchronized
    fun registerCallbackForChallengeCancelledEvent(appId: String?, callback: () -> Unit): String =
        UUID.randomUUID().toString().also { cancelledCallbacks[it] = callback }

    @Synchronized
    fun unregisterCallbackForChallengeSolvedEvent(appId: String?, id: String) {
        solvedCallbacks.remove(id)
    }

    @Synchronized
    fun unregisterCallbackForChallengeCancelledEvent(appId: String?, id: String) {
        cancelledCallbacks.remove(id)
    }
}
