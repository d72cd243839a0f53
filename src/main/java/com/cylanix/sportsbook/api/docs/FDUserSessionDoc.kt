/*
 * Holds lists of sessions and users and exposes only the first entry of each, with equality,
 * hashing and text output built from both lists.
 */
package com.cylanix.sportsbook.api.docs

class FDUserSessionDoc {

    /**
     * Both lists are lateinit, so every method here throws if they were never assigned.
     */
    private lateinit var sessions: ArrayList<Session>
    private lateinit var users: ArrayList<User>

    /**
     * Returns null instead of throwing when the list is empty.
     */
    fun getSession() = when {
        sessions.size > 0 -> sessions[0]
        else -> null
    }


    fun getUser() = when {
        users.size > 0 -> users[0]
        else -> null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FDUserSessionDoc) return false

        if (users != other.users) return false
        if (sessions != other.sessions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = users.hashCode()
        result = 31 * result + sessions.hashCode()
        return result
    }

    override fun toString(): String {
        return "FDUserSessionDoc(users=$users, sessions=$sessions)"
    }


}
