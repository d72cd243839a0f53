package com.cylanix.sportsbook.debug

/**
 * No members, but each instance is a distinct object, unlike an object declaration.
 */
class ToastAndLogEvent
