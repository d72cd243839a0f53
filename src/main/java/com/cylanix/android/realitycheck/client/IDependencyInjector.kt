/*
 * Contract for the object graph: four properties exposing long-lived shared services, and two
 * factories that build a presenter or a use case around a consumer callback, the use case also
 * taking the session provider and target environment.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.IAuthProvider
import com.cylanix.android.realitycheck.presenter.IRealityCheckPresenter
import com.cylanix.android.realitycheck.usecase.IEnvironmentStore
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckUseCase

internal interface IDependencyInjector {
    val eventBus: FutureEventBus

    val regionStore: IRegionStore

    val environmentStore: IEnvironmentStore

    val authProvider: IAuthProvider

    fun presenter(callback: IRealityCheckCallback): IRealityCheckPresenter

    fun usecase(
        sessionProvider: IRealityCheckSessionProvider,
        environment: Environment,
        callback: IRealityCheckCallback
    ): RealityCheckUseCase
}
