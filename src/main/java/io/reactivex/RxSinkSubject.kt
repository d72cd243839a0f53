/*
 * Wraps a BehaviorSubject so that values fed in through the Observer methods are posted to an
 * event bus and also handed to Rx subscribers. The constructor calls publish to subscribe the bus
 * to the inner subject, and every Subject method delegates to that subject. reset swaps in a fresh
 * inner subject and subscribes a bus to it again.
 */
package io.reactivex

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@Keep
open class RxSinkSubject<T>(eventBus: EventBus) : Subject<T>() {

    companion object {

        @JvmStatic
        @Keep
        fun <B> create(eventBus: EventBus): Subject<B> =
                RxSinkSubject<B>(eventBus)
    }

    /**
     * Replaced by reset, so observers that subscribed before a reset stay attached to the old
     * instance and see no later values.
     */
    protected var subject: Subject<T> = BehaviorSubject.create()

    init {
        // Runs during this constructor, before any subclass initializers, so an overriding publish
        // must not rely on subclass fields.
        publish(eventBus)
    }

    override fun getThrowable(): Throwable? {
        return subject.throwable
    }

    override fun hasComplete(): Boolean {
        return subject.hasComplete()
    }

    override fun hasObservers(): Boolean {
        return subject.hasObservers()
    }

    override fun hasThrowable(): Boolean {
        return subject.hasThrowable()
    }

    override fun hashCode(): Int {
        return subject.hashCode()
    }

    override fun onComplete() {
        subject.onComplete()
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onNext(t: T & Any) {
        subject.onNext(t)
    }

    override fun onSubscribe(d: Disposable) {
        subject.onSubscribe(d)
    }

    @SuppressLint("CheckResult")
    protected open fun publish(eventBus: EventBus) {
        // The returned Disposable is dropped, so the bus keeps receiving values for as long as
        // this inner subject emits.
        subject.subscribe { eventBus.post(it!!) }
    }

    /**
     * Replaces the subject with a fresh one and publishes it to the given event bus.
     */
    fun reset(eventBus: EventBus) {
        // The previous subject is neither completed nor disposed; it simply gets no more values
        // because onNext now targets the new one.
        subject = BehaviorSubject.create()
        publish(eventBus)
    }

    override fun subscribeActual(observer: Observer<in T>?) {
        subject.subscribeActual(observer)
    }

    /**
     * Equality is identity only, while hashCode follows the inner subject and so changes after
     * reset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return false
    }


}
