/*
 * Turns a native handler call into a JS event and a pending result. Each canHandle call emits
 * "callJsPathHandler" with the path, the JS handler id and a fresh native id. It stores an
 * uncompleted Deferred under that native id. resultFromJS completes and removes it.
 */
package com.cylanix.coremodules.deeplinks.react

import kotlinx.coroutines.CompletableDeferred

internal class JSPathHandler(
    private val eventEmitter: IEventEmitter,
    private val uuidGenerator: IUUIDGenerator
) : IJSPathHandler {
    /**
     * An entry stays here until JS replies with its native id.
     */
    private val promiseCache = mutableMapOf<String, CompletableDeferred<Boolean>>()

    override fun canHandle(path: String, uuid: String): CompletableDeferred<Boolean> {
        val uuidNativeCallback = uuidGenerator.generate()
        eventEmitter.emitEvent(
            eventName = "callJsPathHandler",
            data = mapOf(
                "path" to path,
                "uuidJsCallback" to uuid,
                "uuidNativeCallback" to uuidNativeCallback,
            )
        )

        val promise = CompletableDeferred<Boolean>()
        promiseCache[uuidNativeCallback] = promise

        return promise
    }

    override fun resultFromJS(uuid: String, result: Boolean) {
        // An unknown or already answered id finds nothing and is ignored.
        promiseCache.remove(uuid)?.complete(result)
    }
}
