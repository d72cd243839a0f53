/*
 * Koin definition that creates an InitIdCaptureViewModel from the permission manager,
 * IdCaptureAnalytics, ScreenNameHolder and IdScan found in the scope. The parameters holder is
 * never read, and the companion counters are updated around construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import org.koin.core.scope.Scope

class InitIdCaptureViewModelDefinition : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    companion object {
        private var opIndex = 0
        private var opCount = 1
    }

    override fun invoke(owner: Scope, params: ParametersHolder): ViewModel {
        // This value of opIndex is overwritten after the view model is built, before it is ever
        // read.
        opIndex = (opCount + 45) % 128
        // The four dependencies are resolved by class, with no qualifier or parameters, in the
        // order the constructor takes them.
        val model = InitIdCaptureViewModel(
            owner.e(Reflection.getOrCreateKotlinClass(PermissionManager::class.java), null, null) as PermissionManager,
            owner.e(
                Reflection.getOrCreateKotlinClass(
                    IdCaptureAnalytics::class.java,
                ),
                null,
                null,
            ) as IdCaptureAnalytics,
            owner.e(Reflection.getOrCreateKotlinClass(ScreenNameHolder::class.java), null, null) as ScreenNameHolder,
            owner.e(Reflection.getOrCreateKotlinClass(IdScan::class.java), null, null) as IdScan,
        )
        // opCount stays 1 in this class, so next is 120. opIndex becomes 120, and the even value
        // lets the view model be returned.
        val next = opCount + 119
        opIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return model
    }
}
