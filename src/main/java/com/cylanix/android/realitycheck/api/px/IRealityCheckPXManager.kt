package com.cylanix.android.realitycheck.api.px

import com.evreren.msdk.PXResponse

import okhttp3.Response

/**
 * Public contract to interact with PX
 */
interface IRealityCheckPXManager {

    /**
     * Handle PX session response.
     *
     * @param response PX session response
     */
    fun handleResponse(response: PXResponse)

    /**
     * Check if this is a PX error request.
     *
     * @param response original error response
     */
    fun isPXError(response: Response): Boolean

    /**
     * Check if we are blocked from requests on a certain level.  Will return a [PXResponse]
     * containing error details if blocked.
     *
     * @param response original error response
     */
    fun getPXError(response: Response): PXResponse

    /**
     * Get PX Http headers from session
     *
     * @return map with PX Http headers
     */
    fun getPXHeaders(): Map<String, String>

}
