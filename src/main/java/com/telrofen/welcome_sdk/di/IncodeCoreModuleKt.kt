/*
 * Builds a Koin module that wires the SDK's core helpers. Stateless utilities are factories,
 * rebuilt on every lookup, while shared holders, repositories and library objects are singletons
 * created on first lookup. Several entries read from the IncodeWelcome singleton, so it must be
 * resolvable before them.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.JsonProvider
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun incodeCoreModule() = module {

    factoryOf(::ConnectivityChecker)

    factoryOf(::EventUtilsWrapper)

    factoryOf(::IntentLauncher)

    factoryOf(::TalkBackUtil)

    factoryOf(::OpenTokBinder)

    // As a factory, each lookup reads internalConfig from IncodeWelcome again instead of keeping
    // the first value.
    factory { get<IncodeWelcome>().internalConfig }

    factory { get<IncodeWelcome>().videoStreamingManager }

    factory { get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }

    singleOf(::DeviceEnvironmentChecker)

    singleOf(::MarkdownHtmlHelper)

    singleOf(::PermissionManager)

    singleOf(::ScreenNameHolder)

    singleOf(::JsonProvider)

    // Cached once, so later lookups return whatever getInstance() gave at first resolution.
    single { IncodeWelcome.getInstance() }

    single { get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository }

    single { get<IncodeWelcome>().delayedOnboardingRepositoryComponent.delayedOnboardingRepository }

    single { DelayedOnboardingHandler.getInstance() }

    single { PhoneNumberUtil.createInstance(androidApplication().applicationContext) }

    single {
        // Computed once from the application context, so the locale stays fixed for the life of
        // the Koin container.
        LocaleUtils.getLocale(androidApplication().applicationContext)
    }

    // Named by the globalScope qualifier; SupervisorJob keeps one failed child coroutine from
    // cancelling the scope or its siblings.
    single(CoreModuleQualifer.globalScope) { CoroutineScope(SupervisorJob()) }

}
