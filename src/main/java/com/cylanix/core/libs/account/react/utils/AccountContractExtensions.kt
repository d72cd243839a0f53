/*
 * Converts between React Native bridge maps and account contract types: an incoming map becomes a
 * SessionHint, while prior sessions, users and sessions are written out as maps. Every outgoing
 * map and array is made through the supplied IArgumentsWrapper, so the builder can be replaced.
 */
package com.cylanix.core.libs.account.react.utils

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.account.react.IArgumentsWrapper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Chooses the hint by exact, case-sensitive match on the id string; only UseLoginToken reads a
 * second key, and any other id, including a null one, throws.
 */
internal fun ReadableMap.toSessionHint(): SessionHint {

    return when (getString("id")) {
        "Normal" -> SessionHint.Normal
        "Silent" -> SessionHint.Silent
        "BiometricsOrNormal" -> SessionHint.BiometricsOrNormal
        "NewUser" -> SessionHint.NewUser
        "BiometricsOnly" -> SessionHint.BiometricsOnly
        "Local" -> SessionHint.Local
        "ForceNew" -> SessionHint.ForceNew
        "UseLoginToken" -> {
            // A missing or null loginToken does not throw; the hint is built with an empty token
            // instead.
            SessionHint.UseLoginToken(getString("loginToken") ?: "")
        }

        else -> throw Exception("Unknown hint")
    }
}

/**
 * Only the created field is copied.
 */
fun PriorSession.toReadableMap(argumentWrapper: IArgumentsWrapper): ReadableMap {
    val from = this
    return argumentWrapper.createMap().apply {
        putString("created", from.created)
    }
}

/**
 * Scalar fields are always written; mfa, expertReasons, entries and vipStatus are added only when
 * non-null, so JavaScript sees those keys absent rather than null. onboarding is always written as
 * a nested map.
 */
internal fun User.toWritableMap(argumentWrapper: IArgumentsWrapper): ReadableMap {
    val user = this
    return argumentWrapper.createMap().apply {
        putString("userId", user.userId)
        putString("firstName", user.firstName)
        putString("lastName", user.lastName)
        putString("fullAvatarUrl", user.fullAvatarUrl)
        putString("username", user.username)
        putBoolean("hasDeposited", user.hasDeposited)
        putString("email", user.email)
        user.mfa?.let {
            val mfaMap = argumentWrapper.createMap()
            mfaMap.putBoolean("enabled", it.enabled)
            mfaMap.putBoolean("mandatory", it.mandatory)
            putMap("mfa", mfaMap)
        }
        user.expertReasons?.let {
            val expertReasons = argumentWrapper.createArray()
            it.forEach { expertReason ->
                val reason = argumentWrapper.createMap()
                reason.putString("description", expertReason.description)
                reason.putBoolean("fulfilled", expertReason.fulfilled)
                expertReasons.pushMap(reason)
            }
            putArray("expertReasons", expertReasons)
        }

        user.entries?.let {
            val entries = argumentWrapper.createMap()
            val upcoming = argumentWrapper.createMap()
            upcoming.putInt("count", it.upcoming.count)
            upcoming.putDouble("prizeTotal", it.upcoming.prizeTotal.toDouble())
            upcoming.putDouble("stakeTotal", it.upcoming.stakeTotal.toDouble())
            entries.putMap("upcoming", upcoming)

            val live = argumentWrapper.createMap()
            live.putInt("count", it.live.count)
            live.putDouble("stakeTotal", it.live.stakeTotal.toDouble())
            live.putDouble("prizeTotal", it.live.prizeTotal.toDouble())
            entries.putMap("live", live)

            putMap("entries", entries)
        }

        user.vipStatus?.let {
            val vipStatuses = argumentWrapper.createMap()
            // Each entry becomes one boolean under its own key, so an entry x to true is written
            // as x: true.
            it.forEach { status ->
                vipStatuses.putBoolean(status.key, status.value)
            }
            putMap("vipStatus", vipStatuses)
        }

        putString("country", user.country)
        putString("dateCreated", user.dateCreated)
        putString("experience", user.experience)
        putString("expertLevel", user.expertLevel)

        val onboarding = argumentWrapper.createMap()
        onboarding.putBoolean("active", user.onboarding.active)
        putMap("onboarding", onboarding)
    }
}

/**
 * The default formatter builds a new SimpleDateFormat on each call, using the default locale and
 * time zone; the Z pattern writes the offset without a colon, such as +0100. Passing dateFormatter
 * lets callers control the output.
 */
internal fun ISession.toWritableMap(
    argumentWrapper: IArgumentsWrapper,
    dateFormatter: (Date) -> String = { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(it) }
): WritableMap {
    val session = this
    return argumentWrapper.createMap().apply {
        putString("sessionId", session.sessionId)
        putString("token", session.token)
        putString("expires", dateFormatter(session.expires))
        putString("created", dateFormatter(session.created))
    }
}
