/*
 * Wraps a document id in a two-argument suspend lambda whose result is a cold Flow; calling it
 * runs no network request. invoke casts its arguments and calls invokeWith, which uses create to
 * build a fresh instance holding the id and then runs invokeSuspend on it. invokeSuspend returns
 * the flow straight away, and SignedDocumentsNetworkFlow supplies its body. The companion counters
 * are static state that every instance shares, and each call updates them modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class SignedDocumentsLambda(continuation: Continuation<SignedDocumentsLambda>) :
    SuspendLambda(2, continuation as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * Holds the document id that create stores; invokeSuspend casts it to String, so a value of
     * any other type fails there.
     */
    private var input: Any? = null

    private fun invokeWith(documentId: String, continuation: Continuation<in Flow<*>>): Any? {
        phase = (exceptionFactory + 33) % 128
        val outcome = (create(documentId, continuation) as SignedDocumentsLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
        phase = (exceptionFactory + 43) % 128
        return outcome
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val o = SignedDocumentsLambda(completion as Continuation<SignedDocumentsLambda>)
        // The new instance, not this one, gets the value, so each invocation works on its own copy
        // of the input.
        o.input = value
        val step = phase + 107
        exceptionFactory = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return o as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        phase = (exceptionFactory + 27) % 128
        val invoke = invokeWith(p1 as String, p2 as Continuation<in Flow<*>>)
        phase = (exceptionFactory + 31) % 128
        return invoke
    }

    /**
     * Never suspends: getOrThrow only rethrows a failure passed in at start, and the Flow it
     * returns does no work until it is collected.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val input = input as String
        val flow = flow(
            SignedDocumentsNetworkFlow(
                ResponseDocuments,
                null,
                input
            ) as suspend FlowCollector<Any?>.() -> Unit
        )
        phase = (exceptionFactory + 49) % 128
        return flow
    }

    companion object {
        private var exceptionFactory: Int = 0
        private var phase: Int = 1
    }
}
