package com.cylanix.sportsbook.activityresult

/**
 * The result from an activity requesting the autofill password capture.
 */
object AutofillRequestResult
