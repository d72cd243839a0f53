/*
 * Stores the document-scan step of a delayed onboarding flow through the DAOs that
 * DelayedOnboardingDatabase exposes, and returns RxJava Completable, Single and Maybe streams that
 * do nothing until subscribed. A flow first gets an empty scan row, which a FlowModulesEntity
 * links to the flow's config. Later calls write the captured reference file, the model type and
 * the card type onto that scan's reference row, and store each server scan response as a
 * DocumentScanResultEntity. For address statements and medical documents, the result maps pair
 * response fields with key strings built at runtime by decryptBytes and decryptChars. Both
 * functions read and rewrite the companion's shared counters, decryptCounter and decryptPhase, and
 * a method cache held in CommonConfigBuilder.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ByteCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign

/**
 * Holds no state of its own apart from the injected database holder; the only mutable state is in
 * the companion and is shared by every instance.
 */
class DocumentScanModuleRepository @Inject constructor(
    val databaseHolder: DelayedOnboardingDatabase
) {

    /**
     * Zips three database sources into one Triple: the row id of a newly inserted
     * DocumentScanEntity (id 0 and all nullable fields null), the DOCUMENT_SCAN module type name
     * and the flow's config id. It then inserts a FlowModulesEntity that links them. The looked-up
     * config id goes second in that constructor and the caller's flowConfigId goes last. The whole
     * Completable fails if any of the three sources fails.
     */
    fun createEmptyDocumentScanEntry(flowId: Long, flowConfigId: Int): Completable =
        Single.zip(
            databaseHolder.getRecognition()
                .insertDocumentScan(DocumentScanEntity(0L, null, null, null, false, false)),
            getModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.typeName),
            databaseHolder.get().getFlowConfigId(flowId),
            ::Triple
        )
            .flatMapCompletable { (documentScanId, moduleTypeName, configId) ->
                setFlowModules(FlowModulesEntity(0L, configId, moduleTypeName, documentScanId, flowConfigId))
            }

    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity> =
        databaseHolder.getRecognition().getDocumentScanById(id)

    private fun setFlowModules(entity: FlowModulesEntity): Completable =
        databaseHolder.getModules().setFlowModules(entity)

    /**
     * Maybe.toSingle turns an empty result into a NoSuchElementException error, so a missing
     * module type fails the zip in createEmptyDocumentScanEntry instead of completing quietly.
     */
    private fun getModuleTypeName(moduleType: String): Single<String> =
        databaseHolder.getModuleTypes().getModuleTypeName(moduleType).toSingle()

    /**
     * Follows flow id to config id, then to the document scan module, then to its reference row,
     * and updates that row in place. If the module lookup is empty, the later steps are skipped
     * and the Completable completes without writing anything. Only the File's path is stored, not
     * its contents.
     */
    fun markDocumentScanCompleted(
        flowId: Long,
        referenceScanId: File,
        documentType: DocumentType,
        modelType: String
    ): Completable =
        databaseHolder.get()
            .getFlowConfigId(flowId)
            .flatMapMaybe({
                databaseHolder.getModules().getDocumentScanModule(it)
            })
            .flatMap {
                // The module must already carry a referenceScanId. Otherwise the !! throws inside
                // the stream, and the NullPointerException reaches the subscriber as an error.
                databaseHolder.getRecognition().getDocumentScanReferenceById(it.referenceScanId!!)
            }
            .flatMapCompletable {
                databaseHolder.getRecognition().updateDocumentScanReferenceAndReturn(
                    it.apply {
                        this.referenceFileScanPath = referenceScanId.path
                        this.modelType = modelType
                        this.cardType = documentType.name
                    }
                )
            }

    /**
     * Builds one result entity in one of two ways. When a response is present, its success flag
     * and data fill the full constructor. When it is absent, the short constructor stores only the
     * scan id, the type and the error message. The entity is then inserted and the parent scan row
     * is written back.
     */
    fun saveDocumentScanResult(
        docScanId: Long,
        documentType: DocumentType?,
        result: WrappedResponseDocumentScan
    ): Completable {
        val entity = if (result.response != null) {
            // The response was checked for null just above. Destructuring uses the response's
            // first two components, the status and the payload.
            val (success, data) = result.response!!
            var classScanResult: Map<String, String?> = emptyMap()
            var ocrScanResult: Map<String, String> = emptyMap()
            // A failed status stores ScanClassificationError's simple class name as the message
            // and leaves both maps empty. A successful status fills the maps by document type and
            // stores an empty message.
            val message = if (!success.isSuccess()) {
                ScanClassificationError::class.simpleName
            } else {
                when (documentType) {
                    // The payload is cast to ResponseOCRData, which throws ClassCastException if
                    // the server sent another type. ocrScanResult gets the free-form extended JSON
                    // entries and classScanResult gets the fixed set of named fields.
                    DocumentType.ADDRESS_STATEMENT -> {
                        ocrScanResult = buildExtendedOcrMap(data as ResponseOCRData)
                        classScanResult = buildOcrMap(data)
                    }
                    // The MEDICAL_DOC payload must be a ResponseMedicalDoc. Every other type,
                    // including a null documentType, stores an empty class map.
                    DocumentType.MEDICAL_DOC -> classScanResult = medicalMap(data as ResponseMedicalDoc)
                    else -> classScanResult = emptyMap()
                }
                ""
            }
            // The id is passed as 0L. The success flag is read again here, so a failed response is
            // stored with false together with the class-name message.
            DocumentScanResultEntity(
                0L,
                docScanId,
                success.isSuccess(),
                documentType,
                classScanResult,
                ocrScanResult,
                message
            )
        } else DocumentScanResultEntity(
            docScanId,
            documentType,
            result.error?.message ?: ""
        )

        // The inserted row id is ignored. The scan is then read back by docScanId and passed
        // unchanged to updateDocumentScanAndReturn. If no scan has that id, the Maybe is empty and
        // the Completable completes after inserting only the result.
        return databaseHolder.getScanResults()
            .insertDocumentScanResult(entity)
            .flatMapCompletable { _: Long ->
                databaseHolder.getRecognition()
                    .getDocumentScanById(docScanId)
                    .flatMapCompletable { documentScan: DocumentScanEntity ->
                        databaseHolder.getRecognition()
                            .updateDocumentScanAndReturn(documentScan)
                    }
            }
    }

    // Map keys are stored encrypted and decoded at runtime.
    private fun medicalMap(doc: ResponseMedicalDoc): Map<String, String?> = mapOf(
        decryptBytes(
            (ViewConfiguration.getTapTimeout() shr 16) + 2105946934,
            Color.blue(0).toByte(),
            (View.MeasureSpec.getSize(0) + 77).toShort(),
            -54 - TextUtils.indexOf("", "", 0, 0),
            -355853505 + AndroidCharacter.getMirror('0').code
        ).intern() to doc.rawData,
        decryptChars(
            226 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            SystemClock.elapsedRealtimeNanos().sign + 5,
            false,
            compareToZero(AudioTrack.getMinVolume()) + 6,
            ""
        ).intern() to doc.member,
        decryptBytes(
            android.os.Process.getElapsedCpuTime().sign + 2105946928,
            Drawable.resolveOpacity(0, 0).toByte(),
            (30 - TextUtils.lastIndexOf("", '0')).toShort(),
            -53 - Color.alpha(0),
            -355853451 - KeyEvent.normalizeMetaState(0)
        ).intern() to doc.memberId,
        decryptBytes(
            2105946933 - SystemClock.elapsedRealtime().sign,
            compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toByte(),
            (79 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
            -53 - TextUtils.indexOf("", ""),
            (ViewConfiguration.getScrollBarSize() shr 8) - 355853444
        ).intern() to doc.provider,
        decryptChars(
            TextUtils.lastIndexOf("", '0', 0) + 225,
            TextUtils.lastIndexOf("", '0', 0, 0) + 3,
            false,
            TextUtils.indexOf("", '0', 0) + 8,
            ""
        ).intern() to doc.copayEr,
        decryptChars(
            TextUtils.indexOf("", '0', 0, 0) + 227,
            TextUtils.indexOf("", '0', 0, 0) + 4,
            true,
            Color.alpha(0) + 7,
            ""
        ).intern() to doc.copayOv,
        decryptBytes(
            (KeyEvent.getMaxKeyCode() shr 16) + 2105946934,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
            (-108 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
            -57 - TextUtils.lastIndexOf("", '0', 0, 0),
            View.MeasureSpec.getMode(0) - 355853437
        ).intern() to doc.rxBin,
        decryptChars(
            compareToZero(AudioTrack.getMaxVolume()) + 224,
            TextUtils.getTrimmedLength("") + 3,
            false,
            6 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            ""
        ).intern() to doc.rxPcn
    )

    /**
     * Pairs each ResponseOCRData field with a key string built by decryptBytes or decryptChars,
     * and intern() returns the canonical instance of each key. The arguments are built from
     * Android calls made on zero or empty inputs, combined with constants. Every key call reads
     * and updates decryptCounter and decryptPhase, so the entries are computed in source order.
     * mapOf keeps the last value when a key repeats. The date and notExtracted fields go through
     * Kotlin's toString, so a null among them is stored as the text null rather than as a missing
     * value.
     */
    private fun buildOcrMap(statement: ResponseOCRData): Map<String, String?> = mapOf(
        decryptBytes(
            2105946917 - TextUtils.indexOf("", '0', 0),
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toByte(),
            (-66 - View.MeasureSpec.getMode(0)).toShort(),
            -53 - TextUtils.indexOf("", '0', 0),
            -355853433 - (ViewConfiguration.getLongPressTimeout() shr 16)
        ).intern() to statement.birthDate,
        decryptChars(
            223 - TextUtils.getTrimmedLength(""),
            6 - TextUtils.lastIndexOf("", '0'),
            true,
            8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            ""
        ).intern() to statement.fullName,
        decryptChars(
            TextUtils.lastIndexOf("", '0', 0) + 226,
            2 - KeyEvent.normalizeMetaState(0),
            false,
            KeyEvent.keyCodeFromString("") + 9,
            ""
        ).intern() to statement.firstName,
        decryptChars(
            221 - TextUtils.indexOf("", "", 0, 0),
            Color.red(0) + 5,
            true,
            9 - TextUtils.lastIndexOf("", '0', 0),
            ""
        ).intern() to statement.middleName,
        decryptBytes(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2105946928,
            KeyEvent.getDeadChar(0, 0).toByte(),
            (TextUtils.getOffsetAfter("", 0) - 61).toShort(),
            TextUtils.indexOf("", "", 0, 0) - 53,
            TextUtils.getOffsetBefore("", 0) - 355853425
        ).intern() to statement.lastName,
        decryptChars(
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 226,
            1 - TextUtils.indexOf("", '0', 0),
            true,
            TextUtils.getOffsetAfter("", 0) + 7,
            ""
        ).intern() to statement.address,
        decryptChars(
            KeyEvent.keyCodeFromString("") + 225,
            1 - (android.os.Process.myTid() shr 22),
            false,
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
            ""
        ).intern() to statement.gender,
        decryptChars(
            227 - ViewConfiguration.getZoomControlsTimeout().sign,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12,
            false,
            15 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
            ""
        ).intern() to statement.registrationDate.toString(),
        decryptChars(
            225 - android.os.Process.getElapsedCpuTime().sign,
            (ViewConfiguration.getScrollBarSize() shr 8) + 9,
            true,
            9 - Color.argb(0, 0, 0, 0),
            ""
        ).intern() to statement.issueDate.toString(),
        decryptChars(
            225 - TextUtils.lastIndexOf("", '0', 0, 0),
            TextUtils.lastIndexOf("", '0') + 13,
            false,
            14 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ""
        ).intern() to statement.expirationDate.toString(),
        decryptChars(
            SystemClock.elapsedRealtimeNanos().sign + 220,
            Color.green(0) + 13,
            false,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14,
            ""
        ).intern() to statement.claveDeElector,
        decryptChars(
            231 - Color.red(0),
            2 - MotionEvent.axisFromString(""),
            true,
            Gravity.getAbsoluteGravity(0, 0) + 4,
            ""
        ).intern() to statement.curp,
        decryptChars(
            225 - compareToZero(AudioTrack.getMaxVolume()),
            -16777194 - Color.rgb(0, 0, 0),
            true,
            23 - View.MeasureSpec.getSize(0),
            ""
        ).intern() to statement.numeroEmisionCredencial,
        decryptBytes(
            (ViewConfiguration.getScrollBarSize() shr 8) + 2105946919,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
            (-68 - compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toShort(),
            KeyEvent.normalizeMetaState(0) - 58,
            compareToZero(AudioTrack.getMaxVolume()) - 355853419
        ).intern() to statement.cic,
        decryptChars(
            230 - SystemClock.elapsedRealtime().sign,
            (android.os.Process.myTid() shr 22) + 3,
            true,
            (ViewConfiguration.getTapTimeout() shr 16) + 3,
            ""
        ).intern() to statement.ocr,
        decryptBytes(
            2105946929 - TextUtils.indexOf("", '0', 0),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
            (120 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
            -49 - ExpandableListView.getPackedPositionType(0L),
            -355853416 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern() to statement.notExtracted.toString(),
        decryptBytes(
            TextUtils.lastIndexOf("", '0') + 2105946926,
            (SystemClock.elapsedRealtimeNanos().sign - 1).toByte(),
            (65 - TextUtils.getCapsMode("", 0, 0)).toShort(),
            (android.os.Process.myTid() shr 22) - 47,
            -355853406 - ExpandableListView.getPackedPositionChild(0L)
        ).intern() to statement.issuingCountry,
        decryptChars(
            ExpandableListView.getPackedPositionGroup(0L) + 231,
            6 - View.resolveSizeAndState(0, 0, 0),
            false,
            compareToZero(PointF.length(0.0f, 0.0f)) + 6,
            ""
        ).intern() to statement.addressFields.region,
        decryptBytes(
            2105946920 - SystemClock.elapsedRealtimeNanos().sign,
            (android.os.Process.myPid() shr 22).toByte(),
            (TextUtils.indexOf("", "", 0) + 2).toShort(),
            -56 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 355853392
        ).intern() to statement.addressFields.municipality,
        decryptBytes(
            2105946931 - TextUtils.lastIndexOf("", '0', 0),
            (ViewConfiguration.getTouchSlop() shr 8).toByte(),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 100).toShort(),
            TextUtils.indexOf("", "", 0) - 51,
            -355853387 - (ViewConfiguration.getEdgeSlop() shr 16)
        ).intern() to statement.addressFields.colony,
        decryptChars(
            TextUtils.getTrimmedLength("") + 231,
            3 - TextUtils.getOffsetAfter("", 0),
            true,
            4 - TextUtils.getOffsetAfter("", 0),
            ""
        ).intern() to statement.addressFields.postCode,
        decryptChars(
            229 - android.os.Process.getGidForName(""),
            SystemClock.elapsedRealtime().sign + 3,
            false,
            android.os.Process.getGidForName("") + 6,
            ""
        ).intern() to statement.addressFields.neighborhood,
        decryptChars(
            TextUtils.getOffsetAfter("", 0) + 227,
            SystemClock.elapsedRealtime().sign + 4,
            false,
            compareToZero(TypedValue.complexToFloat(0)) + 19,
            ""
        ).intern() to statement.addressFieldsFromStatement.region,
        decryptBytes(
            2105946919 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
            (50 - TextUtils.getOffsetBefore("", 0)).toShort(),
            -42 - Drawable.resolveOpacity(0, 0),
            ExpandableListView.getPackedPositionForGroup(0).sign - 355853378
        ).intern() to statement.addressFieldsFromStatement.municipality,
        decryptBytes(
            ImageFormat.getBitsPerPixel(0) + 2105946933,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
            (88 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort(),
            -37 - ViewConfiguration.getZoomControlsTimeout().sign,
            -355853360 - (ViewConfiguration.getScrollBarSize() shr 8)
        ).intern() to statement.addressFieldsFromStatement.colony,
        decryptChars(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 226,
            16 - View.combineMeasuredStates(0, 0),
            false,
            compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 17,
            ""
        ).intern() to statement.addressFieldsFromStatement.postCode,
        decryptChars(
            View.getDefaultSize(0, 0) + 226,
            5 - TextUtils.lastIndexOf("", '0', 0),
            true,
            Color.green(0) + 18,
            ""
        ).intern() to statement.addressFieldsFromStatement.neighborhood
    )

    /**
     * Copies the extended OCR JSON entries and turns each value into a string: a null value
     * becomes an empty string and any other value uses its toString. A null map gives an empty
     * map, so callers never receive null.
     */
    private fun buildExtendedOcrMap(statement: ResponseOCRData): Map<String, String> =
        statement.extendedOcrJsonData?.entries?.associate { (key, value) ->
            key to (value?.toString() ?: "")
        } ?: emptyMap()

    /**
     * Holds the constants and tables that decryptBytes and decryptChars read, plus two counters
     * that each decrypt call rewrites. The counters are plain vars updated without locking, so
     * concurrent callers share and interleave them.
     */
    companion object {
        // Table elements and the other key constants are XORed with this mask before use. The
        // toInt, toByte and toShort narrowing that follows keeps only the low bits of each result.
        private const val CIPHER_MASK = 0x8c09094e0b97869L
        private const val BYTE_INDEX_KEY = -175334152
        private const val BYTE_LENGTH_KEY = -524715948
        private const val BYTE_SEED_KEY = 1656796501
        private const val CHAR_KEY = -778713823

        // decodeName reads nameBytes as a table of differences. decryptBytes uses cipherBytes or
        // cipherShorts, depending on which table it finds non-null.
        private val nameBytes: ByteArray? = byteArrayOf()
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherShorts: ShortArray? = null

        // Each update to these counters takes a value % 128, so from these non-negative starting
        // values both stay in 0..127.
        private var decryptCounter = 0
        private var decryptPhase = 1

        // Gives 1, 0 or -1. NaN fails both tests and gives -1, whereas Math.signum would return
        // NaN. Negative zero compares equal to 0.0f and gives 0.
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Same rule for Double: NaN gives -1 and -0.0 gives 0.
        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /** Runs a reflective call and rethrows the cause of any failure, if there is one. */
        private fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException. Throwing its cause lets callers see the original
                // exception, and a throwable that has no cause is rethrown as it is.
                throw e.cause ?: e
            }

        /** Returns the method cached under [key], looking it up and caching it on first use. */
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The cache is shared with CommonConfigBuilder and keyed by fixed integers. Every call
            // site that uses the same key gets whichever Method was stored first. For example,
            // both lookups under -1293342587 in decryptBytes and all three under 182075930 in
            // decryptChars must resolve the same method. The check and the store happen without
            // locking, so two threads can both run the lookup.
            val cache = CommonConfigBuilder.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            // The cast fails with ClassCastException if the shared cache holds a value of another
            // type under this key.
            return method as Method
        }

        /** Builds a reflective method name from the name table. */
        private fun decodeName(start: Byte, count: Byte, index: Short): String {
            // Produces count * 2 + 1 bytes. The first byte is start + 67, and each later byte adds
            // the next nameBytes entry to a running total. Reading begins at position 4 - index *
            // 4. For example, count 2 writes five bytes and reads four table entries.
            var value = start + 67
            val last = count * 2
            var position = 4 - index * 4
            val source = nameBytes
            val result = ByteArray(last + 1)
            var i = 0
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                // Each total is narrowed to a byte when stored, so sums wrap modulo 256. The
                // length check comes after the write, which is why the last byte is still included
                // before returning.
                result[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name's length equals
                    // the number of bytes written.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value += source!![position]
                position++
            }
        }

        /** Decodes a string from the byte cipher tables. */
        private fun decryptBytes(seed: Int, xorKey: Byte, addend: Short, lengthSeed: Int, offset: Int): String {
            val state = ByteCipherState()
            val builder = StringBuilder()
            // Gets the string length from a static (int, int) method, found by reflection and
            // cached under -1293342587, passing lengthSeed and BYTE_LENGTH_KEY. A return of -1
            // means the length has to be read from the tables instead.
            var length = unwrapping {
                cachedMethod(-1293342587) {
                    val type = CommonConfigBuilder.resolveClass(
                        39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (17520 - Color.blue(0)).toChar(),
                        View.combineMeasuredStates(0, 0) + 1993
                    ) as Class<*>
                    type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }.invoke(null, lengthSeed, BYTE_LENGTH_KEY) as Int
            }
            // lengthKnown is 0 exactly when the first call returned -1. It controls both the table
            // read below and the extra one added to the start index later.
            val lengthKnown = if (length == -1) 0 else 1
            if (lengthKnown == 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        val element = bytes[k]
                        // Each cipherBytes element goes through a static (int) method cached under
                        // -987807742, and the Byte it returns fills the copy. Only whether the
                        // copy is non-null decides which table the length is read from next.
                        transformed[k] = unwrapping {
                            cachedMethod(-987807742) {
                                val type = CommonConfigBuilder.resolveClass(
                                    79 - View.MeasureSpec.getMode(0),
                                    (TextUtils.indexOf("", "") + 11005).toChar(),
                                    1579 - View.MeasureSpec.getMode(0)
                                ) as Class<*>
                                type.getMethod(decodeName(55, 0, 0), Int::class.javaPrimitiveType)
                            }.invoke(null, element.toInt()) as Byte
                        }
                    }
                    bytes = transformed
                }
                // The length entry's position comes from the same cached method as above, called
                // with offset and BYTE_INDEX_KEY. The entry is XORed with the mask, added to the
                // masked BYTE_LENGTH_KEY and narrowed again, so from cipherBytes the length falls
                // in -128..127.
                length = if (bytes != null) {
                    val index = unwrapping {
                        cachedMethod(-1293342587) {
                            val type = CommonConfigBuilder.resolveClass(
                                39 - View.resolveSize(0, 0),
                                (17520 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                1993 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            type.getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }.invoke(null, offset, BYTE_INDEX_KEY) as Int
                    }
                    ((cipherBytes!![index].toLong() xor CIPHER_MASK).toInt().toByte() +
                            (BYTE_LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                } else {
                    ((cipherShorts!![offset + (BYTE_INDEX_KEY.toLong() xor CIPHER_MASK).toInt()].toLong() xor
                            CIPHER_MASK).toInt().toShort() +
                            (BYTE_LENGTH_KEY.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and the function then returns whatever the
            // builder holds, which is nothing.
            if (length > 0) {
                // The start index points at the last element of the span, because the main loop
                // reads the table backward with index--. One is added when the length was read
                // from the table.
                state.index = offset + length - 2 + (BYTE_INDEX_KEY.toLong() xor CIPHER_MASK).toInt() +
                        (lengthKnown xor 1)
                // The first character comes from a four-argument static method cached under
                // 1823500468. It receives state, seed, BYTE_SEED_KEY and the builder, and returns
                // the builder, to which state.currentChar is then appended.
                val target = unwrapping {
                    cachedMethod(1823500468) {
                        val type = CommonConfigBuilder.resolveClass(
                            32 - View.combineMeasuredStates(0, 0),
                            Color.green(0).toChar(),
                            2157 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val first = nameBytes!!.size.toByte()
                        val second = (first - 4).toByte()
                        type.getMethod(
                            decodeName(first, second, second.toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    }.invoke(null, state, seed, BYTE_SEED_KEY, builder)
                }
                (target as StringBuilder).append(state.currentChar)
                // Each character is decoded relative to the one before it, so previousChar has to
                // hold the first character before the loop starts.
                state.previousChar = state.currentChar
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    var k = 0
                    while (k < bytes.size) {
                        val step = decryptPhase + 119
                        decryptCounter = step % 128
                        if (step % 2 != 0) {
                            decoded[k] = (bytes[k] + 630662916931680361L).toInt().toByte()
                            continue
                        }
                        decoded[k] = (bytes[k].toLong() xor CIPHER_MASK).toInt().toByte()
                        k++
                    }
                    bytes = decoded
                }
                // useBytes decides whether the loop below reads cipherBytes or cipherShorts.
                val useBytes: Int
                if (bytes != null) {
                    useBytes = 1
                } else {
                    decryptCounter = (decryptPhase + 85) % 128
                    useBytes = 0
                }
                // Decodes characters 1 to length - 1, for length characters in total. Each one is
                // previousChar plus ((element + addend), narrowed, XOR xorKey). For example,
                // previousChar 'a' (97) with a computed delta of 1 gives 'b'. Because every
                // character depends on the previous one, a wrong element shifts all the characters
                // after it.
                var position = 1
                while (true) {
                    state.counter = position
                    // state.counter is written from position before this check, so the reflective
                    // methods that receive state see the current position.
                    if (state.counter >= length) {
                        break
                    }
                    decryptPhase = (decryptCounter + 123) % 128
                    if (useBytes != 0) {
                        val element = (cipherBytes!![state.index--].toLong() xor CIPHER_MASK).toInt().toByte()
                        state.currentChar =
                            (state.previousChar.code + ((element + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val element = (cipherShorts!![state.index--].toLong() xor CIPHER_MASK).toInt().toShort()
                        state.currentChar =
                            (state.previousChar.code + ((element + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    position = state.counter + 1
                }
            }
            val result = builder.toString()
            // The phase is updated on every exit, so each call changes the state that the next
            // decrypt call reads.
            decryptPhase = (decryptCounter + 31) % 128
            return result
        }

        /** Decodes a string by shifting, rotating and optionally reversing its characters. */
        private fun decryptChars(shift: Int, rotation: Int, reverse: Boolean, length: Int, source: String?): String {
            // decryptCounter is set from decryptPhase on entry. The reverse step below reads its
            // parity.
            decryptCounter = (decryptPhase + 83) % 128
            // source must hold at least length characters, because every index from 0 to length -
            // 1 is read through !!. A null source throws as soon as length is positive.
            val sourceChars = source?.toCharArray()
            val state = CharCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.sourceChar = sourceChars!![index]
                // Each character is shifted by shift and then replaced by the Char returned from a
                // static (int, int) method cached under 597457832, called with CHAR_KEY.
                val shifted = (shift + state.sourceChar.code).toChar()
                chars[index] = shifted
                chars[index] = unwrapping {
                    cachedMethod(597457832) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            46 - zoomControlsTimeout.sign,
                            (View.resolveSize(0, 0) + 9460).toChar(),
                            View.MeasureSpec.getSize(0) + 2397
                        ) as Class<*>
                        type.getMethod(decodeName(31, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, shifted.code, CHAR_KEY) as Char
                }
                // Nothing in this loop body increments state.index. It changes only through this
                // call cached under 182075930, which receives state twice. The loop ends only when
                // that method moves the index to length.
                unwrapping {
                    cachedMethod(182075930) {
                        val first = Color.green(0) + 48
                        val second = Color.red(0).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            zoomControlsTimeout.sign + 2531
                        ) as Class<*>
                        type.getMethod(decodeName(34, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
            // "cdeab": the chars from index 2 onward move to the front and the first two move to
            // the end. A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Writes into a new array, then swaps it in once the index reaches length.
            // decryptCounter does not change inside this loop, so the parity of decryptCounter + 1
            // selects the same branch for the whole call. The odd branch mirrors the array, for
            // example "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        chars = reversed
                        break
                    }
                    val step = decryptCounter + 1
                    decryptPhase = step % 128
                    if (step % 2 == 0) {
                        reversed[index] = chars[length - index]
                        // As in the first loop, state.index advances only through the call cached
                        // under 182075930. Both branches make that call so that the loop can
                        // progress.
                        unwrapping {
                            cachedMethod(182075930) {
                                val type = CommonConfigBuilder.resolveClass(
                                    48 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    View.MeasureSpec.getSize(0).toChar(),
                                    View.getDefaultSize(0, 0) + 2532
                                ) as Class<*>
                                type.getMethod(decodeName(34, 0, 0), Any::class.java, Any::class.java)
                            }.invoke(null, state, state)
                        }
                    } else {
                        reversed[index] = chars[length - index - 1]
                        unwrapping {
                            cachedMethod(182075930) {
                                val type = CommonConfigBuilder.resolveClass(
                                    48 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (android.os.Process.myTid() shr 22).toChar(),
                                    2532 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>
                                type.getMethod(decodeName(34, 0, 0), Any::class.java, Any::class.java)
                            }.invoke(null, state, state)
                        }
                    }
                }
            }
            val result = String(chars)
            // The phase is updated on exit, the same way decryptBytes updates it, so later key
            // computations depend on how many decrypt calls ran before them.
            decryptPhase = (decryptCounter + 105) % 128
            return result
        }
    }
}
