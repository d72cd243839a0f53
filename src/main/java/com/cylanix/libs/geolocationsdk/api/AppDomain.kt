/*
 * Models the app domains the SDK knows as a sealed hierarchy in which each subtype carries a fixed
 * short name code. Sportsbook, Casino and Poker also keep their region upper-cased, and regionOrNJ
 * reads it back, falling back to NJ for every other domain. The singleton objects take no region
 * at all.
 */
package com.cylanix.libs.geolocationsdk.api

import java.util.Locale

/**
 * App Domains known to the SDK.
 */
@Suppress("UndocumentedPublicClass", "ABSTRACT_METHOD_IN_FINAL_CLASS")
sealed class AppDomain {

    // The name of the app domain.
    abstract val name: String

    class Omicron(region: String) : AppDomain() {
        override val name: String = "OMICRON"
    }

    class Delta(region: String) : AppDomain() {
        override val name: String = "DELTA"
    }

    /**
     * Upper-casing uses Locale.ROOT so the result does not depend on the device locale; for
     * example, a sportsbook region of nj is stored as NJ.
     */
    class Sportsbook(region: String) : AppDomain() {
        override val name: String = "SB"

        // The upper-cased region of the app domain.
        val region: String = region.uppercase(Locale.ROOT)
    }

    object DFS : AppDomain() {
        override val name: String = "DFS"
    }

    object SkilledGames : AppDomain() {
        override val name: String = "SG"
    }

    class Zeta(region: String) : AppDomain() {
        override val name: String = "ZETA"
    }

    class Futures(region: String) : AppDomain() {
        override val name: String = "FUTURES"
    }

    object Lottery : AppDomain() {
        override val name: String = "LOTTERY"
    }

    object Picks : AppDomain() {
        override val name: String = "PICKS"
    }

    class Casino(region: String) : AppDomain() {
        override val name: String = "CASINO"

        // The upper-cased region of the app domain.
        val region: String = region.uppercase(Locale.ROOT)
    }

    class Poker(region: String) : AppDomain() {
        override val name: String = "POKER"

        // The upper-cased region of the app domain.
        val region: String = region.uppercase(Locale.ROOT)
    }

    object Racing : AppDomain() {
        override val name: String = "RACING"
    }

    /**
     * Returns the stored region for Sportsbook, Casino and Poker and NJ for everything else; for
     * example, Casino("pa") gives PA and DFS gives NJ. JvmName fixes the Java getter as
     * getRegionOrNJ.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @get:JvmName("getRegionOrNJ")
    val regionOrNJ: String
        get() = when (this) {
            is Sportsbook -> {
                region
            }
            is Casino -> {
                region
            }
            is Poker -> {
                region
            }
            else -> {
                "NJ"
            }
        }
}
