/*
 * Turns a raw action string into effects. The parser yields a PerformActionDoc, and handle
 * dispatches on its action name either to open a deep link through the handler or to log a
 * diagnostic analytics event.
 */
package com.cylanix.sportsbook.webview

import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.api.docs.PerformActionDoc
import com.cylanix.sportsbook.api.docs.PerformActionParser
import com.cylanix.sportsbook.deeplinks.DeepLinkHandler
import com.cylanix.utils.isNotNullOrBlank

class PerformActionHandlerImp(private val performActionParser: PerformActionParser,
                              private val deeplinkHandler: DeepLinkHandler,
                              private val analytics: IAnalyticsManager): PerformActionHandler {

    fun handle(actionDoc: PerformActionDoc) {
        // Action names other than these two are ignored without error.
        when (actionDoc.action) {
            "deeplink" -> actionDoc.params.handleDeeplinkWith()
            "debug_log" -> actionDoc.params.handleDebugLogWith()
        }
    }

    fun Map<String, Any?>?.handleDebugLogWith() {
        val message = (this?.get("message") as? String)
        // A missing, non-string or blank message logs a fallback js_log event instead, so each
        // debug_log action produces exactly one analytics event.
        if (!message.isNullOrBlank()) {
            analytics.logEvent("action_log", mapOf("message" to message), HandlingHint.DIAGNOSTIC)
        } else {
            analytics.logEvent("js_log",
                    mapOf("message" to "Unable to parse message from performAction debug logging."), HandlingHint.DIAGNOSTIC)
        }
    }

    fun Map<String, Any?>?.handleDeeplinkWith() {
        val link = (this?.get("link") as? String)
        // Nothing happens when the link is missing, non-string or blank. Otherwise the other
        // params, minus the link key and null values, go along as extras. For example, {link: x,
        // id: 5, tag: null} passes {id: 5}.
        if (!link.isNullOrBlank()) {
            deeplinkHandler.handleDeeplink(link!!,
                    this!!.filterKeys {
                        it != "link"
                    }.filterValues { it != null } as Map<String, Any>
            )
        }
    }

    override fun parseAndHandle(action: String) {
        // A null parse result is dropped without any logging.
        performActionParser.parse(action)?.let {
            handle(it)
        }
    }
}
