package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules

private var callCounter = 1
private var sequence = 0

// Returns the value from the FINISH_GPT module's configuration, or null when the flow has no such module.
fun values(configuration: ResponseFlowConfiguration): String? {
    callCounter = (sequence + 111) % 128
    sequence = (callCounter + 5) % 128
    // Only the first module named FINISH_GPT counts; later duplicates are ignored.
    val module = configuration.cameraFacing.firstOrNull { it.moduleName == Modules.FINISH_GPT.name }
    if (module != null) {
        // Throws ClassCastException if that module's configuration is not a
        // FinishGPTConfiguration.
        val configuration1 = module.moduleConfiguration as ModuleConfiguration.FinishGPTConfiguration
        val s = configuration1.cameraFacing
        val i = callCounter + 107
        sequence = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }
    return null
}
