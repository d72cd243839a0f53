/*
 * Uploads the front and/or back ID images of one stored IdScanEntity through
 * IncodeWelcomeRepository, then stores the server responses with IdScanModuleRepository.
 * syncFunction yields a (front, back) pair in which a side that was not uploaded is null.
 * saveFunction casts its argument to that same pair type and saves each non-null side with its
 * scan step, front before back. Which sides are uploaded depends on entity.scanType and
 * entity.captureMode, compared with strings built at runtime by the companion decoders. Those
 * decoders find helper methods by reflection and cache them in CommonConfigBuilder.methodCache
 * under fixed int keys.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Method
import kotlin.Pair

/**
 * repository performs the uploads, entityRepository stores the results and entity supplies image
 * paths, modes and ids; entity is read inside deferred Singles, so its values are taken at
 * subscription time.
 */
class IdScanSynchronizer(
    private val repository: IncodeWelcomeRepository,
    private val entityRepository: IdScanModuleRepository,
    private val entity: IdScanEntity
) : EntitySynchronizer {
    /**
     * Copied once when the synchronizer is built, so a later change to entity.isSynced does not
     * show here.
     */
    override val isSynced: Boolean = entity.isSynced

    /**
     * defer moves the mode check and file checks to subscription time, and every new subscription
     * repeats the whole upload.
     */
    override fun syncFunction(): Single<Pair<ResponseIdScan?, ResponseIdScan?>> =
        Single.defer { syncPair() }

    @Suppress("UNCHECKED_CAST")
    override fun saveFunction(function: Any): Completable {
        // A non-Pair argument throws ClassCastException here, before any Completable exists; the
        // element types are not checked by this cast and only matter once the saving runs.
        val pair = function as Pair<ResponseIdScan?, ResponseIdScan?>
        return Completable.defer { completableFromResponse(pair) }
    }

    /**
     * A scanType equal to the first decoded string sends only the front; otherwise captureMode
     * chooses front only, back only, or front followed by an optional back.
     */
    private fun syncPair(): Single<Pair<ResponseIdScan?, ResponseIdScan?>> =
        if (entity.scanType == decodeChars(
                (57111 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                -1 - TextUtils.indexOf("", '0', 0),
                TextUtils.indexOf("", '0', 0, 0) + 9
            ).intern()
        ) {
            // The second slot stays null, so completableFor skips the BACK save.
            syncFrontId().map { Pair(it, null) }
        } else {
            when (entity.captureMode) {
                // when compares string contents with equals, so intern affects only identity and
                // not which branch matches.
                decodeInts(intArrayOf(), 5 - Color.red(0)).intern() ->
                    syncFrontId().map { Pair(it, null) }
                // The back-only branch puts null first, so nothing is saved for FRONT.
                decodeChars(
                    (36469 - Color.alpha(0)).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8,
                    3 - TextUtils.indexOf("", '0', 0, 0)
                ).intern() ->
                    syncBackId().map { Pair(null, it) }
                else ->
                    syncFrontId().flatMap { front ->
                        if (!entity.backIdPath.isNullOrEmpty()) {
                            // flatMap starts the back upload only after the front one succeeds; a
                            // front error ends the chain and no back upload is attempted.
                            syncBackId().map { Pair(front, it) }
                        } else {
                            // An empty or null backIdPath counts as having no back image, and the
                            // result holds only the front.
                            Single.just(Pair(front, null))
                        }
                    }
            }
        }

    /**
     * concatArray subscribes in order, so the BACK save starts only after the FRONT save
     * completes, and an error in the FRONT save stops the BACK save.
     */
    private fun completableFromResponse(pair: Pair<ResponseIdScan?, ResponseIdScan?>): Completable =
        Completable.concatArray(
            completableFor(pair.first, IdScan.ScanStep.FRONT),
            completableFor(pair.second, IdScan.ScanStep.BACK)
        )

    /**
     * A null response completes at once and nothing is stored for that step.
     */
    private fun completableFor(
        response: ResponseIdScan?,
        step: IdScan.ScanStep
    ): Completable =
        response?.let { entityRepository.saveResponse(it, entity.id, step) } ?: Completable.complete()

    /**
     * defer delays the file-existence check until subscription; syncBackId does the same for the
     * back path.
     */
    private fun syncFrontId(): Single<ResponseIdScan> =
        Single.defer { upload(entity.frontIdPath, ::sendFrontIdScan) }

    private fun syncBackId(): Single<ResponseIdScan> =
        Single.defer { upload(entity.backIdPath, ::sendBackIdScan) }

    /**
     * firstOrError keeps only the first emitted response and signals NoSuchElementException if the
     * stream completes empty.
     */
    private fun sendFrontIdScan(incodeWelcomeRepository: IncodeWelcomeRepository, uploadIdScanRequest: UploadIdScanRequest):
            Single<ResponseIdScan> {
        return incodeWelcomeRepository.sendFrontIdScan(uploadIdScanRequest)
            .firstOrError()
            .onErrorResumeNext { throwable ->
                if (throwable is ScanFacesNotFoundServerError) {
                    // A faces-not-found error becomes a normal response built from the error and
                    // the scan type, so it is saved like any other result and a following back
                    // upload still runs.
                    Single.just(ResponseIdScan(throwable, entity.scanType))
                } else {
                    Single.error(throwable)
                }
            }
    }

    /**
     * Unlike the front upload, no error is turned into a response here, so any failure,
     * faces-not-found included, fails the Single.
     */
    private fun sendBackIdScan(
        incodeWelcomeRepository: IncodeWelcomeRepository,
        uploadIdScanRequest: UploadIdScanRequest
    ): Single<ResponseIdScan> = incodeWelcomeRepository.sendBackIdScan(uploadIdScanRequest).firstOrError()

    /**
     * The upload function is passed in so that the front and back paths share the file check and
     * request building.
     */
    private fun upload(
        path: String?,
        uploadFunction: (IncodeWelcomeRepository, UploadIdScanRequest) -> Single<ResponseIdScan>
    ): Single<ResponseIdScan> =
        if (path != null && File(path).exists()) {
            uploadFunction(
                repository,
                UploadIdScanRequest(
                    File(path),
                    if (entity.isSecondId) {
                        IdCategory.SECOND
                    } else {
                        IdCategory.FIRST
                    },
                    entity.localUid,
                    0
                )
            )
        } else {
            // Returned as an error signal instead of thrown, so subscribers receive it through
            // onError.
            Single.error(MissingFileException())
        }

    /**
     * Holds the tables and constants the decoders read: decodeChars uses charTable and charKey,
     * decodeInts uses keyTable and nameSeed, and methodName uses nameTable.
     */
    private companion object {
        private val nameTable: ByteArray = byteArrayOf()
        private val nameSeed: Int = 252
        private val charTable: CharArray = charArrayOf()
        private val charKey: Long = 6569309840505143476L
        private val keyTable: IntArray = intArrayOf()

        /** Decodes [length] characters of the char table starting at [offset]. */
        private fun decodeChars(key: Char, offset: Int, length: Int): String {
            // Two passes: the first turns each source char into a long through two reflected
            // static calls, and the second truncates each long to a char.
            try {
                val state = CharDecodeState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    val source = charTable[offset + position]
                    val methodCache = CommonConfigBuilder.methodCache
                    // Each reflected Method is looked up only while the cache has no entry for its
                    // key; afterwards the cached instance is reused.
                    var mixMethod = methodCache.get(276083759)
                    if (mixMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 48,
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            2532 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        mixMethod = type.getMethod(methodName(3, 0, -1), Int::class.javaPrimitiveType)
                        methodCache.put(276083759, mixMethod)
                    }
                    // The first reflected call mixes the source char's code into a long, and the
                    // second combines that long with the position, charKey and the key char.
                    val mixed = (mixMethod as Method).invoke(null, source.code) as Long

                    var stepMethod = methodCache.get(-408333954)
                    if (stepMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            50 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            3217 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                        ) as Class<*>
                        stepMethod = type.getMethod(
                            methodName(1, 0, -1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(-408333954, stepMethod)
                    }
                    values[position] =
                        (stepMethod as Method).invoke(null, mixed, state.index.toLong(), charKey, key.code) as Long

                    var advanceMethod = methodCache.get(-889968282)
                    if (advanceMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 39,
                            (TextUtils.indexOf("", '0') + 17521).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1993
                        ) as Class<*>
                        advanceMethod = type.getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                        methodCache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }

                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // toInt().toChar() keeps the low 16 bits of each computed long.
                    chars[position] = values[position].toInt().toChar()
                    val methodCache = CommonConfigBuilder.methodCache
                    var advanceMethod = methodCache.get(-889968282)
                    if (advanceMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            39 - Color.blue(0),
                            (Color.blue(0) + 17520).toChar(),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1993
                        ) as Class<*>
                        advanceMethod = type.getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                        methodCache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown when present and callers see the original exception.
                throw e.cause ?: e
            }
        }

        /** Decodes the given blocks of two ints each into a string of [length] characters. */
        private fun decodeInts(data: IntArray, length: Int): String {
            // Each step takes two ints as four 16-bit halves, runs 16 Feistel-style rounds over
            // left and right halves with subkeys, and writes four chars back out.
            try {
                val state = BlockDecodeState()
                val block = CharArray(4)
                val chars = CharArray(data.size * 2)

                // Both loops pass every keyTable entry through the same reflected method; subkeys
                // takes its size from checkedKeys and its contents from roundKeys.
                val checkedKeys = IntArray(keyTable.size)
                for (position in keyTable.indices) {
                    val methodCache = CommonConfigBuilder.methodCache
                    var keyMethod = methodCache.get(-676345893)
                    if (keyMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            51 - Drawable.resolveOpacity(0, 0),
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            746 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        keyMethod = type.getMethod(
                            methodName((nameSeed and 0x20).toByte(), 0, -1),
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(-676345893, keyMethod)
                    }
                    checkedKeys[position] = (keyMethod as Method).invoke(null, keyTable[position]) as Int
                }
                val subkeys = IntArray(checkedKeys.size)

                val roundKeys = IntArray(keyTable.size)
                for (position in keyTable.indices) {
                    val methodCache = CommonConfigBuilder.methodCache
                    var keyMethod = methodCache.get(-676345893)
                    if (keyMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            51 - KeyEvent.normalizeMetaState(0),
                            View.getDefaultSize(0, 0).toChar(),
                            746 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        keyMethod = type.getMethod(
                            methodName((nameSeed and 0x20).toByte(), 0, -1),
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(-676345893, keyMethod)
                    }
                    roundKeys[position] = (keyMethod as Method).invoke(null, keyTable[position]) as Int
                }
                System.arraycopy(roundKeys, 0, subkeys, 0, checkedKeys.size)

                state.index = 0
                while (state.index < data.size) {
                    var position = state.index
                    val word = data[position]
                    // Each block reads data[index] and data[index + 1], so data.size must leave
                    // room for that second int or the read fails.
                    block[0] = (word shr 16).toChar()
                    block[1] = word.toChar()
                    block[2] = (data[position + 1] shr 16).toChar()
                    position++
                    block[3] = data[position].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // permuteKeys runs before and after every block and changes subkeys in place,
                    // so the same array carries over to the next block.
                    BlockDecodeState.permuteKeys(subkeys)
                    for (round in 0 until 16) {
                        // A round xors left with its subkey, applies roundFunction, lets the
                        // reflected round method produce the new right half, then swaps the
                        // halves.
                        state.left = state.left xor subkeys[round]
                        val mixed = BlockDecodeState.roundFunction(state.left)
                        val methodCache = CommonConfigBuilder.methodCache
                        var roundMethod = methodCache.get(-1309309778)
                        if (roundMethod == null) {
                            val type = CommonConfigBuilder.loadClass(
                                52 - Process.getElapsedCpuTime().compareTo(0L),
                                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                                746 - TypedValue.complexToFloat(0).compareTo(0.0f)
                            ) as Class<*>
                            roundMethod = type.getMethod(
                                methodName((nameTable[2] + 1).toByte(), 0, -1),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache.put(-1309309778, roundMethod)
                        }
                        val result = (roundMethod as Method).invoke(null, state, mixed, state, state) as Int
                        state.left = state.right
                        state.right = result
                    }
                    // Undoes the last round's swap, then xors in subkeys[16] and subkeys[17];
                    // subkeys therefore needs at least 18 entries.
                    val left = state.left
                    val right = state.right
                    state.left = right
                    state.right = left
                    state.right = left xor subkeys[16]
                    state.left = right xor subkeys[17]
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockDecodeState.permuteKeys(subkeys)
                    val blockIndex = state.index
                    // Output goes to chars at state.index * 2 and covers four slots, so the index
                    // step set by the advance call controls whether blocks overlap.
                    chars[blockIndex * 2] = block[0]
                    chars[blockIndex * 2 + 1] = block[1]
                    chars[blockIndex * 2 + 2] = block[2]
                    chars[blockIndex * 2 + 3] = block[3]

                    val methodCache = CommonConfigBuilder.methodCache
                    var advanceMethod = methodCache.get(-1770567972)
                    if (advanceMethod == null) {
                        val type = CommonConfigBuilder.loadClass(
                            51 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 3217
                        ) as Class<*>
                        advanceMethod = type.getMethod(
                            methodName(nameTable[2], 0, -1),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-1770567972, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Keeps the first length chars; a length larger than chars.size makes the String
                // constructor throw.
                return String(chars, 0, length)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds the name of a decoding method from the name table. */
        private fun methodName(first: Byte, offset: Int, start: Short): String {
            // With offset 0 the length is 1 and the loop returns after its first byte, so the name
            // is the one char 100 - first; for example first = 10 gives byte 90.
            var index = start + 4
            val length = 1 - offset * 2
            // Each later byte is the previous one minus a nameTable entry; the first entry read is
            // nameTable[start + 5], since index is incremented before the read.
            var value = 100 - first
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // each byte becomes one char with a zero high byte
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -nameTable[index] + value
                position = next
            }
        }
    }
}
