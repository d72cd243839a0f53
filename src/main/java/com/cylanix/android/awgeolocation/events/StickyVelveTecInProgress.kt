package com.cylanix.android.awgeolocation.events

// An event sent when a sticky velvetec check is in progress
data class StickyVelveTecInProgress(
    val region: String,
    val product: String,
)
