package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode

/**
 * A callback class for handling events when a [ResponseWorkflowNode] is received.
 *
 * @constructor Creates an instance of [RootWorkflowNodeCallback] with the specified parameters.
 * @property welcome The [IncodeWelcome] instance handling the workflow.
 * @property context The [Context] associated with the workflow.
 * @property listener The [IncodeWelcome.OnboardingListener] to notify of SDK events.
 * @property config The [FlowConfig] configuration for the workflow.
 */
internal class RootWorkflowNodeCallback(
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
    private val config: FlowConfig
) : (ResponseWorkflowNode) -> Unit {

    /**
     * Invoked when a [ResponseWorkflowNode] is received during the workflow process.
     *
     * @param node The [ResponseWorkflowNode] received during the workflow.
     */
    override fun invoke(node: ResponseWorkflowNode) {
        callCounter = (callSeed + 7) % 128
        onNode(node)
        val step = callCounter + 89
        callSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Handles the reception of a [ResponseWorkflowNode] during the workflow process.
     *
     * @param node The [ResponseWorkflowNode] received during the workflow.
     */
    private fun onNode(node: ResponseWorkflowNode) {
        callCounter = (callSeed + 49) % 128
        welcome.handleWorkflows(context, listener, config, node)
        callCounter = (callSeed + 75) % 128
    }

    companion object {
        // Counters that drive the branches of the callback
        private var callSeed = 0
        private var callCounter = 1
    }
}
