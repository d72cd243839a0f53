package com.cylanix.sportsbook.appexperience.constants

import android.net.Uri
import android.os.Bundle

/** The country this build serves; MainActivity hands the same value to JS as "country". */
private const val BUILD_COUNTRY = "US"

/** Query parameter that carries the Amplitude device id across web and app. */
private const val AMPLITUDE_DEVICE_ID_PARAM = "amp_device_id"

fun isCanadaBuild(): Boolean = BUILD_COUNTRY == "CA"

/** The launch props as a map for logging; keys without a value are left out. */
fun mapInitialPropsBundle(bundle: Bundle): Map<String, Any> =
    bundle.keySet().mapNotNull { key -> bundle.get(key)?.let { key to it } }.toMap()

/** The Amplitude device id that a launch URL carries, or null when it carries none. */
fun String.tryExtractAmplitudeIdentifiers(): String? =
    runCatching { Uri.parse(this).getQueryParameter(AMPLITUDE_DEVICE_ID_PARAM) }.getOrNull()?.takeIf { it.isNotEmpty() }
