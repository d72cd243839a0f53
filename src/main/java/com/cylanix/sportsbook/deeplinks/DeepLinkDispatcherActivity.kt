/*
 * On creation, after base setup, posts the launching intent's data to the bus as an
 * OnDeepLinkUrlReceived event.
 */
package com.cylanix.sportsbook.deeplinks

import android.os.Bundle

import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.BaseApptentiveActivity
import com.cylanix.sportsbook.behaviours.HandlesAppExperience

@AutoBusRegister
@HandlesAppExperience
class DeepLinkDispatcherActivity : BaseApptentiveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The string template turns null intent data into the text "null".
        bus.post(OnDeepLinkUrlReceived("${this.intent.data}"))
    }
}
