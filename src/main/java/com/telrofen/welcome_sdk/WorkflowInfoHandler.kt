/*
 * Turns a workflow-info response into a FlowConfig whose only setting here is the age-assurance
 * flag. IncodeWelcome then uses it to compute disk space, store the session and flow
 * configuration, and set up modules, in that order.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo

/**
 * Used as a (ResponseWorkflowInfo) -> Unit callback; invoke delegates to onWorkflowInfo.
 */
internal class WorkflowInfoHandler internal constructor(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val sessionConfig: SessionConfig,
    private val listener: OnboardingListenerWrapper
) : Function1<ResponseWorkflowInfo, Unit> {

    private fun onWorkflowInfo(info: ResponseWorkflowInfo) {
        val flowConfig = FlowConfig.Builder().setAgeAssuranceUXEnabled(info.ageAssurance).build()
        // The same FlowConfig instance goes to all three calls, so disk sizing, stored
        // configuration and module setup see one flag value.
        welcome.calculateDiskSpace(context, flowConfig)
        welcome.setInternalConfig(sessionConfig, flowConfig)
        welcome.handleModules(context, flowConfig, listener)
        val i = currentState + 85
        savedState = i % 128
        if (i % 2 != 0) {
            val trap = 86 / 0
        }
    }

    override fun invoke(p1: ResponseWorkflowInfo) {
        currentState = (savedState + 37) % 128
        onWorkflowInfo(p1)
        val i = savedState + 83
        currentState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {

         private var savedState = 0
         private var currentState = 1
     }
}
