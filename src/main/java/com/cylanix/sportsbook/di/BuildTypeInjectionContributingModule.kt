package com.cylanix.sportsbook.di

import dagger.Module

/**
 * Module which is used to declare modules which make available class overrides injections for
 * user in the context of a build type.
 */
@Module
abstract class BuildTypeInjectionContributingModule
