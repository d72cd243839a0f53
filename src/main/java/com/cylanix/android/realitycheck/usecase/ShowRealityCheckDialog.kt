package com.cylanix.android.realitycheck.usecase

/**
 * Perform an action to trigger displaying the Reality Check Dialog.
 */
internal data class ShowRealityCheckDialog(val doc: RealityCheckDoc)
