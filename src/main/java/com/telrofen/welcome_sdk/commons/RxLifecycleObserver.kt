/*
 * Exposes an Android Lifecycle's callbacks as an RxJava stream of Lifecycle.Event values,
 * delivered on the main thread. The first events() call registers with the lifecycle, and each
 * callback pushes its event into a BehaviorSubject, so a new subscriber first gets the latest
 * event. Subscriptions are counted, and when the last one is disposed the observer unregisters and
 * resets its subject.
 */
package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class RxLifecycleObserver(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {
    /**
     * Replaced on release, so each registration cycle starts with a fresh subject that holds no
     * stale latest event.
     */
    private var eventSubject = BehaviorSubject.create<Lifecycle.Event>()
    private var observing: Boolean = false
    private val subscriberCount = AtomicInteger(0)

    fun events(): Observable<Lifecycle.Event> {

        // On registration the lifecycle dispatches the events up to its current state, which fills
        // the subject.
        if (!observing) {
            lifecycle.addObserver(this)
            observing = true
        }
        return eventSubject.hide()
            .doOnSubscribe {
                // Two subscribers raise this to 2, and disposing both brings it back to 0, which
                // triggers release.
                counterOf(this).incrementAndGet()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                disposeObserver(this)
            }
    }

    override fun onStart(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_START)
    }

    override fun onCreate(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onStop(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        eventSubject.onNext(Lifecycle.Event.ON_RESUME)
    }

    private fun releaseObserver() {
        lifecycle.removeObserver(this)
        observing = false
        eventSubject.onComplete()
        eventSubject = BehaviorSubject.create()
        subscriberCount.set(0)
    }

    companion object {
        fun counterOf(observer: RxLifecycleObserver) = observer.subscriberCount

        // Unregisters from the lifecycle once the last subscriber is disposed
        private fun disposeObserver(observer: RxLifecycleObserver) {
            if (observer.subscriberCount.decrementAndGet() != 0) {
                return
            } else {
                observer.releaseObserver()
            }
        }
    }
}
