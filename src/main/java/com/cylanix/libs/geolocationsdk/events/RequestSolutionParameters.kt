package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * An event to request Solution Parameters, along with all other relevant data including
 * the UserID
 *
 * @property config the sessionless geolocation configuration for this request
 * @property region the region to use for this request
 * @property userId the user ID to use for this request
 * @property shouldCallLocateUser does this request want to call locate_user
 * @property productArea the product area of this request
 */
data class RequestSolutionParameters(
    val region: String,
    val productArea: ProductArea,
    val config: SessionlessGeolocationConfig,
    val userId: String,
    val shouldCallLocateUser: Boolean = false,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
