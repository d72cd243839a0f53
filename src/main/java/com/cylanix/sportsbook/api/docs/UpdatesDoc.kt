package com.cylanix.sportsbook.api.docs

/** The newest version the updates server offers: its code and name, the lowest SDK it runs on, where to download it and what changed. */
data class UpdatesDoc(
    val versionCode: Int = 0,
    val versionName: String = "",
    val minSDKVersion: Int = 0,
    val location: String = "",
    val changeLog: String = ""
)
