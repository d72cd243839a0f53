/*
 * Gets the device location, turns it into an address off the main thread, and publishes
 * OnDeviceGeolocationResult states (FETCHING, FAILED, SUCCESS, NO_CONNECTION) on IncodeWelcome's
 * onDeviceGeolocationResultBus. getUserLocation first tries the fetcher's last known location. If
 * there is none, it emits FETCHING, starts a 15-second timer that reports FAILED and stops
 * updates, and registers GeolocationManager_LocationCallback, which hands the update back to
 * parseLocation. parseLocation reverse-geocodes on the io scheduler and, on the main thread,
 * publishes either SUCCESS or NO_CONNECTION; its doFinally clears the pending timer. Companion
 * helpers build log text and a separator at runtime through reflective methods cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyedCursor
import com.telrofen.welcome_sdk.RotatingCursor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GeolocationManager(
    private val context: Context,
    internal val locationFetcher: LocationFetcher?
) {

    /**
     * Holds the reverse-geocoding subscriptions started by parseLocation, kept apart from the
     * timer so clearing one does not cancel the other.
     */
    private val disposables: CompositeDisposable =  CompositeDisposable()
    /**
     * Holds the 15-second timeout timer from waitOnGeolocation; parseLocation's doFinally clears
     * it, so a location that arrives before the timer fires prevents the FAILED report.
     */
    private val cameraDisposables: CompositeDisposable =  CompositeDisposable()

    internal companion object {
        // XORed with a second constant in decodeString to form the mask applied to every decoded
        // value.
        private const val STRING_KEY = -2132141396609223254L
        private const val LISTENER_STRING_KEY = -778713638
        private val NAME_TABLE = byteArrayOf()
        private val LISTENER_NAME_TABLE = byteArrayOf()

        // Emits FETCHING before the timer is scheduled, so subscribers see FETCHING before any
        // later FAILED; the timer runs on the main thread and calls stopLocationUpdates unless
        // cameraDisposables is cleared first.
        private fun GeolocationManager.waitOnGeolocation() {
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.FETCHING)
            )
            cameraDisposables.add(Completable
                .timer(15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { stopLocationUpdates() })
        }

        // Reports FAILED and stops every pending update on the fetcher; a null fetcher still
        // produces the FAILED event.
        private fun GeolocationManager.stopLocationUpdates() {
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.FAILED)
            )
            locationFetcher?.stopAllLocationUpdates()
        }

        // Any Address getter can return null, for example on the blank Address that reverseGeocode
        // returns on failure, so SUCCESS may carry null fields.
        private fun processGeolocationResult(address: Address, latitude: Double, longitude: Double) {
            val streetName = address.thoroughfare
            val streetNumberName = address.subThoroughfare
            val locality = address.locality
            val subLocality = address.subLocality
            val adminArea = address.adminArea
            val subAdminArea = address.subAdminArea
            val postalCode = address.postalCode
            val countryCode = address.countryCode
            val countryName = address.countryName

            // The second AddressFields value is subLocality, falling back to subAdminArea only
            // when subLocality is null.
            val addressFields = IncodeWelcome.AddressFields(streetName, subLocality ?: subAdminArea, postalCode, locality, adminArea, countryName)
            // City, state and country name are passed to StringUtils.joinNonBlankStringArray with
            // a separator that decodeString builds at runtime.
            val addressString = StringUtils.joinNonBlankStringArray(
                arrayOf(
                    addressFields.city,
                    addressFields.state,
                    addressFields.countryName
                ),
                decodeString("", 15307).intern()
            )

            val result = OnDeviceGeolocationResult(
                OnDeviceGeolocationResult.FetchingState.SUCCESS,
                addressFields,
                latitude,
                longitude,
                streetName,
                streetNumberName,
                locality,
                subLocality,
                adminArea,
                subAdminArea,
                postalCode,
                countryCode,
                countryName,
                addressString
            )

            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(result)
        }

        // Asks the Geocoder for at most one result; a null or empty list, or an IOException,
        // yields a new Address with no fields set, so the caller still publishes SUCCESS. Other
        // exceptions are not caught here and reach the subscriber's error handler in
        // parseLocation.
        private fun reverseGeocode(geolocationManager: GeolocationManager, latitude: Double, longitude: Double): Address {
            val gcd = Geocoder(geolocationManager.context, Locale.getDefault())
            try {
                val addressList = gcd.getFromLocation(latitude, longitude, 1)
                return if(addressList == null || addressList.isEmpty())
                    Address(Locale.getDefault())
                else
                    addressList[0]
                    .also{ Timber.d(decodeString("", 37747).intern(), it) }
            } catch (e: IOException) {
                Timber.e(e)
                return Address(Locale.getDefault())
            }
        }

        // Decodes an obfuscated string constant through the runtime's hidden helper methods.
        private fun decodeString(encoded: String, key: Int): String {
            // Works in two passes: the first maps each char code through a cached reflective
            // method, passing the cursor as both object arguments, masks the result and stores it
            // as a Long; the second truncates each Long to a Char.
            val chars = encoded.toCharArray()
            val cursor = KeyedCursor()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            // cursor.index changes only through advanceKeyedCursor, so both loops rely on that
            // reflective call to move it forward.
            while (cursor.index < chars.size) {
                val index = cursor.index
                val value = invokeHidden(-889751658, {
                    (CommonConfigBuilder.loadClass(71, '\u0000', 0) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                }, chars[index].code, cursor, cursor) as Long
                // The mask is fixed for every character, so one XOR per element undoes it.
                decoded[index] = value xor (STRING_KEY xor 0x7924f04176545a52L)
                advanceKeyedCursor(cursor)
            }
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[index] = decoded[index].toInt().toChar()
                advanceKeyedCursor(cursor)
            }
            return String(result)
        }

        private fun advanceKeyedCursor(cursor: KeyedCursor) {
            invokeHidden(-693219838, {
                (CommonConfigBuilder.loadClass(87, '\u0000', 955) as Class<*>)
                    .getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
            }, cursor, cursor)
        }

        // Decodes an obfuscated string constant, then rotates and optionally reverses it.
        private fun decodeListenerString(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String): String {
            // Reads the first length chars of encoded, so encoded must be at least that long; each
            // char is shifted by offset, transformed by a reflective call keyed with
            // LISTENER_STRING_KEY, then rotated left and optionally reversed.
            val chars = encoded.toCharArray()
            val cursor = RotatingCursor()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                cursor.current = chars[index]
                // The sum wraps at 16 bits when converted to Char.
                val shifted = (offset + cursor.current.code).toChar()
                result[index] = invokeHidden(597457832, {
                    (CommonConfigBuilder.loadClass(45, 9460.toChar(), 2397) as Class<*>)
                        .getMethod(listenerMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, shifted.code, LISTENER_STRING_KEY) as Char
                advanceRotatingCursor(cursor)
            }
            // Rotates left by rotation, which must not exceed length; e.g. length 5, rotation 2
            // turns "abcde" into "cdeab": copy[0..1] goes to positions 3..4 and copy[2..4] to
            // 0..2.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    reversed[index] = result[length - index - 1]
                    advanceRotatingCursor(cursor)
                }
                result = reversed
            }
            return String(result)
        }

        private fun advanceRotatingCursor(cursor: RotatingCursor) {
            invokeHidden(182075930, {
                (CommonConfigBuilder.loadClass(48, '\u0000', 2532) as Class<*>)
                    .getMethod(listenerMethodName(0, 0, 1), Any::class.java, Any::class.java)
            }, cursor, cursor)
        }

        // Looks up a hidden runtime method once, caches it and invokes it, unwrapping reflection errors.
        private fun invokeHidden(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // id keys the cache shared through CommonConfigBuilder.methodCache, so lookup runs
            // only on the first call for each id; every method is invoked as static with a null
            // receiver.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the underlying cause, such as the exception thrown inside a
                // reflectively invoked method, or the original throwable when it has no cause.
                throw e.cause ?: e
            }
        }

        // Builds a hidden method name from the name table.
        private fun methodName(seed: Int, count: Int, offset: Int): String {
            // Produces count*4+1 bytes: the first is 105 - offset*4, and each later byte subtracts
            // the next table entry, starting at index seed+5; with count 0 the name is one
            // character and the table is never read.
            val table = NAME_TABLE
            var value = 105 - offset * 4
            val size = count * 4 + 1
            var position = seed + 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (++index == size) {
                    return latin1String(bytes)
                }
                // Table entries are signed bytes, so a negative entry increases value.
                value += -table[position]
            }
        }

        // Builds a hidden method name from the listener's name table.
        private fun listenerMethodName(count: Int, start: Int, seed: Int): String {
            // Produces count*2+1 bytes, starting from seed*3+98 and adding table entries from
            // index 4 - start*4; both callers here pass count 0, so each name is one character and
            // the table is not read.
            val table = LISTENER_NAME_TABLE
            val last = count * 2
            var position = 3 - start * 4
            var value = seed * 3 + 98
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return latin1String(bytes)
                }
                position++
                index++
                value += table[position]
            }
        }

        // Masking with 0xFF maps negative bytes to 128..255 instead of sign-extending them.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }

    /**
     * clear() cancels the timer but keeps the container usable for the next waitOnGeolocation,
     * which dispose() would not allow.
     */
    private fun clearCameraDisposables() {
        cameraDisposables.clear()
    }

    /**
     * A null fetcher reports FAILED at once and never requests updates.
     */
    fun getUserLocation() {
        if (locationFetcher == null) {
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.FAILED)
            )
        } else {
            // Only a success listener is attached; a null location there means no cached fix,
            // which starts the wait-and-subscribe path.
            locationFetcher.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    // Logic to handle location object
                    parseLocation(location)
                } else {
                    Timber.v(decodeListenerString(false, 18, 23, 228, "").intern())
                    waitOnGeolocation()
                    // Updates are delivered on the main looper, and the callback holds this
                    // manager so it can call parseLocation and then unregister.
                    locationFetcher.requestLocationUpdates(GeolocationManager_LocationCallback(this), context.mainLooper)
                }
            }
        }
    }

    /**
     * Latitude and longitude are read before going asynchronous; geocoding runs on io, the result
     * is handled on the main thread, and doFinally clears the timer on both success and error.
     */
    internal fun parseLocation(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        disposables.add(Observable.fromCallable { reverseGeocode(this, latitude, longitude) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { clearCameraDisposables() }
            .subscribe(
                { address ->
                    if (ConnectivityInterceptor.isConnected(context)) {
                        processGeolocationResult(address, latitude, longitude)
                    } else {
                        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                            OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.NO_CONNECTION)
                        )
                    }
                },
                Timber.Forest::e
            ))
    }
}
