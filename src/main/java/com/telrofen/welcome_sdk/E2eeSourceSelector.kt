package com.telrofen.welcome_sdk

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class E2eeSourceSelector(
    private val config: SessionConfig,
    private val welcome: IncodeWelcome
) : Function1<Observable<Any>, ObservableSource<*>> {
    override fun invoke(param: Observable<Any>): ObservableSource<*> = selectSource(param)

    /**
     * Selects encryption setup source based on E2EE configuration.
     *
     * If E2EE enabled, returns the encryption setup flow.
     * Otherwise, emits immediate success with dummy Any value.
     *
     * @param source Unused input (present for operator signature)
     * @return Observable that emits encryption setup completion or immediate success
     */
    private fun selectSource(source: Observable<Any>): ObservableSource<out Any> {
        if (config.isE2eEncryptionEnabled) {
            return welcome.setupE2eeEncryption()
        } else {
            return Observable.just(Any())
        }
    }
}
