/*
 * Gathers, through its includes alone, the modules that each contribute an injector for one
 * Android class. Installing this one module in a component registers all of them at once.
 */
package com.cylanix.sportsbook.di

import dagger.Module

/**
 * The Android classes that inject themselves through AndroidInjection, each through the
 * subcomponent its contributing module binds into the injector map.
 */
@Module(
    includes = [
        InjectionContributingModule_ContributeMainActivity::class,
        InjectionContributingModule_ContributeHackInjectionFragmentFragment::class,
        InjectionContributingModule_ContributeExperimentFetcherInjector::class,
        InjectionContributingModule_ContributeDeeplinkStateless::class,
        InjectionContributingModule_ContributePermissionSSDialogInjector::class,
        InjectionContributingModule_ContributeDeprecatedPackagePromptDialogInjector::class,
        InjectionContributingModule_ContributesDeprecatedPackageUninstalledDialogInjector::class,
        InjectionContributingModule_ContributeRealityChecksV2DialogInjector::class,
        InjectionContributingModule_ContributeLocationServiceChangeReceiverInjector::class,
        InjectionContributingModule_ContributeNetworkChangeReceiverInjector::class,
        InjectionContributingModule_ContributeAppExperienceActivityInjector::class,
        InjectionContributingModule_ContributeDeepLinkDispatcherActivityInjector::class,
        InjectionContributingModule_ContributeUpdaterServiceInjector::class,
        InjectionContributingModule_ContributeWebViewActivityInjector::class
    ]
)
/**
 * This class is abstract and empty, so it is never instantiated and Dagger reads only its
 * annotation. Making a further class injectable means adding its contributing module to the
 * includes list.
 */
abstract class InjectionContributingModule
