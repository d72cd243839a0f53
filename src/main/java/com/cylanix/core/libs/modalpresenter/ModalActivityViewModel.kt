/*
 * Holds the root fragment's UUID and a dismissal signal for ModalActivity. dismiss sets the state
 * flow to Unit. Because null is filtered out and repeats are dropped, each collector sees at most
 * one emission.
 */
package com.cylanix.core.libs.modalpresenter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class ModalActivityViewModel : ViewModel() {
    private var rootFragmentUuid: String? = null

    private val _onDismissModalRoot = MutableStateFlow<Unit?>(null)

    // This should only emit once.
    val onDismissModalRoot: Flow<Unit> = _onDismissModalRoot.mapNotNull { it }.distinctUntilChanged()

    internal fun onRootModalCreated(uuid: String) {
        rootFragmentUuid = uuid
    }

    internal fun dismiss() {
        _onDismissModalRoot.value = Unit
    }
}
