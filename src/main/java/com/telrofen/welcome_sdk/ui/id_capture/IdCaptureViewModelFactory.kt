/*
 * Each invoke asks the object reached through getKoin(), h, f and e for an InitIdCaptureViewModel,
 * using the stored qualifier and parameters.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import g8.a_2

class IdCaptureViewModelFactory(
    private val koin: a_2,
    private val qualifier: n8.a_2?,
    private val parameters: Function0<Any?>
) : Function0<Any> {
    override fun invoke(): Any = koin.getKoin().h().f()
        .e(InitIdCaptureViewModel::class, qualifier, parameters)
}
