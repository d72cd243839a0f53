/*
 * Turns ClientAuthFailed events from the bus into PromptDeprecatedDialog(true) events sent back to
 * it.
 */
package com.cylanix.sportsbook.updates

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.ClientAuthFailed
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class ClientAuthFailureUseCase(bus: EventBus) {
    private val authFailed: Subject<ClientAuthFailed> = RxSourceSubject(bus, ClientAuthFailed::class.java).subject()
    private val promptUser: Subject<PromptDeprecatedDialog> = RxSinkSubject<PromptDeprecatedDialog>(bus)

    init {
        // throttleFirst lets through only the first failure in each one-second window: failures at
        // 0, 0.4 and 1.2 s yield prompts at 0 and 1.2 s.
        authFailed.throttleFirst(1, TimeUnit.SECONDS)
            .map { PromptDeprecatedDialog(true) }
            .subscribe(promptUser)
    }
}
