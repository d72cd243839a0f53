package com.cylanix.sportsbook.data

import com.cylanix.sportsbook.core.data.IStateStore

/** The user's state (e.g. "NJ"), as the state cookie last gave it; null until one is known. */
class StateStore : IStateStore {
    @Volatile
    private var current: String? = null

    override fun getState(): String? = current

    override fun setState(state: String?) {
        current = state
    }
}
