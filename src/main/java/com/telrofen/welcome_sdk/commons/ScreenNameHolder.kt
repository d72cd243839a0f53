/*
 * Holds the current ScreenName as a StateFlow that starts at UNUSED, which collectors can observe
 * while setScreen changes it.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ScreenNameHolder {
    private val mutableState = MutableStateFlow(ScreenName.UNUSED)
    val flow: StateFlow<ScreenName> = mutableState

    fun setScreen(name: ScreenName) {
        while (true) {
            val current = mutableState.value
            // Retries if another thread changed the value between the read and the swap.
            if (mutableState.compareAndSet(current, name)) {
                return
            }
        }
    }
}
