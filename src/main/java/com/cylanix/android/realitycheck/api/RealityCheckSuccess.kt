/*
 * Pairs a fetched document with whether it was the first request after login.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.usecase.RealityCheckDoc

internal data class RealityCheckSuccess(val doc: RealityCheckDoc, val firstRequestAfterLogin: Boolean)
