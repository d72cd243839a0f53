/*
 * Holds four composable lambda instances, each built once from a fixed key and a singleton body
 * object, and hands them out through getters. Every getter updates the shared counters getterState
 * and getterParity, which stay within 0..127, and getters 1, 3 and 4 throw NullPointerException
 * when their step has the tested parity.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsFormsCountrySelectorScreenKt {
    // Control-flow counters used by the getters below.
    private var getterState = 1

    private var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-686287933, false, FormsCountrySelectorLambda1.INSTANCE) as Function2<Composer, Int, Unit>

    private var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(2133812597, false, FormsCountrySelectorLambda2.INSTANCE) as Function2<Composer, Int, Unit>

    private var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(-312764741, false, FormsCountrySelectorLambda3.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Its key, 1580995968, is also the key FormsCountrySelectorLambda4 passes to traceEventStart.
     */
    private var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(1580995968, false, FormsCountrySelectorLambda4.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Initialised after getterState, so it starts at (1 + 17) % 128 = 18.
     */
    private var getterParity = (getterState + 17) % 128

    /**
     * From the initial getterState of 1 the step is 2, which is even, so lambda1 is returned and
     * getterParity becomes 2.
     */
    fun `getLambda_1$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val step = getterState + 1
        getterParity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return lambda1
    }

    fun `getLambda_2$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val state = getterState
        val lambda = lambda2
        getterParity = (state + 15) % 128
        return lambda
    }

    /**
     * Steps from getterParity, not getterState: from its initial 18 the step is 49, which is odd,
     * so lambda3 is returned and getterState becomes 49.
     */
    fun `getLambda_3$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val step = getterParity + 31
        getterState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lambda3
    }

    fun `getLambda_4$onboard_recogKitFullRelease`(): Function2<Composer, Int, Unit> {
        val step = getterParity + 31
        getterState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lambda4
    }
}
