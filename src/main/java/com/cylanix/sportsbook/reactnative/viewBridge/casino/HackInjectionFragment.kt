/*
 * Dagger fills these three fields when the fragment is attached; until then each is null, so code
 * that reads them earlier must check for null.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2

import dagger.android.support.DaggerFragment

import javax.inject.Inject
import javax.inject.Named

class HackInjectionFragment : DaggerFragment() {
    @Inject @JvmField var bus: StickyEventBus? = null
    @Inject @JvmField var configProvider: ConfigProvider? = null
    @Inject @Named("gameTimersV2") @JvmField var gameTimersPresenter: GameTimersPresenterV2? = null
}
