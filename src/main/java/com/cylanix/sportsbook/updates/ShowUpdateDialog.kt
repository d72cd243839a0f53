package com.cylanix.sportsbook.updates

data class ShowUpdateDialog(
    private var versionName: String,
    private var changeLog: String
)
