/*
 * Wraps the PX SDK for the HTTP layer: it parses a response into a PXResponse, tests whether that
 * response is a PX block, supplies headers and handles a block.
 */
package com.cylanix.sportsbook.core.api.evreren

import com.evreren.msdk.PXResponse

import java.io.IOException

import okhttp3.Response

interface PXFDManager {

    @Throws(IOException::class)
    fun getPXError(response: Response): PXResponse
    @Throws(IOException::class)
    fun isPXError(response: Response): Boolean
    fun getPXHeaders(): Map<String, String>
    fun handleResponse(response: PXResponse)
}
