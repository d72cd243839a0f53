/*
 * Singleton-scoped Dagger component built from GameModule that field-injects CasinoGameView and
 * CasinoGameWindowLauncher, so both share one ConfigManager.
 */
package com.cylanix.libs.casinogamewindowlauncher.di

import com.cylanix.libs.casinogamewindowlauncher.CasinoGameWindowLauncher
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.webview.CasinoGameView
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        GameModule::class
    ]
)
interface MainComponent {
    fun inject(casinoGameView: CasinoGameView)

    fun inject(gameLauncher: CasinoGameWindowLauncher)
}
