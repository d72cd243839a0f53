/*
 * Holds the version name and change log text shown in an update dialog.
 */
package com.cylanix.sportsbook.updates

data class ShowUpdateDialog(
    val versionName: String,
    val changeLog: String
)
