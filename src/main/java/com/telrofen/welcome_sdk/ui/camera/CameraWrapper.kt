/*
 * Wraps a Camera with a usage count that starts at 1 and is changed by the synchronized increment
 * and decrement methods. Every getter and method also steps the two shared companion counters, so
 * calls on one instance change whether later calls on any instance throw.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.hardware.Camera

class CameraWrapper(camera: Camera) {
    private val wrappedCamera: Camera = camera

    private var usage = 1

    val camera: Camera
        get() {
            // Example: with secondaryCounter 0, next is 123 and check is 224, which is even, so
            // the camera is returned and secondaryCounter becomes 96.
            val next = (secondaryCounter + 123) % 128
            primaryCounter = next
            val current = wrappedCamera
            val check = next + 101
            secondaryCounter = check % 128
            if (check % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return current
        }

    val usageCount: Int
        get() {
            val counter = secondaryCounter
            val count = usage
            val check = counter + 73
            primaryCounter = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return count
        }

    @Synchronized
    fun incrementUsage() {
        val counter = primaryCounter
        usage++
        val check = counter + 45
        secondaryCounter = check % 128
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @Synchronized
    fun decrementUsage() {
        val step = primaryCounter + 13
        var next = step % 128
        secondaryCounter = next

        // Example: primaryCounter 1 gives step 14, which is even, so usage drops by one.
        if (step % 2 != 0) usage++
        else usage--

        next += 5
        primaryCounter = next % 128
    }

    companion object {
        // Control-flow counters; their parity guards branches that throw.
        private var primaryCounter = 1

        private var secondaryCounter = 0
    }
}
