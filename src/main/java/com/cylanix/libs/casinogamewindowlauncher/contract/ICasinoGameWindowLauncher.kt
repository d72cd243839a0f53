package com.cylanix.libs.casinogamewindowlauncher.contract

/**
 * Casino Game Window Lib initialization and interaction
 *
 * Retrieving Casino Game Window Launcher  to perform actions can be done via IoC/Service Locator
 * ex:
 * val CasinoGameWindowLauncher = CoreIoC.instance.resolve(ICasinoGameWindowLauncher::class.java) as? CasinoGameWindowLauncher ?: return null
 */

interface ICasinoGameWindowLauncher
