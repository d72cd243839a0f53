/*
 * Turns debug storage events into ExecuteJavascript posts on the same event bus. Construction
 * registers the instance, so its @Subscribe handlers start receiving events. Read requests ask a
 * page-side Helper object for the serialized storage. Clear and inject requests build scripts
 * against the storage object named by the event's pot, and pass on the event's refresh flag.
 */
package com.cylanix.sportsbook.webview.bridge

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.debug.ClearStorageValues
import com.cylanix.sportsbook.debug.FindLocalStorageParams
import com.cylanix.sportsbook.debug.FindSessionStorageParams
import com.cylanix.sportsbook.debug.InjectStorageValues

class WrapperWebBridgeUseCase(
    private val bus: FutureEventBus,
    private val configProvider: ConfigProvider,
) {
    init {
        bus.register(this)
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

    /**
     * Produces one setItem call per entry, with each value taken from toString(). An empty map
     * yields an empty script. The key and value are escaped, and pot is inserted as given. For
     * example, {a=it's} with pot localStorage gives localStorage.setItem('a','it\'s');.
     */
    private fun makeJSProperties(
        map: Map<String, Any>,
        pot: String,
    ): String {
        var script = ""
        map.forEach {
            script += "$pot.setItem('${escapeJs(it.key)}','${escapeJs(it.value.toString())}');"
        }
        return script
    }

    /**
     * Storage dumps are posted with logging turned off. The page's Helper receives the JSON string
     * and the item count.
     */
    @Subscribe
    fun on(ignore: FindLocalStorageParams) {
        bus.post(
            ExecuteJavascript(
                script = "Helper.grabLocalStorageData(JSON.stringify(localStorage), localStorage.length);",
                shouldBeLogged = false,
            ),
        )
    }

    @Subscribe
    fun on(ignore: FindSessionStorageParams) {
        bus.post(
            ExecuteJavascript(
                script = "Helper.grabSessionStorageData(JSON.stringify(sessionStorage), sessionStorage.length);",
                shouldBeLogged = false,
            ),
        )
    }

    /**
     * Logging is left at its default of true. Refresh follows the event's shouldRefresh.
     */
    @Subscribe
    fun on(event: ClearStorageValues) {
        bus.post(
            ExecuteJavascript(
                script = "${event.pot}.clear();",
                shouldRefreshContent = event.shouldRefresh,
            ),
        )
    }

    @Subscribe
    fun on(event: InjectStorageValues) {
        val jsPrefix = makeJSProperties(event.map, event.pot)
        // The positional arguments fill script and shouldRefreshContent.
        bus.post(
            ExecuteJavascript(
                jsPrefix,
                event.shouldRefresh,
                shouldBeLogged = false,
            ),
        )
    }
}
