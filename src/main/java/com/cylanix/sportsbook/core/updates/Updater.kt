package com.cylanix.sportsbook.core.updates

/**
 * This single callback is the only signal this interface gives implementations.
 */
interface Updater {
    /**
     * Notifies the updater that its service is being stopped.
     */
    fun serviceStopping()
}
