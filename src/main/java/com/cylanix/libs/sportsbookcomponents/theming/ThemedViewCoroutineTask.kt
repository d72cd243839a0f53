/*
 * Calls onThemeChange on the main thread for each colorSchemeFlow emission between start and stop.
 * Calling start after stop builds a fresh scope.
 */
package com.cylanix.libs.sportsbookcomponents.theming

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ThemedViewCoroutineTask(private val onThemeChange: () -> Unit) {
    private var job: Job? = null
    private var scope: CoroutineScope? = null

    fun start() {
        // A cancelled scope stays inactive, so it is replaced.
        if (scope == null || scope?.isActive == false) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        job?.cancel()
        job = scope!!.launch {
            // collectLatest cancels a callback still running when a newer scheme arrives.
            ColorSchemeManager.colorSchemeFlow.collectLatest {
                onThemeChange()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        scope?.cancel()
    }
}
