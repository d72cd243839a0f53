/*
 * Holds the options for one web view session and passes them between Android components as a
 * Parcelable. writeToParcel flattens the fields into a fixed sequence of ints, bytes, strings,
 * doubles, a nested Parcelable and a Bundle. The Parcel constructor reads them back in exactly
 * that sequence, so the two must change together. equals, hashCode and toString are written by
 * hand and cover all 29 constructor properties, so a new property belongs in all five places. Enum
 * fields travel as an int value or a raw string and are mapped back when read.
 */
package com.cylanix.android.awwebview.types

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a mutable var, so editing an instance after it is put in a hash-based set or
 * map changes its hash code. The defaults apply only to instances built in code, because the
 * Parcel constructor passes every argument explicitly.
 */
class AWWebViewConfig(
    var domain: AWAppDomain,
    var region: String? = null,
    var clearState: Boolean = true,
    var environment: AWEnvironment = AWEnvironment.Prod,
    var devStackName: String? = null,
    var sessionData: SessionData? = null,
    var tmxEnabled: Boolean = true,
    var idScanEnabled: Boolean = true,
    var cookies: Map<String, String> = emptyMap(),
    var partialUserAgent: String? = null,
    var showNavigationButtons: Boolean = false,
    var biometricsEnabled: Boolean = true,
    var scrollEnabled: Boolean = true,
    var touchInterceptionEnabled: Boolean = false,
    var showHeader: Boolean = true,
    var showFooter: Boolean = true,
    var showDepositFooter: Boolean = true,
    var preventNavigationToAccount: Boolean = false,
    var depositHardRedirectEnabled: Boolean = false,
    var postLoginRedirect: String? = null,
    var onDepositSuccessRedirect: String? = null,
    var evreRenFailForTest: Boolean = false,
    var callbackUrl: String? = null,
    var clientAuthToken: String? = null,
    var topUpAmount: Double = 0.0,
    var balanceRequired: Double = 0.0,
    var customEnvApi: String? = null,
    var customEnvWeb: String? = null,
    var country: AWCountry = AWCountry.US
) : Parcelable {

    // Arguments are read in the same order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        domain = AWAppDomain.fromInt(parcel.readInt())!!,
        region = parcel.readString(),
        clearState = parcel.readByte() == 1.toByte(),
        environment = AWEnvironment.fromInt(parcel.readInt()) ?: AWEnvironment.Prod,
        devStackName = parcel.readString(),
        sessionData = parcel.readParcelable(SessionData::class.java.classLoader),
        tmxEnabled = parcel.readByte() == 1.toByte(),
        idScanEnabled = parcel.readByte() == 1.toByte(),
        biometricsEnabled = parcel.readByte() == 1.toByte(),
        cookies = parcel.readBundle(String::class.java.classLoader).asMap(),
        partialUserAgent = parcel.readString(),
        showNavigationButtons = parcel.readByte() == 1.toByte(),
        scrollEnabled = parcel.readByte() == 1.toByte(),
        touchInterceptionEnabled = parcel.readByte() == 1.toByte(),
        showHeader = parcel.readByte() == 1.toByte(),
        showFooter = parcel.readByte() == 1.toByte(),
        showDepositFooter = parcel.readByte() == 1.toByte(),
        preventNavigationToAccount = parcel.readByte() == 1.toByte(),
        depositHardRedirectEnabled = parcel.readByte() == 1.toByte(),
        postLoginRedirect = parcel.readString(),
        onDepositSuccessRedirect = parcel.readString(),
        evreRenFailForTest = parcel.readByte() == 1.toByte(),
        clientAuthToken = parcel.readString(),
        callbackUrl = parcel.readString(),
        topUpAmount = parcel.readDouble(),
        balanceRequired = parcel.readDouble(),
        customEnvApi = parcel.readString(),
        customEnvWeb = parcel.readString(),
        country = parcel.readString()?.let { raw ->
            AWCountry.values().firstOrNull { it.raw == raw } ?: AWCountry.US
        } ?: AWCountry.US
    )

    /**
     * Returns 0, which declares no file descriptors among the written contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares the properties in constructor order and returns false at the first difference; only
     * another AWWebViewConfig, including a subclass instance, can pass the type check.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips all 29 comparisons when both references point to the same
        // object.
        if (this === other) {
            return true
        }

        if (other !is AWWebViewConfig) {
            return false
        }

        if (domain != other.domain) return false
        if (region != other.region) return false
        if (clearState != other.clearState) return false
        if (environment != other.environment) return false
        if (devStackName != other.devStackName) return false
        // sessionData and cookies use their own equals; two cookie maps are equal when their
        // entries match, whatever the insertion order.
        if (sessionData != other.sessionData) return false
        if (tmxEnabled != other.tmxEnabled) return false
        if (idScanEnabled != other.idScanEnabled) return false
        if (cookies != other.cookies) return false
        if (partialUserAgent != other.partialUserAgent) return false
        if (showNavigationButtons != other.showNavigationButtons) return false
        if (biometricsEnabled != other.biometricsEnabled) return false
        if (scrollEnabled != other.scrollEnabled) return false
        if (touchInterceptionEnabled != other.touchInterceptionEnabled) return false
        if (showHeader != other.showHeader) return false
        if (showFooter != other.showFooter) return false
        if (showDepositFooter != other.showDepositFooter) return false
        if (preventNavigationToAccount != other.preventNavigationToAccount) return false
        if (depositHardRedirectEnabled != other.depositHardRedirectEnabled) return false
        if (postLoginRedirect != other.postLoginRedirect) return false
        if (onDepositSuccessRedirect != other.onDepositSuccessRedirect) return false
        if (evreRenFailForTest != other.evreRenFailForTest) return false
        if (callbackUrl != other.callbackUrl) return false
        if (clientAuthToken != other.clientAuthToken) return false
        // The doubles compare through compareTo, a total order. Here NaN equals NaN and 0.0
        // differs from -0.0, which agrees with Double.hashCode below, so equal configs hash alike.
        if (topUpAmount.compareTo(other.topUpAmount) != 0) return false
        if (balanceRequired.compareTo(other.balanceRequired) != 0) return false
        if (customEnvApi != other.customEnvApi) return false
        if (customEnvWeb != other.customEnvWeb) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, multiplying by 31 at each step, so configs that
     * are equal under equals get equal hashes. Nullable properties use Kotlin's Any?.hashCode,
     * which gives 0 for null. Booleans add 1 or 0, so flipping a single flag changes the result.
     */
    override fun hashCode(): Int {
        var result = domain.hashCode()
        // Example: with a domain hash of 5 and a null region, result becomes 31*5+0 = 155 here. A
        // true clearState then gives 31*155+1 = 4806.
        result = 31 * result + region.hashCode()
        result = 31 * result + (if (clearState) 1 else 0)
        result = 31 * result + environment.hashCode()
        result = 31 * result + devStackName.hashCode()
        result = 31 * result + sessionData.hashCode()
        result = 31 * result + (if (tmxEnabled) 1 else 0)
        result = 31 * result + (if (idScanEnabled) 1 else 0)
        result = 31 * result + cookies.hashCode()
        result = 31 * result + partialUserAgent.hashCode()
        result = 31 * result + (if (showNavigationButtons) 1 else 0)
        result = 31 * result + (if (biometricsEnabled) 1 else 0)
        result = 31 * result + (if (scrollEnabled) 1 else 0)
        result = 31 * result + (if (touchInterceptionEnabled) 1 else 0)
        result = 31 * result + (if (showHeader) 1 else 0)
        result = 31 * result + (if (showFooter) 1 else 0)
        result = 31 * result + (if (showDepositFooter) 1 else 0)
        result = 31 * result + (if (preventNavigationToAccount) 1 else 0)
        result = 31 * result + (if (depositHardRedirectEnabled) 1 else 0)
        result = 31 * result + postLoginRedirect.hashCode()
        result = 31 * result + onDepositSuccessRedirect.hashCode()
        result = 31 * result + (if (evreRenFailForTest) 1 else 0)
        result = 31 * result + callbackUrl.hashCode()
        result = 31 * result + clientAuthToken.hashCode()
        result = 31 * result + topUpAmount.hashCode()
        result = 31 * result + balanceRequired.hashCode()
        result = 31 * result + customEnvApi.hashCode()
        result = 31 * result + customEnvWeb.hashCode()
        result = 31 * result + country.hashCode()

        // The repeated multiplication wraps around on Int overflow, which does no harm to a hash.
        return result
    }

    /**
     * Prints the properties in constructor order, which is not the order of the parcel layout.
     */
    override fun toString(): String =
        "AWWebViewConfig(domain=$domain, region=$region, clearState=$clearState, " +
            "environment=$environment, devStackName=$devStackName, sessionData=$sessionData, " +
            "tmxEnabled=$tmxEnabled, idScanEnabled=$idScanEnabled, cookies=$cookies, " +
            "partialUserAgent=$partialUserAgent, showNavigationButtons=$showNavigationButtons, " +
            "biometricsEnabled=$biometricsEnabled, scrollEnabled=$scrollEnabled, " +
            "touchInterceptionEnabled=$touchInterceptionEnabled, showHeader=$showHeader, " +
            "showFooter=$showFooter, showDepositFooter=$showDepositFooter, " +
            "preventNavigationToAccount=$preventNavigationToAccount, depositHardRedirectEnabled=" +
            "$depositHardRedirectEnabled, postLoginRedirect=$postLoginRedirect, " +
            "onDepositSuccessRedirect=$onDepositSuccessRedirect, evreRenFailForTest=" +
            "$evreRenFailForTest, callbackUrl=$callbackUrl, clientAuthToken=$clientAuthToken, " +
            "topUpAmount=$topUpAmount, balanceRequired=$balanceRequired, customEnvApi=" +
            "$customEnvApi, customEnvWeb=$customEnvWeb, country=$country)"

    /**
     * The write order differs from the constructor parameter order: biometricsEnabled follows
     * idScanEnabled before the cookies, and clientAuthToken comes before callbackUrl. The Parcel
     * constructor mirrors this sequence, and moving one write without the matching read misreads
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The reader maps this int through AWAppDomain.fromInt and applies !!, so a null result
        // there throws NullPointerException while reading.
        writeInt(domain.value)
        writeString(region)
        // Each boolean takes one byte, 1 or 0, and the reader treats only 1 as true.
        writeByte(if (clearState) 1 else 0)
        // On read, a null result from AWEnvironment.fromInt falls back to Prod.
        writeInt(environment.value)
        writeString(devStackName)
        // The reader loads this with SessionData's class loader, and a null sessionData comes back
        // as null.
        writeParcelable(sessionData, 1)
        writeByte(if (tmxEnabled) 1 else 0)
        writeByte(if (idScanEnabled) 1 else 0)
        writeByte(if (biometricsEnabled) 1 else 0)

        // Each cookie becomes a string entry in a new Bundle. An empty map still writes an empty
        // Bundle, which asMap turns back into an empty map.
        cookies.let {
            val cookieBundle = Bundle()

            it.forEach { cookie ->
                cookieBundle.putString(cookie.key, cookie.value)
            }

            writeBundle(cookieBundle)
        }

        writeString(partialUserAgent)
        writeByte(if (showNavigationButtons) 1 else 0)
        writeByte(if (scrollEnabled) 1 else 0)
        writeByte(if (touchInterceptionEnabled) 1 else 0)
        writeByte(if (showHeader) 1 else 0)
        writeByte(if (showFooter) 1 else 0)
        writeByte(if (showDepositFooter) 1 else 0)
        writeByte(if (preventNavigationToAccount) 1 else 0)
        writeByte(if (depositHardRedirectEnabled) 1 else 0)
        writeString(postLoginRedirect)
        writeString(onDepositSuccessRedirect)
        writeByte(if (evreRenFailForTest) 1 else 0)
        // clientAuthToken is written before callbackUrl, the reverse of their declaration order,
        // and the reader follows the same order.
        writeString(clientAuthToken)
        writeString(callbackUrl)
        // The amounts are written as raw doubles, so NaN and infinities come back unchanged.
        writeDouble(topUpAmount)
        writeDouble(balanceRequired)
        writeString(customEnvApi)
        writeString(customEnvWeb)
        // The country travels as its raw string. On read, a null string or one that matches no
        // AWCountry.raw becomes AWCountry.US.
        writeString(country.raw)
    }

    /**
     * Android's Parcelable contract looks up a static field named CREATOR, and Kotlin exposes a
     * companion object with that name as such a field.
     */
    companion object CREATOR : Parcelable.Creator<AWWebViewConfig> {
        override fun createFromParcel(parcel: Parcel): AWWebViewConfig = AWWebViewConfig(parcel)

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<AWWebViewConfig?> = arrayOfNulls(size)

        /**
         * Rebuilds the cookie map from a Bundle. A null Bundle gives an empty map, and a key whose
         * value is missing or not a String maps to "" rather than null; for example, a Bundle
         * holding "a" to "1" gives mapOf("a" to "1").
         */
        private fun Bundle?.asMap(): Map<String, String> =
            this?.keySet()?.map { it to (this.getString(it) ?: "") }?.toMap() ?: emptyMap()
    }
}
