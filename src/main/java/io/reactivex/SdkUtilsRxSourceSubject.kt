package io.reactivex

import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.GenericBase
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * RxSourceSubject over the awsdkutils bus: events of type T posted on the bus come out of subject().
 */
@Keep
class SdkUtilsRxSourceSubject<T : Any>(eventBus: EventBus, clazz: Class<T>) : GenericBase<T>(clazz) {

    companion object {

        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(eventBus: EventBus): Subject<B> =
            SdkUtilsRxSourceSubject<B>(eventBus, B::class.java).subject()
    }

    private var subject: Subject<T> = BehaviorSubject.create()

    init {
        eventBus.register(this)
        subject.doOnError {
            CrashLogger.get().log("SdkUtilsRxSourceSubject onError received",
                "class: ${clazz.simpleName}, message: ${it.message}")
        }.subscribe()
    }

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = subject.hashCode()

    fun getValue(): T? = (subject as BehaviorSubject<T>).value

    @Subscribe
    fun on(event: T) {
        subject.onNext(event)
    }

    fun subject(): Subject<T> = subject
}
