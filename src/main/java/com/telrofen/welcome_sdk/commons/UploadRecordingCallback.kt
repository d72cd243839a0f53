/*
 * Callback that, when it receives a ResponseBody, gets a repository from
 * VideoUploadJobService.resolveRepository and gives it to the ScreenRecordModule.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import okhttp3.ResponseBody

class UploadRecordingCallback(
    private val module: ScreenRecordModule,
    private val service: VideoUploadJobService
) : Function1<ResponseBody, Unit> {

    private fun upload() {
        // The service is passed inside an array along with three ints, the last taken from the
        // current time truncated to Int. A result of any other type makes the cast throw.
        val repository = VideoUploadJobService.resolveRepository(
            arrayOf<Any?>(service),
            602785768,
            -602785767,
            System.currentTimeMillis().toInt()
        ) as IncodeWelcomeRepository
        module.setRepository(repository)
    }

    /**
     * The response body is not read.
     */
    override fun invoke(body: ResponseBody) {
        upload()
    }
}
