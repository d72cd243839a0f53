package com.cylanix.sportsbook.di

import dagger.Module

/**
 * Declares no bindings; including it adds nothing to a component.
 */
@Module
abstract class InjectionContributingModule
