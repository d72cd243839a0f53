/*
 * Returns the event's hasChanged flag, for use as a boolean selector.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.StateAvailable

object StateHasChangedSelector : Function1<StateAvailable, Boolean> {
    override fun invoke(sa: StateAvailable): Boolean {
        return sa.hasChanged
    }
}
