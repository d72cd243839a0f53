package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper that drops emitted values while the [activity]'s screen name is [ScreenName.UNUSED].
 */
class IdCaptureScreenFilterFlow<T : ScreenName>(private val flow: Flow<T>,
            private val activity: IdCaptureActivity
) : Flow<T> {

override suspend fun collect(collector: FlowCollector<T>): Unit {
this.flow.collect(IdCaptureScreenFilterCollector(activity = this.activity, collector = collector))
}
}
