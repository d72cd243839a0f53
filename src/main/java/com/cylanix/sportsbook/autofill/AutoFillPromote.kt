package com.cylanix.sportsbook.autofill

/**
 * A registered intent that the system is allowing the User to be prompt to add autofill credentials,
 * if possible.
 */
object AutoFillPromote
