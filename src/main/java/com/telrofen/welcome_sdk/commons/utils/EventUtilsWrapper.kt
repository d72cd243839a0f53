/*
 * Sends analytics events through EventUtils and attaches the current screen name taken from the
 * ScreenNameHolder. The map variant writes the screen name into the caller's map and passes that
 * map to supportSendEvent with the event's value. The variant without a map passes the ScreenName
 * itself to EventUtils.sendEvent. Both variants read the screen name through screenName, which
 * goes through the companion's screenNameOf to readScreenName. The two counters live in the
 * companion, so every instance updates the same values, and the modulo keeps each of them in
 * 0..127.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

internal class EventUtilsWrapper(private val repository: IncodeWelcomeRepository,
                                 private val screenNameHolder: ScreenNameHolder,
                                 private val modules: Modules) {
    /**
     * The caller's map is changed in place: putScreenName adds the screen-name entry before the
     * event goes out, replacing any value already stored under that key.
     */
    fun sendEvent(event: Event, map: HashMap<String, Any>) {
        val f = counterA + 21
        counterB = f % 128
        sendSupportEvent(event, putScreenName(map))
        if (f % 2 == 0) throw NullPointerException()
        val g = counterB + 83
        counterA = g % 128
        if (g % 2 != 0) throw NullPointerException()
    }

    fun sendEvent(event: Event) {
        val f = counterA + 45
        counterB = f % 128
        com.telrofen.welcome_sdk.commons.utils.EventUtils.sendEvent(
            repository,
            event,
            modules,
            screenName()
        )
        if (f % 2 == 0) throw NullPointerException()
        val g = counterA + 15
        counterB = g % 128
        if (g % 2 == 0) throw ArithmeticException("/ by zero")
    }

    /**
     * Passes event.value rather than the Event, so the support path receives the event's raw value
     * together with the enriched map.
     */
    private fun sendSupportEvent(event: Event, map: HashMap<String, Any>) {
        counterB = (counterA + 33) % 128
        com.telrofen.welcome_sdk.commons.utils.EventUtils.supportSendEvent(repository, event.value, modules, map)
        val f = counterA + 91
        counterB = f % 128
        if (f % 2 == 0) throw ArithmeticException("/ by zero")
    }

    private fun putScreenName(map: HashMap<String, Any>): HashMap<String, Any> {
        val f = counterB + 115
        counterA = f % 128
        map[EventValues.SCREEN_NAME.value] = screenName().name
        if (f % 2 != 0) throw NullPointerException()
        val g = counterB + 103
        counterA = g % 128
        if (g % 2 != 0) throw NullPointerException()
        return map
    }

    /**
     * The result is cast to ScreenName, and readScreenName returns currentScreenName().value, so
     * the value wrapped by the holder must be a ScreenName for this cast to succeed.
     */
    private fun screenName(): ScreenName {
        return screenNameOf(arrayOf<Any?>(this), 2102930901, -2102930901, System.identityHashCode(this)) as ScreenName
    }

    companion object {
        private var counterA = 0
        private var counterB = 1

        /**
         * Expects args[0] to be an EventUtilsWrapper. Because the holder is read at call time,
         * each event carries the screen that is current when the event is sent.
         */
        private fun readScreenName(args: Array<Any?>): Any? {
            val wrapper = args[0] as EventUtilsWrapper
            val f = counterA + 27
            counterB = f % 128
            val parity = f % 2
            val value = wrapper.screenNameHolder.currentScreenName().value
            if (parity == 0) throw NullPointerException()
            return value
        }

        // Entry point taking the wrapper in the argument array; only that array is used.
        @JvmStatic
        fun screenNameOf(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any? {
            return readScreenName(args)
        }
    }
}
