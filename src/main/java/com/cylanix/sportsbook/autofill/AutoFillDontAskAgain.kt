package com.cylanix.sportsbook.autofill

/**
 * When the user dismisses the dialog, precising "don't ask again"
 */
object AutoFillDontAskAgain
