package com.cylanix.sportsbook.autofill

/**
 * A registered intenet to start the use case to integrate with the Auto Fill component
 */
object AutoFillLaunch
