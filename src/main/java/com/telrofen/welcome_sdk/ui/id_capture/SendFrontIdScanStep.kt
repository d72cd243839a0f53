package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

/**
 * Uploads the front side of the ID scan and blocks until the
 * [ResponseIdScan] arrives.
 */
internal object SendFrontIdScanStep : (IncodeWelcomeRepository, UploadIdScanRequest) -> ResponseIdScan {
    /**
     * blockingFirst holds the calling thread until the first response and rethrows any upload
     * error to the caller.
     */
    override fun invoke(
        repository: IncodeWelcomeRepository,
        request: UploadIdScanRequest,
    ): ResponseIdScan = repository.sendFrontIdScan(request).blockingFirst()
}
