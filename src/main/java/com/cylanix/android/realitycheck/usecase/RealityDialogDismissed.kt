/*
 * Data for a dismissed reality-check dialog, carrying an optional Int time.
 */
package com.cylanix.android.realitycheck.usecase

internal data class RealityDialogDismissed(
    val time: Int?
)
