/*
 * Declares the one-time setup step that CoreEvents implements.
 */
package com.cylanix.coremodules.events

interface ICoreEventsOwner {
    fun initialize()
}
