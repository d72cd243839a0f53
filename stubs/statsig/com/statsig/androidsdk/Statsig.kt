// Stand-in for Statsig's Android SDK (com.statsig:android-sdk, which the Maven mirror here does not serve): the
// members the welcome SDK calls. No Statsig server runs here: gates are off unless set, and logged events are kept.
package com.statsig.androidsdk

object Statsig {
    private val gates = mutableMapOf<String, Boolean>()
    private val events = mutableListOf<String>()

    /** A gate that was never set is off, as Statsig answers for an unknown gate. */
    @JvmStatic
    fun checkGate(gateName: String): Boolean = synchronized(gates) { gates[gateName] ?: false }

    @JvmStatic
    fun logEvent(eventName: String) {
        synchronized(events) { events.add(eventName) }
    }
}
