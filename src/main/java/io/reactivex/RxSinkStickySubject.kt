/*
 * Forwards each value pushed into this subject to a sticky event bus rather than posting it
 * plainly, keeping all of the parent's delegation and changing only how values reach the bus.
 */
package io.reactivex

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.StickyEventBus
import io.reactivex.subjects.Subject

@Keep
class RxSinkStickySubject<T>(eventBus: StickyEventBus) : RxSinkSubject<T>(eventBus) {

    companion object {

        @JvmStatic
        @Keep
        fun <B> create(eventBus: StickyEventBus): Subject<B> =
                RxSinkStickySubject<B>(eventBus)
    }

    @SuppressLint("CheckResult")
    override fun publish(eventBus: EventBus) {
        // The cast requires the bus passed to reset to be a StickyEventBus as well, or it throws
        // ClassCastException.
        subject.subscribe { (eventBus as StickyEventBus).postSticky(it!!) }
    }

}
