package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provider for the optional ID Capture feature module.
 *
 * - Returns real module if dependency available, empty module otherwise
 *
 * @see com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
 */
internal object IdCaptureModuleProvider {

    /**
     * Returns the appropriate module based on dependency availability.
     *
     * Uses IdCaptureVersionGate.doesCameraDependencyExist() to check if
     * the camera dependency is present.
     *
     * @return Real ID capture module or empty module
     */
    fun optionalIdCaptureModule(): Module {
        // Checked once, when the module is built; the result fixes what gets registered for that
        // Koin setup.
        return if (IdCaptureVersionGate.doesCameraDependencyExist()) {
            idCaptureModule()
        } else {
            // Callers can always include the result; resolving any ID capture type then fails.
            module {
                // Empty module - no components registered when dependency not available
            }
        }
    }
}
