/*
 * Adapts an androidx Consumer of ResponseWorkflowNode to a Kotlin function type, passing each node
 * to accept while advancing counters held in the companion object and shared by all instances.
 */
package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode

internal class WorkflowNodeConsumer(private val consumer: Consumer<ResponseWorkflowNode>) :
    (ResponseWorkflowNode) -> Unit {

    /**
     * Example: from stateA 1, stateB is 68 before accept, next is 191 and odd, and parity from 66
     * is 0, so neither exception is thrown.
     */
    override fun invoke(p1: ResponseWorkflowNode) {
        val step = stateA + 65
        stateB = step % 128
        val parity = step % 2
        stateB = (stateA + 67) % 128
        consumer.accept(p1)
        val next = stateB + 123
        stateA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Rolling counters shared by all instances; their parity guards branches that are never taken.
    private companion object {
        private var stateA = 1
        private var stateB = 0
    }
}
