/*
 * Provides no-op Rx callbacks and an error consumer that forwards each Throwable to an optional
 * onboarding listener and then logs it with Timber.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class RxHelpers {

    companion object {
        @JvmField
        val emptyAction = Action {
            Unit
        }

        @JvmField
        val emptyConsumer = Consumer<Any> {

        }

        @JvmStatic
        fun errorConsumer(listener: IncodeWelcome.OnboardingListener?) = Consumer<Throwable> {
            listener?.onError(it)
            Timber.e(it)
        }
    }

}
