package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase
import com.cylanix.sportsbook.flows.ProductAreaUseCase
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dagger fills the lateinit fields right after construction, so instances taken from the graph
 * never hit an uninitialised field.
 */
@Singleton
class FlowHost @Inject constructor() {

    @Inject lateinit var updateSharedPrefsWithConfigUseCase: UpdateSharedPrefsWithConfigUseCase

    @Inject lateinit var updateLocalConfigUseCase: UpdateLocalConfigUseCase

    @Inject lateinit var productUseCase: ProductAreaUseCase

    @Inject lateinit var analyticsDataUseCase: AnalyticsDataUseCase

    @Inject lateinit var wrapperWebBridge: WrapperWebBridgeUseCase

}
