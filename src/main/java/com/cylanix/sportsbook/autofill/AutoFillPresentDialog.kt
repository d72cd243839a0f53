package com.cylanix.sportsbook.autofill

/**
 * A registered intent to present a dialog for the autofill feature introduction.
 */
object AutoFillPresentDialog
