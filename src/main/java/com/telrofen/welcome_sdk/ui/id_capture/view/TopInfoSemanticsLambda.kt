/*
 * Passes the received semantics scope and f_2.b.a() to p_2.Q; one stateless shared instance serves
 * every call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.f_2
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

import kotlin.jvm.internal.Lambda

internal object TopInfoSemanticsLambda : Lambda<Unit>(1), (q_2) -> Unit { override fun invoke(semanticsScope: q_2): Unit = p_2.Q(semanticsScope, f_2.b.a()) }
