/*
 * Stores delayed onboarding records through the DAOs of DelayedOnboardingDatabase, wrapped in
 * RxJava types, and manages a directory under the app's files dir for onboarding files. Saving
 * inserts a session row and a flow configuration row, zips the two ids they emit and then inserts
 * an onboarding row that links them. Reading zips the two configuration lookups back into one
 * pair. Cleanup deletes selfie, ID and document image files, clearing each stored path after its
 * file, and deleteAll wipes every table in sequence and then removes the directory. Text such as a
 * file-name part, a status value and the directory name is built at run time by companion
 * decoders, which look up helper methods by reflection and cache them in
 * CommonConfigBuilder.methodCache under integer keys.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.PairDecoderState
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.ShiftDecoderState
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Both dependencies come in through the injected constructor. The database supplies every DAO used
 * below, and the application supplies filesDir to the lazy directory initializer.
 */
class DelayedOnboardingRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase,
    private val application: Application
) {
    /**
     * Kotlin's lazy(initializer) runs _delayedOnboardingDirectory.invoke once, synchronized, on
     * first read, and caches the File. That first read also creates the directory if it is
     * missing, so any member that touches this property can create it on disk.
     */
    private val delayedOnboardingDirectory: File by lazy(_delayedOnboardingDirectory(this))

    /**
     * Builds a File inside the onboarding directory whose name is the prefix, then a decoded text
     * part, then System.currentTimeMillis(). Only the path is built; no file is created. Two calls
     * with the same prefix in the same millisecond return the same path.
     */
    fun getDelayedOnboardingFile(prefix: String): File {
        val directory = delayedOnboardingDirectory
        val currentTimeMillis = System.currentTimeMillis()
        // The capacity of 37 is only the starting size; the builder grows if prefix plus suffix is
        // longer.
        val builder = StringBuilder(37).append(prefix)
        // The rotation, length and offset handed to decodeString come from platform calls on fixed
        // inputs plus constants, and none of them depends on the prefix or the clock. The ternary
        // folds the sign of degrees into -1, 0 or 1 before adding it to the constant.
        val rotation = -MotionEvent.axisFromString("")
        val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 188
        // reverse is true here, so decodeString reverses its result after rotating. intern()
        // returns the JVM's canonical instance of the decoded text.
        val fileName = builder.append(decodeString(true, rotation, length, offset, "").intern())
            .append(currentTimeMillis).toString()
        return File(directory, fileName)
    }

    /**
     * Both entities are built with id 0L. The ids used for linking are the values the two insert
     * Singles emit, not these fields. The fields of sessionConfig are copied by position into the
     * SessionConfigEntity constructor.
     */
    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> {
        val flowConfigEntity = FlowConfigEntity(0L, flowConfig.getFlowTag())
        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.getInterviewId(),
            sessionConfig.getConfigurationId(),
            sessionConfig.getValidationModuleList(),
            null,
            sessionConfig.getQueueName(),
            sessionConfig.getExternalId(),
            sessionConfig.getExternalCustomerId(),
            sessionConfig.getExternalToken(),
            ""
        )

        // These inserts are combined by Single.zip below, so their results arrive only when the
        // returned Single is subscribed to. If either one fails, zip fails and no onboarding row
        // is inserted.
        val sessionId = database.sessionConfigDao().insert(sessionConfigEntity)
        val flowId = database.flowConfigDao().insert(flowConfigEntity)

        // The pair is built in the order (session id, flow id) and destructured in the same order.
        // Swapping either side would link the onboarding row to the wrong configuration rows. The
        // final flatMap emits the Long returned by the onboarding DAO's insert.
        return Single.zip(sessionId, flowId, BiFunction { sessionConfigId: Long, flowConfigId: Long ->
            Pair(sessionConfigId, flowConfigId)
        }).map { (sessionConfigId, flowConfigId) ->
            DelayedOnboardingEntity(
                flowConfigId = flowConfigId,
                sessionConfigId = sessionConfigId
            )
        }.flatMap(database.delayedOnboardingDao()::insert)
    }

    /**
     * Overwrites the status of the caller's entity in place with a decoded value (reverse is
     * false), then hands the same object to the DAO update. The caller therefore sees the new
     * status even if the update never runs.
     */
    fun updateDelayedOnboarding(delayedOnBoardingEntity: DelayedOnboardingEntity): Completable {
        val delayedOnboardingDao = database.delayedOnboardingDao()
        delayedOnBoardingEntity.status
        // As in getDelayedOnboardingFile, the decoder arguments are constants adjusted by platform
        // calls on fixed inputs.
        val rotation = 7 - TextUtils.indexOf("", "")
        val length = Color.rgb(0, 0, 0) + 16777223
        val offset = 218 - Process.getGidForName("")
        delayedOnBoardingEntity.status = decodeString(false, rotation, length, offset, "").intern()
        return delayedOnboardingDao.updateDelayedOnboarding(delayedOnBoardingEntity)
    }

    /**
     * Passes the id through to the flow modules DAO unchanged.
     */
    fun getFlowModulesByConfigId(delayedOnBoardingId: Long): Maybe<List<FlowModulesEntity>> =
        database.flowModulesDao().getFlowModulesByConfigId(delayedOnBoardingId)

    /**
     * Maybe.zip emits a pair only when both lookups emit a value. If either completes empty, the
     * result completes empty, and an error from either is passed on.
     */
    fun getConfigurationsByOnboardingId(
        flowConfigId: Long, sessionConfigId: Long
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> =
        Maybe.zip(
            database.flowConfigDao().getFlowConfigById(flowConfigId),
            database.sessionConfigDao().getSessionConfigById(sessionConfigId),
            BiFunction { flowConfig: FlowConfigAndDelayedOnboarding, sessionConfig: SessionConfigAndDelayedOnboarding ->
                Pair(flowConfig, sessionConfig)
            }
        )

    /**
     * The array is spread into the DAO's vararg insertAll, so an empty array passes zero entities.
     */
    fun insertModuleTypes(modules: Array<ModuleTypeEntity>) {
        database.moduleTypeDao().insertAll(*modules)
    }

    /**
     * Sets interviewId on the passed entity before updating it, so the caller's object is changed
     * as well.
     */
    fun updateSessionConfig(interviewId: String, sessionConfig: SessionConfigEntity): Completable {
        val sessionConfigDao = database.sessionConfigDao()
        sessionConfig.interviewId = interviewId
        return sessionConfigDao.updateSessionConfig(sessionConfig)
    }

    /**
     * The stages run one after another: selfie scans first, then ID scans, then documents. andThen
     * subscribes a stage only after the previous one completes, so an error in one stage skips the
     * stages after it.
     */
    fun cleanupSyncedFiles(): Completable {
        return database.selfieScanDao()
            .getFilesForDeletion().flatMapCompletable(::deleteSelfieScanImagesAndRemovePathFromDb)
            .andThen(database.idScanDao().getFilesForDeletion().flatMapCompletable(::deleteIdScanImagesAndRemovePathFromDb))
            .andThen(database.documentScanDao().getFilesForDeletion().flatMapCompletable(::deleteDocumentsRemovePathFromDb))
    }

    /**
     * Loads the onboarding row, hands it to DelayedOnboardingEntity.dispatch together with fixed
     * integers and its identity hash, then writes the same object back.
     */
    fun markDelayedOnboardingCompleted(delayedOnBoardingId: Long): Completable {
        return database.delayedOnboardingDao().getDelayedOnboardingById(delayedOnBoardingId)
            .flatMapCompletable { onboardingEntity ->
                val delayedOnboardingDao = database.delayedOnboardingDao()
                DelayedOnboardingEntity.dispatch(
                    arrayOf<Any>(onboardingEntity), -2095509060, 2095509061,
                    System.identityHashCode(onboardingEntity)
                )
                // The update persists whatever state the entity holds after dispatch returns.
                delayedOnboardingDao.updateDelayedOnboarding(onboardingEntity)
            }
    }

    /**
     * concatArray subscribes each Completable only after the previous one completes, so the tables
     * are wiped in the listed order. The directory is deleted last, and any error stops every step
     * after it.
     */
    fun deleteAll(): Completable = Completable.concatArray(
        database.delayedOnboardingDao().deleteAll(),
        database.sessionConfigDao().deleteAll(),
        database.flowConfigDao().deleteAll(),
        database.flowModulesDao().deleteAll(),
        database.idScanDao().deleteAll(),
        database.getSpoofThreshold().deleteAll(),
        database.CommonConfig().deleteAll(),
        database.getMaskThreshold().deleteAll(),
        database.selfieScanDao().deleteAll(),
        database.isShowExitConfirmation().deleteAll(),
        database.getIdGlareThreshold().deleteAll(),
        database.getLocalizationLanguage().deleteAll(),
        database.accessgetRecognitionThresholdp().deleteAll(),
        database.getThemeConfig().deleteAll(),
        deleteDelayedOnboardingDirectory()
    )

    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return database.delayedOnboardingDao().getCompletedUnsyncedOnboardings()
    }

    /**
     * Each selfie scan becomes its own Completable that deletes the image file and then clears the
     * path through the DAO. Observable.flatMapCompletable merges these Completables, so no order
     * between scans is promised.
     */
    private fun deleteSelfieScanImagesAndRemovePathFromDb(delayedOnBoardings: List<SelfieScanEntity>): Completable =
        Observable.fromIterable(delayedOnBoardings)
            .flatMapCompletable { selfieScan ->
                Single.fromCallable {
                    // deleteFile runs inside fromCallable, so the file is removed only on
                    // subscription and always before removeImagePath for the same scan.
                    deleteFile(selfieScan.imagePath)
                    selfieScan
                }.flatMapCompletable { database.selfieScanDao().removeImagePath(it) }
            }

    /**
     * Follows the same per-item pattern as selfie scans, but for document scans and their DAO.
     */
    private fun deleteDocumentsRemovePathFromDb(delayedOnBoardings: List<DocumentScanEntity>): Completable =
        Observable.fromIterable(delayedOnBoardings)
            .flatMapCompletable { documentScan ->
                Single.fromCallable {
                    deleteFile(documentScan.imagePath)
                    documentScan
                }.flatMapCompletable { database.documentScanDao().removeImagePath(it) }
            }

    /**
     * Reading delayedOnboardingDirectory inside the callable forces the lazy initializer. If the
     * directory was never accessed before, it is created with mkdirs and then deleted straight
     * away.
     */
    private fun deleteDelayedOnboardingDirectory(): Completable {
        return Completable.fromCallable {
            FileUtils.deleteDirectory(delayedOnboardingDirectory)
        }
    }

    /**
     * Follows the same per-item pattern as selfie scans, but for ID scans and their DAO.
     */
    private fun deleteIdScanImagesAndRemovePathFromDb(delayedOnBoardings: List<IdScanEntity>): Completable =
        Observable.fromIterable(delayedOnBoardings)
            .flatMapCompletable { idScan ->
                Single.fromCallable {
                    deleteFile(idScan.imagePath)
                    idScan
                }.flatMapCompletable { database.idScanDao().removeImagePath(it) }
            }

    companion object {
        /**
         * Passed as the second int argument to the reflected per-character method in decodeString,
         * once for every character.
         */
        private const val CHAR_KEY = -778713641

        /**
         * Holds the bytes that decodeMethodName reads after it stores its first byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * Null or empty paths are skipped. File.delete returns false instead of throwing when
         * nothing is removed, and that result is not checked, so callers still clear the stored
         * path.
         */
        private fun deleteFile(path: String?) {
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Builds the name of a reflectively resolved method from nameBytes
        private fun decodeMethodName(first: Int, second: Byte, third: Byte): String {
            // The output buffer holds 1 - second*4 bytes. The first byte is 101 - 3*first, and
            // each later byte subtracts the next byte of nameBytes from the running value. With
            // second = 0, as in every call here, the buffer is one byte, end is 0, and the method
            // returns after the first store without reading nameBytes.
            val source = nameBytes
            val last = second * 4
            var index = 3 - third * 2
            var value = 101 - first * 3
            val result = ByteArray(1 - last)
            val end = 0 - last
            var position = 0
            // With a null source the starting value is negated and shifted by end. Any buffer
            // longer than one byte would then fail at source!!.
            if (source == null) {
                value = -value + end
            }
            while (true) {
                result[position] = value.toByte()
                if (position == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = source!![index]
                position++
                value = -next + value
            }
        }

        // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it
        private fun decodeString(reverse: Boolean, rotation: Int, length: Int, offset: Int, encoded: String): String {
            // For each index below length, the decoder adds offset to the code of the encoded
            // character and passes the result through a reflected method with CHAR_KEY. It then
            // calls a second reflected method with state twice. After that it optionally rotates
            // the array left and optionally reverses it. encoded must have at least length
            // characters.
            val chars = encoded.toCharArray()
            val state = ShiftDecoderState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop ends only when state.index reaches length, and nothing in the loop body
            // assigns state.index, so the reflected call with state must advance it.
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                state.currentChar = chars[index]
                val shifted = (offset + state.currentChar.code).toChar()
                decoded[index] = shifted
                val methodCache = CommonConfigBuilder.methodCache
                decoded[index] = try {
                    // The Method is resolved once through resolveClass and getMethod and stored
                    // under a fixed key in the shared cache. Later characters and later calls
                    // reuse the cached Method.
                    var shiftMethod = methodCache[597457832]
                    if (shiftMethod == null) {
                        val shiftClass = CommonConfigBuilder.resolveClass(
                            45 - ExpandableListView.getPackedPositionType(0L),
                            (9460 - TextUtils.getTrimmedLength("")).toChar(),
                            2397 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        shiftMethod = shiftClass.getMethod(
                            decodeMethodName(1, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[597457832] = shiftMethod
                    }
                    (shiftMethod as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target method, so the cause is
                    // rethrown and callers see the original exception. Lookup failures have no
                    // cause and are rethrown as they are.
                    throw e.cause ?: e
                }
                try {
                    var advanceMethod = methodCache[182075930]
                    if (advanceMethod == null) {
                        val classIndex = KeyEvent.normalizeMetaState(0) + 48
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 2532
                        ) as Class<*>
                        advanceMethod = advanceClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[182075930] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation: the element at index rotation moves to the front, and the first
            // rotation elements move to the end. For example, ABCDE with rotation 2 becomes CDEAB,
            // because AB is copied to indexes 3–4 and CDE to indexes 0–2. rotation must not exceed
            // length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // reversed[i] takes decoded[length - 1 - i], so CDEAB becomes BAEDC. The index is
            // advanced by the same cached method under key 182075930.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        decoded = reversed
                        break
                    }
                    reversed[index] = decoded[length - index - 1]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var advanceMethod = methodCache[182075930]
                        if (advanceMethod == null) {
                            // This lookup runs only if key 182075930 is not yet cached. The
                            // earlier loop normally fills that entry first.
                            val advanceClass = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "", 0, 0) + 48,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                Drawable.resolveOpacity(0, 0) + 2532
                            ) as Class<*>
                            advanceMethod = advanceClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[182075930] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            return String(decoded)
        }
    }

    /**
     * Serves as the lazy initializer for delayedOnboardingDirectory. It keeps the repository only
     * to read application.filesDir.
     */
    private class _delayedOnboardingDirectory(private val repository: DelayedOnboardingRepository) :
        Function0<File> {
        /**
         * Creates filesDir/<decoded name> when it is missing; mkdirs also creates missing parents.
         * The same File is returned whether the directory existed already or was just created.
         */
        override fun invoke(): File {
            val filesDir = repository.application.filesDir
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 23
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The sign of the packed position, folded into -1, 0 or 1, is subtracted from 37, and
            // the result is narrowed to the Byte offset used by the decoder.
            val offset = (37 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
            val directory = File(filesDir, decodeDirectoryName(length, "", offset).intern())
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory
        }

        companion object {
            /**
             * alphabet is mapped character by character into the key grid, and gridKey is passed
             * through the same reflected method to get the grid width. nameSeed feeds the
             * arguments of decodeMethodName.
             */
            private val nameBytes: ByteArray? = byteArrayOf()
            private const val nameSeed = 47
            private val alphabet: CharArray = charArrayOf()
            private const val gridKey = '\u599f'

            // Builds the name of a reflectively resolved method from nameBytes
            private fun decodeMethodName(first: Int, second: Byte, third: Int): String {
                // The buffer holds 1 - 3*third bytes, and the first byte is 2*first + 102. In
                // every call here, third is second + 1 with second = -first. For example, nameSeed
                // and 1 gives first 1, so second is -1 and third is 0. The buffer is then one
                // byte, and the method returns before reading nameBytes.
                val step = third * 3
                var index = second + 4
                val source = nameBytes
                var value = first * 2 + 102
                val result = ByteArray(1 - step)
                val end = 0 - step
                var position = 0
                if (source == null) {
                    value += index
                }
                while (true) {
                    result[position] = value.toByte()
                    index++
                    if (position == end) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    position++
                    value = source!![index] + value
                }
            }

            // Decodes an obfuscated string by char pairs over a key grid, then applies an XOR mask
            private fun decodeDirectoryName(length: Int, encoded: String, offset: Byte): String {
                // Builds keyAlphabet by passing each alphabet character through a reflected char
                // method, and gets gridWidth from gridKey the same way. It then decodes the input
                // two characters at a time over a grid gridWidth wide and XORs every output
                // character with a fixed mask.
                val chars = encoded.toCharArray()
                val state = PairDecoderState()
                val keyAlphabet = CharArray(alphabet.size)
                for (index in alphabet.indices) {
                    val keyChar = alphabet[index]
                    keyAlphabet[index] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var charMethod = methodCache[136519697]
                        if (charMethod == null) {
                            val classIndex = Color.red(0) + 47
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val charClass = CommonConfigBuilder.resolveClass(
                                classIndex,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                2717 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                            ) as Class<*>
                            val first = (nameSeed and 1).toByte()
                            val second = (-first).toByte()
                            charMethod = charClass.getMethod(
                                decodeMethodName(first.toInt(), second, (second + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            methodCache[136519697] = charMethod
                        }
                        (charMethod as Method).invoke(null, keyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Reuses cache key 136519697, so the char method resolved for keyAlphabet is
                // usually already cached here.
                val gridWidth = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var charMethod = methodCache[136519697]
                    if (charMethod == null) {
                        val classIndex = (Process.myPid() shr 22) + 47
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val charClass = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            View.resolveSize(0, 0) + 2718
                        ) as Class<*>
                        val first = (nameSeed and 1).toByte()
                        val second = (-first).toByte()
                        charMethod = charClass.getMethod(
                            decodeMethodName(first.toInt(), second, (second + 1).toByte().toInt()),
                            Int::class.javaPrimitiveType
                        )
                        methodCache[136519697] = charMethod
                    }
                    ((charMethod as Method).invoke(null, gridKey.code) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val pairLimit: Int
                // An odd length leaves a trailing character that is not part of any pair; it is
                // only shifted by offset. For example, length 5 gives the pairs (0,1) and (2,3),
                // and index 4 is handled alone.
                if (length % 2 != 0) {
                    pairLimit = length - 1
                    decoded[pairLimit] = chars[pairLimit] - offset.toInt()
                } else {
                    pairLimit = length
                }
                // When length is 1, pairLimit is 0, so only the odd-length branch writes output.
                if (pairLimit > 1) {
                    state.index = 0
                    while (true) {
                        var index = state.index
                        if (index >= pairLimit) {
                            break
                        }
                        val firstChar = chars[index]
                        state.firstChar = firstChar
                        val secondChar = chars[index + 1]
                        state.secondChar = secondChar
                        // A pair of equal characters bypasses the grid, and each character is
                        // simply reduced by offset. The index++ below changes only the local copy,
                        // so state.index still advances by 2 at the end of the loop.
                        if (firstChar == secondChar) {
                            decoded[index] = firstChar - offset.toInt()
                            index++
                            decoded[index] = secondChar - offset.toInt()
                        } else {
                            val methodCache = CommonConfigBuilder.methodCache
                            // The reflected method receives state and gridWidth several times and
                            // returns an Int. The row and column fields of state read afterwards
                            // are the values present once this call returns.
                            val position = try {
                                var positionMethod = methodCache[-249127856]
                                if (positionMethod == null) {
                                    val classIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val positionClass = CommonConfigBuilder.resolveClass(
                                        classIndex,
                                        (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 3217
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    val intType = Int::class.javaPrimitiveType
                                    positionMethod = positionClass.getMethod(
                                        decodeMethodName(first.toInt(), second, (second + 1).toByte().toInt()),
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType,
                                        Any::class.java
                                    )
                                    methodCache[-249127856] = positionMethod
                                }
                                (positionMethod as Method).invoke(
                                    null,
                                    state, state, gridWidth,
                                    state, state, gridWidth,
                                    state, state, gridWidth,
                                    state, state, gridWidth,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val firstColumn = state.firstColumn
                            // When the returned value equals firstColumn, the first output comes
                            // from an index computed by a second reflected method. The second
                            // output is taken at secondRow and firstColumn.
                            if (position == firstColumn) {
                                val firstIndex = try {
                                    var indexMethod = methodCache[348145677]
                                    if (indexMethod == null) {
                                        val classIndex = 73 - ExpandableListView.getPackedPositionChild(0L)
                                        val elapsedCpuTime = Process.getElapsedCpuTime()
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val indexClass = CommonConfigBuilder.resolveClass(
                                            classIndex,
                                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                            146 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                        ) as Class<*>
                                        val intType = Int::class.javaPrimitiveType
                                        indexMethod = indexClass.getMethod(
                                            "",
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, intType, Any::class.java
                                        )
                                        methodCache[348145677] = indexMethod
                                    }
                                    (indexMethod as Method).invoke(
                                        null,
                                        state, state, gridWidth, gridWidth,
                                        state, state, gridWidth, gridWidth,
                                        state, gridWidth, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Grid cells are stored row by row, so row r and column c map to
                                // keyAlphabet[r * gridWidth + c]. Every such index must be smaller
                                // than alphabet.size.
                                val secondIndex = state.secondRow * gridWidth + state.firstColumn
                                decoded[state.index] = keyAlphabet[firstIndex]
                                decoded[state.index + 1] = keyAlphabet[secondIndex]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // On a shared row, both columns move one step left with
                                // wraparound: (c + gridWidth - 1) % gridWidth. With gridWidth 5,
                                // column 0 becomes 4 and column 3 becomes 2. The first output
                                // takes the shifted second column, and the second output takes the
                                // shifted first column. Both shifted columns are also written back
                                // into state.
                                if (firstRow == secondRow) {
                                    state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth
                                    val secondColumn = state.secondColumn
                                    state.firstColumn = (firstColumn + gridWidth - 1) % gridWidth
                                    val shiftedFirstColumn = state.firstColumn
                                    decoded[state.index] = keyAlphabet[firstRow * gridWidth + secondColumn]
                                    decoded[state.index + 1] = keyAlphabet[secondRow * gridWidth + shiftedFirstColumn]
                                } else {
                                    // Otherwise each character is read at its own row and column,
                                    // using the firstColumn value read before the branch.
                                    val secondIndex = secondRow * gridWidth + state.secondColumn
                                    decoded[state.index] = keyAlphabet[firstRow * gridWidth + firstColumn]
                                    decoded[state.index + 1] = keyAlphabet[secondIndex]
                                }
                            }
                        }
                        // This is the only place the pair loop advances, so every iteration
                        // consumes exactly two input characters.
                        state.index += 2
                    }
                }
                // The XOR mask is applied to every output position, including the odd trailing
                // character and pairs of equal characters. Applying the same XOR twice gives back
                // the original value.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
