/*
 * Creates an IdCaptureRepository by filling each of its nine constructor arguments through scope.e
 * by class. The K_2 externalScope is the only one passed the CoreModuleQualifer.globalScope
 * qualifier. The parameter holder is never read. outerCounter and innerCounter are shared by init
 * and invoke, and every call moves them on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.di.CoreModuleQualifer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.K_2
import m8.a_2
import org.koin.core.scope.Scope

internal object IdCaptureModuleLambda4 :
    Lambda<IdCaptureRepository>(2),
    Function2<Scope, a_2, IdCaptureRepository> {
    private var outerCounter = 1
    private var innerCounter = 0

    /**
     * outerCounter starts at 1, so step is 74, which is even; init sets innerCounter to 74 and
     * does not throw.
     */
    init {
        val step = outerCounter + 73
        innerCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(scope: Scope, parametersHolder: a_2): IdCaptureRepository {
        // Each call turns innerCounter into (innerCounter + 14) mod 128, because 109 and then 33
        // are added. Starting from 74 it stays even, so step is always odd and failAfter is false,
        // next is always even, and neither throw runs.
        val step = innerCounter + 109
        outerCounter = step % 128
        val failAfter = step % 2 == 0
        // outerCounter is already updated at this point, so an exception from scope.e or the
        // constructor leaves innerCounter at its old value.
        val repository = IdCaptureRepository(
            idScan = scope.e<IdScan>(
                IdScan::class,
                null,
                null,
            ),
            incodeWelcome = scope.e<IncodeWelcome>(
                IncodeWelcome::class,
                null,
                null,
            ),
            talkBackUtil = scope.e<TalkBackUtil>(
                TalkBackUtil::class,
                null,
                null,
            ),
            delayedOnboardingHandler = scope.e<DelayedOnboardingHandler>(
                DelayedOnboardingHandler::class,
                null,
                null,
            ),
            delayOnboardingRepository = scope.e<DelayedOnboardingRepository>(
                DelayedOnboardingRepository::class,
                null,
                null,
            ),
            incodeWelcomeRepository = scope.e<IncodeWelcomeRepository>(
                IncodeWelcomeRepository::class,
                null,
                null,
            ),
            deviceEnvironmentChecker = scope.e<DeviceEnvironmentChecker>(
                DeviceEnvironmentChecker::class,
                null,
                null,
            ),
            connectivityChecker = scope.e<ConnectivityChecker>(
                ConnectivityChecker::class,
                null,
                null,
            ),
            externalScope = scope.e<K_2>(
                K_2::class,
                CoreModuleQualifer.globalScope,
                null,
            ),
        )
        val next = outerCounter + 33
        innerCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        if (failAfter) {
            throw NullPointerException()
        }
        return repository
    }
}
