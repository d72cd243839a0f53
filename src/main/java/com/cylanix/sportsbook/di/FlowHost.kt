package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase
import com.cylanix.sportsbook.flows.ProductAreaUseCase
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.permissions.PermissionsUseCase
import com.cylanix.sportsbook.autofill.AutoFillUseCase
import com.cylanix.sportsbook.core.location.LocationUseCase
import com.cylanix.sportsbook.flows.FDVelveTecFlowUseCase
import com.cylanix.sportsbook.flows.FDVelveTecLicenseUseCase
import com.cylanix.sportsbook.flows.FDVelveTecLocationUseCase
import com.cylanix.sportsbook.velvetec.VelveTecRequestQueueUseCase
import com.cylanix.sportsbook.velvetec.VelveTecAPI
import com.cylanix.sportsbook.flows.ExternalIPAddressUseCase
import com.cylanix.sportsbook.flows.FDCasinoUseCase
import com.cylanix.sportsbook.flows.FDGeoLocationFailureUseCase
import com.cylanix.sportsbook.flows.StateUseCase
import com.cylanix.sportsbook.flows.FDSessionManagingUseCase
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dagger fills the lateinit fields right after construction, so instances taken from the graph
 * never hit an uninitialised field. The use cases after the web bridge are the flows of the web
 * shell (permissions, activity results, autofill, location, the VelveTec geolocation chain, the
 * state and session it waits for, and the switch to V2):
 * each registers on the bus when it is built, so holding them here keeps them listening.
 */
@Singleton
class FlowHost @Inject constructor() {

    @Inject lateinit var updateSharedPrefsWithConfigUseCase: UpdateSharedPrefsWithConfigUseCase

    @Inject lateinit var updateLocalConfigUseCase: UpdateLocalConfigUseCase

    @Inject lateinit var productUseCase: ProductAreaUseCase

    @Inject lateinit var analyticsDataUseCase: AnalyticsDataUseCase

    @Inject lateinit var wrapperWebBridge: WrapperWebBridgeUseCase

    @Inject lateinit var activityResultUseCase: ActivityResultUseCase

    @Inject lateinit var permissionsUseCase: PermissionsUseCase

    @Inject lateinit var autoFillUseCase: AutoFillUseCase

    @Inject lateinit var locationUseCase: LocationUseCase

    @Inject lateinit var velveTecFlowUseCase: FDVelveTecFlowUseCase

    @Inject lateinit var velveTecLicenseUseCase: FDVelveTecLicenseUseCase

    @Inject lateinit var velveTecLocationUseCase: FDVelveTecLocationUseCase

    @Inject lateinit var velveTecRequestQueueUseCase: VelveTecRequestQueueUseCase

    @Inject lateinit var velveTecAPI: VelveTecAPI

    @Inject lateinit var externalIPAddressUseCase: ExternalIPAddressUseCase

    @Inject lateinit var casinoUseCase: FDCasinoUseCase

    @Inject lateinit var geoLocationFailureUseCase: FDGeoLocationFailureUseCase

    @Inject lateinit var stateUseCase: StateUseCase

    @Inject lateinit var sessionManagingUseCase: FDSessionManagingUseCase

    @Inject lateinit var launchV2ExperienceUseCase: LaunchV2ExperienceUseCase

}
