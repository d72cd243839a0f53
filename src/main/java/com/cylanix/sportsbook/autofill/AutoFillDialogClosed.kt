package com.cylanix.sportsbook.autofill

/**
 * When the user dismisses the dialog without precising "don't ask again"
 */
object AutoFillDialogClosed
