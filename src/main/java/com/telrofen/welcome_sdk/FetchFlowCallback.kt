/*
 * Adapts an optional FetchFlowListener into a Function1 that passes each fetched Flow to
 * onFlowFetched; it does nothing when no listener is given.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Flow
import kotlin.jvm.internal.Lambda

internal class FetchFlowCallback(
    private val listener: IncodeWelcome.FetchFlowListener?
) : Lambda<Unit>(1), Function1<Flow, Unit> {

    override fun invoke(t: Flow) {
        listener?.onFlowFetched(t)
    }
}
