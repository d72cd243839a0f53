/*
 * Koin definition that builds an IdCaptureFrameLogger from four dependencies looked up in the
 * given scope and returns it as Any, without reading the parameters holder.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import org.koin.core.scope.Scope

class IdCaptureFrameLoggerDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    companion object {
        private var opCount = 1
        private var opIndex = 0
    }

    override fun invoke(owner: Scope, params: ParametersHolder): Any {
        // Each argument is resolved from the scope by its class, with no qualifier and no
        // parameters, in the order the constructor takes them.
        val logger = IdCaptureFrameLogger(
            owner.e(Reflection.getOrCreateKotlinClass(IncodeWelcomeRepository::class.java), null, null) as IncodeWelcomeRepository,
            owner.e(Reflection.getOrCreateKotlinClass(IdScan::class.java), null, null) as IdScan,
            owner.e(Reflection.getOrCreateKotlinClass(DocumentAnalyzer.Config::class.java), null, null) as DocumentAnalyzer.Config,
            owner.e(Reflection.getOrCreateKotlinClass(IdCaptureKitAndroid::class.java), null, null) as IdCaptureKitAndroid,
        )
        // opIndex is never written in this class, so opCount is always set to 113 here.
        opCount = (opIndex + 113) % 128
        return logger
    }
}
