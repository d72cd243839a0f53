/*
 * Same sink as the sticky core variant, but for the SDK utils bus: each value pushed in is posted
 * as a sticky event, and everything else is inherited delegation.
 */
package io.reactivex

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import io.reactivex.subjects.Subject

@Keep
class SdkUtilsRxSinkStickySubject<T>(eventBus: StickyEventBus) : SdkUtilsRxSinkSubject<T>(eventBus) {
    companion object {
        @JvmStatic
        @Keep
        fun <B> create(eventBus: StickyEventBus): Subject<B> = SdkUtilsRxSinkStickySubject(eventBus)
    }

    @SuppressLint("CheckResult")
    override fun publish(eventBus: EventBus) {
        // The bus given to reset must also be a StickyEventBus, otherwise this cast throws
        // ClassCastException.
        subject.subscribe { (eventBus as StickyEventBus).postSticky(it!!) }
    }
}
