/*
 * Turns events from an event bus into a BehaviorSubject. The constructor registers this object
 * with the bus, and each event delivered to the @Subscribe method on is pushed into the subject.
 * The subject keeps the latest event for getValue and for new subscribers. create builds an
 * instance for a reified type and returns only its subject.
 */
package io.reactivex

import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.GenericBase
import com.cylanix.android.core.Subscribe
import com.cylanix.crash.CrashLogger
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@Keep
class RxSourceSubject<T : Any>(eventBus: EventBus, clazz: Class<T>) : GenericBase<T>(clazz) {

    companion object {

        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(eventBus: EventBus): Subject<B> =
            RxSourceSubject<B>(eventBus, B::class.java).subject()
    }

    private var subject: Subject<T> = BehaviorSubject.create()

    init {
        eventBus.register(this)
        // This subscription only has a side effect: an error reaching the subject is sent to the
        // crash logger with the event class name and message.
        subject.doOnError {
            CrashLogger.get().log("RxSourceSubject onError received",
                "class: ${clazz.simpleName}, message: ${it.message}")
        }.subscribe()
    }

    private fun onNext(t: T) {
        subject.onNext(t)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return false
    }

    fun getValue(): T? {
        // The cast holds because subject is only ever assigned a BehaviorSubject; the value is
        // null until the first event arrives.
        return (subject as BehaviorSubject<T>).value
    }

    override fun hashCode(): Int {
        return subject.hashCode()
    }

    @Subscribe
    fun on(event: T) {
        onNext(event)
    }

    fun subject(): Subject<T> = subject
}
