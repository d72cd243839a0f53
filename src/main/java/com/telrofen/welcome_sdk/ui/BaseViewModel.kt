/*
 * Base ViewModel that emits a result on a caller-supplied RxJava subject, then sets a StateFlow
 * that starts false to true; nothing shown resets it.
 */
package com.telrofen.welcome_sdk.ui

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * @suppress
 */
abstract class BaseViewModel : ViewModel() {

    private val processedFlow = MutableStateFlow(false)

    val moduleResultProcessedState: StateFlow<Boolean> = processedFlow
        get() {
            duration = (callCounter + 79) % 128
            val state = field
            val next = duration + 117
            callCounter = next % 128
            // Counter-driven branch; the counter stays odd, so this is not taken.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return state
        }

    companion object {
        /**
         * These companion counters are shared by every instance and are updated by both the getter
         * and publishResult.
         */
        private var callCounter: Int = 1
        private var duration : Int = 0
    }

    fun <R: BaseResult> publishResult(resultSubject: Subject<R>, result: R) {
        duration = (callCounter + 67) % 128
        resultSubject.onNext(result)
        val acceptUpdate = processedFlow
        // An odd callCounter gives an even duration above, and even plus 81 is odd, so the counter
        // stays odd.
        callCounter = (duration + 81) % 128
        // Retries compare-and-set until it writes true, so the flag ends true even when calls
        // race.
        do {
            val update = acceptUpdate.value
        } while (!acceptUpdate.compareAndSet(update, true))
    }
}
