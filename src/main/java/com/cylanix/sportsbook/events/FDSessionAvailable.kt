/*
 * Notice that a session is available, carrying session id, user id and a hasChanged flag that
 * defaults to false. All three fields decide equality and hash.
 */
package com.cylanix.sportsbook.events

/**
 * This event is to inform the app that a session is available
 */
class FDSessionAvailable(val sessionId: String, val userId: String, val hasChanged: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDSessionAvailable) return false

        if (sessionId != other.sessionId) return false
        if (userId != other.userId) return false
        // Since hasChanged is compared, a changed notice and an unchanged notice for the same
        // session and user are different events.
        if (hasChanged != other.hasChanged) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + userId.hashCode()
        // The Boolean is folded in as 1 or 0; for example, the same ids with hasChanged true and
        // false give hashes that differ by exactly 1.
        result = 31 * result + if (hasChanged) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FDSessionAvailable(sessionId=$sessionId, userId=$userId, hasChanged=$hasChanged)"
    }
}
