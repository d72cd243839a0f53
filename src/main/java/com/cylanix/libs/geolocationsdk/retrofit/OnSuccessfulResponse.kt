package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.eventbus.GenericBase
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * A successful request with its parsed body, posted on the bus; subscribers pick it by the
 * document class [clazz].
 */
class OnSuccessfulResponse<T>(
    val body: T,
    override val requestTag: Any? = null,
    val geoRequestData: RequestGeolocation? = null,
    val requestFlowIdentifier: FlowIdentifier,
    clazz: Class<T>
) : GenericBase<T>(clazz), TagProvider {
    override fun toString(): String = "OnSuccessfulResponse<${clazz.simpleName}>(body=$body, requestTag=$requestTag)"
}
