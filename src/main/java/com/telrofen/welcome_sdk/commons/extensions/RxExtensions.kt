/*
 * Adds a Disposable to a CompositeDisposable in two equivalent ways: the += operator or a named
 * call.
 */
package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
