/*
 * Bridges an Android lifecycle to an RxJava stream by pushing one Unit value to the given emitter
 * when the observed owner is destroyed.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableEmitter

@Suppress("unused")
class DestroyLifecycleObserver(emitter: ObservableEmitter<Unit>) : DefaultLifecycleObserver {
    private var values : ObservableEmitter<Unit>? = emitter
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // The emitter is not completed here, so subscribers keep their subscription after this
        // value.
        values!!.onNext((Unit))
    }
}
