/*
 * Forwards a view's messages to that same view as onMessage events, keeping any attached promise
 * under a generated UUID until resolvePromise settles it. The UUID travels in the event under
 * "uuid". A later resolve completes the promise with the payload on success. On failure it cancels
 * the promise with the payload as the message. A UUID that is unknown or already settled is
 * ignored.
 */
package com.cylanix.lib.corewebview.react

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

class OnMessagePromiseHolder(
    private val eventEmitter: IEventEmitter,
    private val uuidGenerator: IUUIDGenerator,
) {
    private val promiseCache = mutableMapOf<String, CompletableDeferred<String>>()
    fun onMessage(
        viewId: Int,
        topic: String,
        method: String,
        payload: String?,
        promise: CompletableDeferred<String>?
    ) {
        val data = buildMap {
            this["topic"] = topic
            this["method"] = method
            payload?.let {
                this["payload"] = it
            }
            promise?.let {
                val uuid = uuidGenerator.generate()
                this["uuid"] = uuid
                promiseCache[uuid] = it
            }
        }
        eventEmitter.emitEventToView(viewId, "onMessage", data)
    }

    fun resolvePromise(uuid: String, success: Boolean, payload: String) {
        promiseCache.remove(uuid)?.let {
            if (success) {
                it.complete(payload)
            } else {
                it.cancel(CancellationException(payload))
            }
        }
    }
}
