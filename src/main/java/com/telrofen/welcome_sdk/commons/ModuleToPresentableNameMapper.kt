/*
 * Holds two private counters that its initializer sets once, when the object is first accessed.
 */
package com.telrofen.welcome_sdk.commons

object ModuleToPresentableNameMapper {
    private var counterSeed: Int = 1
    private var counter: Int = 0
    init {
        val step = counterSeed + 79
        counter = step % 128
        if (step % 2 != 0) {
            45 / 0
        }
    }

}
