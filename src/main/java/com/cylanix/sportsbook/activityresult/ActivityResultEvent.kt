package com.cylanix.sportsbook.activityresult

/**
 * This is abstract with no members, so only subclasses can be created and posted.
 */
abstract class ActivityResultEvent
