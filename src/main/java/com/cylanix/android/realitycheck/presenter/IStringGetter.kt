/*
 * Supplies the title, button text and message body for the reality-check notice.
 */
package com.cylanix.android.realitycheck.presenter

interface IStringGetter {
    fun buildMessage(sessionTimeMinutes: Int, amountWagered: String, currentTime: String): String
    fun getTitle(): String
    fun getCallToAction(): String
}
