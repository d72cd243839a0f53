package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps [collector] and forwards values only while the [activity]'s screen name is not [ScreenName.UNUSED].
 */
class IdCaptureScreenFilterCollector<T : ScreenName>(private val collector: FlowCollector<T>,
                                                     private val activity: IdCaptureActivity,
            ) : FlowCollector<T> {

override suspend fun emit(value: T) {
            if(activity.screenName != ScreenName.UNUSED){
                collector.emit(value)
            }
        }
}
