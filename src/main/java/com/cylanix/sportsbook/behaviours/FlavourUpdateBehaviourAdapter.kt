package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.ActivityBehaviourAdapter

/**
 * Behaviour for dealing with updates to the app.
 */
open class FlavourUpdateBehaviourAdapter: ActivityBehaviourAdapter()
