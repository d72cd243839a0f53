/*
 * Finishes the given AESActivity when the collected Boolean flow emits true and ignores false.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class ExitOnSuccessCollector(private val activity: AESActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) activity.finish()
    }
}
