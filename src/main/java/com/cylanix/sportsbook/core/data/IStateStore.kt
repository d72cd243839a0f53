/*
 * Contract for reading and writing one nullable state string.
 */
package com.cylanix.sportsbook.core.data

interface IStateStore {
    fun getState() : String?
    fun setState(state: String?)
}
