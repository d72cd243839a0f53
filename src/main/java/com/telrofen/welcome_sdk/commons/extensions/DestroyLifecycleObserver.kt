package com.telrofen.welcome_sdk.commons.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableEmitter

@Suppress("unused")
class DestroyLifecycleObserver : DefaultLifecycleObserver {
    private var values : ObservableEmitter<Unit>? = null
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        values!!.onNext((Unit))
    }
}
