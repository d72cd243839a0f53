package com.cylanix.coremodules.px

import android.app.Application

/**
 * Single initialization hook; every argument has a default, so initialize() may be called with
 * none.
 */
interface ICorePxInitializer {
    fun initialize(
            enableDoctorApp: Boolean = false,
            application: Application? = null,
            config: Configuration? = null
    )
}
