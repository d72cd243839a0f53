/*
 * Builds a dependency module with one factory entry that creates the ID-capture view model through
 * IdCaptureViewModelDefinition.
 */
@file:JvmName("IdCaptureModuleKt")

package com.telrofen.welcome_sdk.ui.id_capture.di

import k8.Module
import p8.module

// Control-flow counters.
private var moduleTick = 0
private var moduleTock = 1

/**
 * ID-capture module; registers the [IdCaptureViewModelDefinition].
 */
fun idCaptureModule(): Module {
    moduleTock = (moduleTick + 3) % 128
    val idCaptureModule = module {
        // As a factory definition, each request for the view model builds a new instance.
        factory(definition = IdCaptureViewModelDefinition)
    }
    moduleTick = (moduleTock + 51) % 128
    return idCaptureModule
}
