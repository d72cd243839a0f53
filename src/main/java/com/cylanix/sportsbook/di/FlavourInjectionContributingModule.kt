package com.cylanix.sportsbook.di

import dagger.Module

/**
 * Module which will contribute flavour injections to dagger component.
 */
@Module
abstract class FlavourInjectionContributingModule
