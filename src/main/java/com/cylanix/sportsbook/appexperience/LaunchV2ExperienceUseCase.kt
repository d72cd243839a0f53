/*
 * Listens on the event bus for version, state and latest web view URL events and posts follow-up
 * events back onto it. Each version "2" event triggers a find-state-in-cookie request. Once all
 * three streams have emitted, each combination whose version is "2" becomes a launch event
 * carrying the state and URL.
 */
package com.cylanix.sportsbook.appexperience

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.sportsbook.flows.FindStateInCookieEvent
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class LaunchV2ExperienceUseCase(private val bus: EventBus) {
    private val stateAvailable: Subject<StateAvailable> = RxSourceSubject(bus, StateAvailable::class.java).subject()
    private val versionAvailable: Subject<SportsbookVersionAvailable> = RxSourceSubject(bus, SportsbookVersionAvailable::class.java).subject()
    private val latestUrl: Subject<LatestPresentedWebViewUrl> = RxSourceSubject(bus, LatestPresentedWebViewUrl::class.java).subject()

    private val launchV2: Subject<LaunchV2AppExperience> = RxSinkSubject(bus)
    private val findState: Subject<FindStateInCookieEvent> = RxSinkSubject(bus)

    /**
     * combineLatest emits only after every stream has emitted once. Debounce waits 200 ms without
     * a newer combination, so a burst of updates yields one launch with the latest values.
     */
    init {
        // Fire event to find the state location
        versionAvailable.filter { it.sportsbookVersion == "2" }
            .map { FindStateInCookieEvent }
            .subscribe(findState)

        // V2Available + State Available
        Observables.combineLatest(versionAvailable, stateAvailable, latestUrl)
            .filter { it.first.sportsbookVersion == "2" }
            .map { LaunchV2AppExperience(it.second.state, it.third.url) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe(launchV2)
    }
}
