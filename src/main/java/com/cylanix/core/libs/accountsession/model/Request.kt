/*
 * Pairs a session hint with the deferred result a waiting caller awaits, and optionally with the
 * job producing it. complete fulfils the deferred and records the completion time from the shared
 * clock; cancel stops the job first, then the deferred. Equality and hashing use only the hint and
 * the deferred, so the job and the completion time never affect them.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.utils.Clock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

internal class Request<T>(
    val hint: SessionHint,
    val deferred: CompletableDeferred<T>) {

    private var completedDate: Long? = null
    internal var job: Job? = null

    fun cancel() {
        job?.cancel()
        deferred.cancel()
    }

    fun complete(value: T) {
        deferred.complete(value)
        completedDate = Clock.instance.now.timeInMillis
    }

    fun isActive(): Boolean = deferred.isActive

    fun setJob(job: Job?) {
        this.job = job
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Request<*>) return false

        if (hint != other.hint) return false
        if (deferred != other.deferred) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hint.hashCode()
        result = 31 * result + deferred.hashCode()
        return result
    }

    override fun toString(): String {
        return "Request(" +
            "hint=$hint, " +
            "deferred=$deferred" +
            ")"
    }


}
