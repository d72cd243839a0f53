/*
 * Supplies a new CompositeDisposable on each invoke and keeps two shared counters stepped modulo
 * 128.
 */
package com.telrofen.welcome_sdk.ui.approve

import io.reactivex.disposables.CompositeDisposable

internal object ApproveActivityMCompositeDisposable2 : () -> CompositeDisposable {

    private var stateCounter = 0

    private var counter = 1

    init {
        val i = stateCounter + 55
        counter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun createDisposable(): CompositeDisposable {
        val disposable = CompositeDisposable()
        stateCounter = (counter + 31) % 128
        return disposable
 }

    /**
     * counter is set only in init, to 55. So each call sets stateCounter to 90, then 86, then 76,
     * and i is 76, which is even, so the object is returned.
     */
    override fun invoke(): CompositeDisposable {
        stateCounter = (counter + 35) % 128
        val compositeDisposableResponse = createDisposable()
        val i = counter + 21
        stateCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()

}
        return compositeDisposableResponse
    }
    
}
