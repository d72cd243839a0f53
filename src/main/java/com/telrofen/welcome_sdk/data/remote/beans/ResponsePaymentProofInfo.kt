/*
 * Holds the thirteen nullable string fields of a payment proof response, builds an instance from
 * an OkHttp body by reading each field out of a JSON object, and renders the fields in toString.
 * Every JSON key and every toString label is produced at run time by one of four companion
 * decoders. Those decoders read key material from companion statics set in the static initializer
 * and call helper methods found by reflection and cached in CommonConfigBuilder.methodCache. Most
 * members also advance shared static counters modulo 128 and branch on their parity, so the path a
 * call takes depends on every earlier call in the process. The static initializer has to finish
 * before any decoder runs, because the decoders read the name bytes and keys it assigns.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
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

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexCursor
import com.telrofen.welcome_sdk.TableCipherState

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Values are fixed at construction and reached only through the getters, equals, hashCode and
 * toString. A directly built instance may hold nulls in any field. fromResponseBody passes
 * optString results, which are never null, so an instance parsed from a body holds empty strings
 * where keys were missing.
 */
class ResponsePaymentProofInfo(
    private val rfcIssuer: String?,
    private val issuerName: String?,
    private val rfcReceiver: String?,
    private val receiverName: String?,
    private val fiscalInvoice: String?,
    private val issueDate: String?,
    private val certificationDate: String?,
    private val rfcPac: String?,
    private val totalCfdi: String?,
    private val voucherEffect: String?,
    private val cancellationStatus: String?,
    private val validationCode: String?,
    private val status: String?
) {

    /**
     * Reads the field between two counter updates and has no parity branch, so it always returns
     * fiscalInvoice. Example right after the static initializer, with guardOdd 73: guardEven
     * becomes (73 + 25) % 128 = 98, then guardOdd becomes (98 + 101) % 128 = 71.
     */
    fun getFiscalInvoice(): String? {
        val next = (guardOdd + 25) % 128
        guardEven = next
        val value = fiscalInvoice
        guardOdd = (next + 101) % 128
        return value
    }

    /**
     * Returns totalCfdi only when next + 55 is odd. When that sum is even, the new guardOdd is
     * stored and then the call throws NullPointerException. Example from guardOdd 73: next = 100,
     * after = 155, guardOdd = 27, and 155 is odd, so the value comes back. Because guardOdd is
     * shared, the outcome depends on calls made earlier on any instance.
     */
    fun getTotalCfdi(): String? {
        val next = (guardOdd + 27) % 128
        guardEven = next
        val value = totalCfdi
        val after = next + 55
        guardOdd = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * An identical reference gives true and an argument of another type gives false. Otherwise the
     * fields are compared in declaration order with Kotlin ==, which is null-safe and uses
     * String.equals, and the method returns at the first mismatch. If every field matches,
     * including pairs that are both null, control reaches the final status comparison and returns
     * true. Several mismatch branches also move a guard counter before returning, so equals
     * changes the shared statics.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResponsePaymentProofInfo) {
            return false
        }
        if (rfcIssuer != other.rfcIssuer) {
            return false
        }
        if (issuerName != other.issuerName) {
            return false
        }
        if (rfcReceiver != other.rfcReceiver) {
            guardEven = (guardOdd + 61) % 128
            return false
        }
        if (receiverName != other.receiverName) {
            return false
        }
        if (fiscalInvoice != other.fiscalInvoice) {
            return false
        }
        if (issueDate != other.issueDate) {
            return false
        }
        if (certificationDate != other.certificationDate) {
            val next = guardEven + 23
            guardOdd = next % 128
            return next % 2 == 0
        }
        if (rfcPac != other.rfcPac) {
            return false
        }
        if (totalCfdi != other.totalCfdi) {
            return false
        }
        // voucherEffect is tested for equality rather than inequality. The last three fields are
        // therefore compared inside this block, and a voucherEffect mismatch falls through to the
        // return at the end of the method.
        if (voucherEffect == other.voucherEffect) {
            if (cancellationStatus != other.cancellationStatus) {
                guardOdd = (guardEven + 21) % 128
                return false
            }
            if (validationCode != other.validationCode) {
                return false
            }
            if (status == other.status) {
                return true
            }
            guardEven = (guardOdd + 7) % 128
            return false
        }
        guardEven = (guardOdd + 19) % 128
        return false
    }

    /**
     * Always returns cancellationStatus and only sets guardOdd from guardEven. For example,
     * guardEven 0 gives guardOdd = 69.
     */
    fun getCancellationStatus(): String? {
        val even = guardEven
        val value = cancellationStatus
        guardOdd = (even + 69) % 128
        return value
    }

    /**
     * Goes through dispatch with a selector of -1478529465 + 1478529466 = 1, which routes to
     * readStatus. The identity hash passed as the third argument cancels out of the selector, so
     * it has no effect on the branch.
     */
    fun getStatus(): String? {
        return dispatch(arrayOf<Any?>(this), -1478529465, 1478529466, System.identityHashCode(this)) as String?
    }

    /**
     * The selector here is -1648771691 + 1648771693 = 2, so dispatch reads voucherEffect in its
     * own inline branch rather than through a helper.
     */
    fun getVoucherEffect(): String? {
        return dispatch(arrayOf<Any?>(this), -1648771691, 1648771693, System.identityHashCode(this)) as String?
    }

    /**
     * Always returns certificationDate. With guardEven 0, guardOdd becomes 13.
     */
    fun getCertificationDate(): String? {
        val even = guardEven
        val value = certificationDate
        guardOdd = (even + 13) % 128
        return value
    }

    /**
     * Both branches read rfcPac. With guardEven 0 the sum is 77, which is odd, so the else branch
     * returns the value and guardOdd becomes 77. On an even sum the first branch raises
     * ArithmeticException at its division by zero before it can return.
     */
    fun getRfcPac(): String? {
        val next = guardEven + 77
        guardOdd = next % 128
        val value: String?
        if (next % 2 == 0) {
            value = rfcPac
            36 / 0
        } else {
            value = rfcPac
        }
        return value
    }

    /**
     * Combines the thirteen field hashes with the usual multiply-by-31 scheme in declaration
     * order, using 0 for a null field, so instances that are equal under equals get the same hash.
     * Int arithmetic wraps silently on overflow. Example: with every field null except status =
     * "a", result stays 0 through every step and the method returns "a".hashCode(), which is 97.
     */
    override fun hashCode(): Int {
        val next = guardEven + 77
        guardOdd = next % 128
        val parity = next % 2
        val absent = 0
        val rfcIssuerHash: Int
        // With guardEven 0, next is 77 and parity is 1, so the else-if chain below computes
        // rfcIssuer's hash. The parity-0 branch raises ArithmeticException at its division before
        // that.
        if (parity == 0) {
            val value = rfcIssuer
            54 / 0
            rfcIssuerHash = if (value != null) rfcIssuer.hashCode() else 0
        } else if (rfcIssuer != null) {
            rfcIssuerHash = rfcIssuer.hashCode()
        } else {
            rfcIssuerHash = 0
        }
        var result = rfcIssuerHash * 31
        result = (result + (issuerName?.hashCode() ?: 0)) * 31
        result = (result + (rfcReceiver?.hashCode() ?: 0)) * 31
        result = (result + (receiverName?.hashCode() ?: 0)) * 31
        val fiscalInvoiceHash: Int
        // In this branch and the later explicit null checks, a null field also moves guardEven. A
        // non-null field leaves the counters untouched.
        if (fiscalInvoice == null) {
            guardEven = (guardOdd + 123) % 128
            fiscalInvoiceHash = 0
        } else {
            fiscalInvoiceHash = fiscalInvoice.hashCode()
        }
        result = (result + fiscalInvoiceHash) * 31
        val issueDateHash: Int
        if (issueDate == null) {
            guardEven = (guardOdd + 123) % 128
            issueDateHash = 0
        } else {
            issueDateHash = issueDate.hashCode()
        }
        result = (result + issueDateHash) * 31
        result = (result + (certificationDate?.hashCode() ?: 0)) * 31
        result = (result + (rfcPac?.hashCode() ?: 0)) * 31
        result = (result + (totalCfdi?.hashCode() ?: 0)) * 31
        result = (result + (voucherEffect?.hashCode() ?: 0)) * 31
        val cancellationStatusHash: Int
        if (cancellationStatus == null) {
            guardEven = (guardOdd + 73) % 128
            cancellationStatusHash = 0
        } else {
            cancellationStatusHash = cancellationStatus.hashCode()
        }
        result = (result + cancellationStatusHash) * 31
        val validationCodeHash: Int
        if (validationCode == null) {
            guardEven = (guardOdd + 83) % 128
            validationCodeHash = 0
        } else {
            validationCodeHash = validationCode.hashCode()
        }
        result = (result + validationCodeHash) * 31
        return result + (status?.hashCode() ?: absent)
    }

    /**
     * Two parity checks guard the read. An odd guardOdd + 47 throws NullPointerException, and an
     * odd guardOdd + 25 ends in a division by zero. Example from guardOdd 73: 120 is even, so
     * validationCode is read; then 98 is even, so guardEven is left at 98 and the value is
     * returned.
     */
    fun getValidationCode(): String? {
        var odd = guardOdd
        val next = odd + 47
        guardEven = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = validationCode
        odd += 25
        guardEven = odd % 128
        if (odd % 2 != 0) {
            56 / 0
        }
        return value
    }

    /**
     * Builds label-value pairs for all thirteen fields in declaration order and ends with a
     * closing label. StringBuilder appends a null value as the text null. Each label is decoded
     * just before it is used, by decryptChars for seven fields and by decryptTable for six fields
     * and the closing label, and is then interned.
     */
    override fun toString(): String {
        // 418 is only the initial capacity; longer output makes the builder grow.
        val builder = StringBuilder(418)

        // The sign expression maps the elapsed CPU time to -1, 0 or 1. Any positive CPU time
        // therefore gives rfcIssuerShift = 1790608525.
        val cpuTime = Process.getElapsedCpuTime()
        val rfcIssuerShift = 1790608526 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
        val rfcIssuerZero = PointF.length(0.0f, 0.0f)
        val rfcIssuerMask = (if (rfcIssuerZero > 0.0f) 1 else if (rfcIssuerZero == 0.0f) 0 else -1).toChar()
        val rfcIssuerLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", rfcIssuerShift, rfcIssuerMask, "", "", rfcIssuerLabel)
        // Each decoder writes its string into slot 0 of a one-element array. The cast to String
        // assumes the decoder has filled that slot.
        builder.append((rfcIssuerLabel[0] as String).intern()).append(rfcIssuer)

        val issuerNameStart = TextUtils.getTrimmedLength("") - 102
        val issuerNameKey = (-98 - TextUtils.indexOf("", '0', 0, 0)).toByte()
        // Any timeout below 65536 ms shifts right by 16 to 0, which leaves the seed at
        // -1617165248. The same shr 16 pattern appears for the other ViewConfiguration values
        // below.
        val issuerNameSeed = -1617165248 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val issuerNameShift = (Color.argb(0, 0, 0, 0) - 111).toShort()
        val issuerNameOffset = MotionEvent.axisFromString("") + 750732926
        val issuerNameLabel = arrayOfNulls<Any>(1)
        decryptTable(issuerNameStart, issuerNameKey, issuerNameSeed, issuerNameShift, issuerNameOffset, issuerNameLabel)
        builder.append((issuerNameLabel[0] as String).intern()).append(issuerName)

        val rfcReceiverStart = (ViewConfiguration.getTapTimeout() shr 16) - 102
        val rfcReceiverKey = (-35 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
        val rfcReceiverSeed = (Process.myTid() shr 22) - 1617165248
        val rfcReceiverShift = (TextUtils.indexOf("", '0', 0, 0) - 37).toShort()
        val rfcReceiverOffset = Drawable.resolveOpacity(0, 0) + 750732938
        val rfcReceiverLabel = arrayOfNulls<Any>(1)
        decryptTable(rfcReceiverStart, rfcReceiverKey, rfcReceiverSeed, rfcReceiverShift, rfcReceiverOffset, rfcReceiverLabel)
        builder.append((rfcReceiverLabel[0] as String).intern()).append(rfcReceiver)

        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val receiverNameShift = 1118828374 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
        val receiverNameMask = ((Process.myTid() shr 22) + 36755).toChar()
        val receiverNameLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", receiverNameShift, receiverNameMask, "", "", receiverNameLabel)
        builder.append((receiverNameLabel[0] as String).intern()).append(receiverName)

        // Thread time is compared against -1 rather than 0. Any non-negative thread time therefore
        // gives sign 1 and fiscalInvoiceStart = -101 - 1 = -102.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val fiscalInvoiceStart = -101 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val fiscalInvoiceKey = (-78 - Gravity.getAbsoluteGravity(0, 0)).toByte()
        val fiscalInvoiceZero = PointF.length(0.0f, 0.0f)
        val fiscalInvoiceSeed = -1617165248 - (if (fiscalInvoiceZero > 0.0f) 1 else if (fiscalInvoiceZero == 0.0f) 0 else -1)
        val fiscalInvoiceShift = (-84 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort()
        val fiscalInvoiceOffset = Color.green(0) + 750732952
        val fiscalInvoiceLabel = arrayOfNulls<Any>(1)
        decryptTable(fiscalInvoiceStart, fiscalInvoiceKey, fiscalInvoiceSeed, fiscalInvoiceShift, fiscalInvoiceOffset, fiscalInvoiceLabel)
        builder.append((fiscalInvoiceLabel[0] as String).intern()).append(fiscalInvoice)

        val packedGroup = ExpandableListView.getPackedPositionGroup(0L)
        val issueDateMask = TextUtils.indexOf("", "", 0, 0).toChar()
        val issueDateLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", packedGroup, issueDateMask, "", "", issueDateLabel)
        builder.append((issueDateLabel[0] as String).intern()).append(issueDate)

        val certificationDateShift = TextUtils.indexOf("", "", 0, 0)
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val certificationDateMask = ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1).toChar()
        val certificationDateLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", certificationDateShift, certificationDateMask, "", "", certificationDateLabel)
        builder.append((certificationDateLabel[0] as String).intern()).append(certificationDate)

        val rfcPacCpuTime = Process.getElapsedCpuTime()
        val rfcPacShift = 1811493343 - (if (rfcPacCpuTime < 0L) -1 else if (rfcPacCpuTime == 0L) 0 else 1)
        val rfcPacMask = Color.blue(0).toChar()
        val rfcPacLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", rfcPacShift, rfcPacMask, "", "", rfcPacLabel)
        builder.append((rfcPacLabel[0] as String).intern()).append(rfcPac)

        val totalCfdiStart = Color.green(0) - 102
        val totalCfdiKey = (94 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
        val totalCfdiSeed = TextUtils.indexOf("", "") - 1617165248
        val packedForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val totalCfdiShift = ((if (packedForGroup < 0L) -1 else if (packedForGroup == 0L) 0 else 1) + 72).toShort()
        val totalCfdiOffset = 750732967 - TextUtils.lastIndexOf("", '0')
        val totalCfdiLabel = arrayOfNulls<Any>(1)
        decryptTable(totalCfdiStart, totalCfdiKey, totalCfdiSeed, totalCfdiShift, totalCfdiOffset, totalCfdiLabel)
        builder.append((totalCfdiLabel[0] as String).intern()).append(totalCfdi)

        val voucherEffectStart = ExpandableListView.getPackedPositionType(0L) - 102
        val voucherEffectKey = (-64 - KeyEvent.keyCodeFromString("")).toByte()
        val voucherEffectSeed = -1617165248 - (ViewConfiguration.getTapTimeout() shr 16)
        val voucherEffectShift = (View.getDefaultSize(0, 0) + 99).toShort()
        val voucherEffectOffset = 750732980 + (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val voucherEffectLabel = arrayOfNulls<Any>(1)
        decryptTable(voucherEffectStart, voucherEffectKey, voucherEffectSeed, voucherEffectShift, voucherEffectOffset, voucherEffectLabel)
        builder.append((voucherEffectLabel[0] as String).intern()).append(voucherEffect)

        val cancellationStatusShift = 1727616159 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val cancellationStatusZero = PointF.length(0.0f, 0.0f)
        val cancellationStatusMask = (if (cancellationStatusZero > 0.0f) 1 else if (cancellationStatusZero == 0.0f) 0 else -1).toChar()
        val cancellationStatusLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", cancellationStatusShift, cancellationStatusMask, "", "", cancellationStatusLabel)
        builder.append((cancellationStatusLabel[0] as String).intern()).append(cancellationStatus)

        // Elapsed realtime is positive once the device is running, which gives sign 1 and
        // validationCodeShift = 1120019190.
        val realtime = SystemClock.elapsedRealtime()
        val validationCodeShift = 1120019191 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
        val validationCodeMask = (Color.rgb(0, 0, 0) + 16778167).toChar()
        val validationCodeLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", validationCodeShift, validationCodeMask, "", "", validationCodeLabel)
        builder.append((validationCodeLabel[0] as String).intern()).append(validationCode)

        val statusStart = AndroidCharacter.getMirror('0').code - 150
        val statusKey = (93 - AndroidCharacter.getMirror('0').code).toByte()
        val statusSeed = TextUtils.getOffsetBefore("", 0) - 1617165248
        val statusShift = (Color.red(0) + 79).toShort()
        val statusOffset = 750732996 - (ViewConfiguration.getTapTimeout() shr 16)
        val statusLabel = arrayOfNulls<Any>(1)
        decryptTable(statusStart, statusKey, statusSeed, statusShift, statusOffset, statusLabel)
        builder.append((statusLabel[0] as String).intern()).append(status)

        // The closing label follows the status value, so the text ends with it rather than with a
        // field value.
        val closingCpuTime = Process.getElapsedCpuTime()
        val closingStart = -101 - (if (closingCpuTime < 0L) -1 else if (closingCpuTime == 0L) 0 else 1)
        val closingKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 91).toByte()
        val closingSeed = -1617165250 + KeyEvent.getModifierMetaStateMask().toByte()
        val closingShift = (TextUtils.indexOf("", '0', 0, 0) - 56).toShort()
        val closingOffset = 750733005 - TextUtils.indexOf("", "", 0)
        val closingLabel = arrayOfNulls<Any>(1)
        decryptTable(closingStart, closingKey, closingSeed, closingShift, closingOffset, closingLabel)
        val text = builder.append((closingLabel[0] as String).intern()).toString()
        // guardOdd is set from guardEven in the same way the static initializer does at its end.
        // Example: guardEven 0 gives 73.
        guardOdd = (guardEven + 73) % 128
        return text
    }

    /**
     * Returns issueDate when guardEven + 45 is odd. With guardEven 0 that sum is 45, so guardOdd
     * becomes 45 and the value is returned. On an even sum the method raises ArithmeticException
     * at the division instead.
     */
    fun getIssueDate(): String? {
        val even = guardEven
        val value = issueDate
        val next = even + 45
        guardOdd = next % 128
        if (next % 2 == 0) {
            26 / 0
        }
        return value
    }

    /**
     * Two checks guard the read. An odd guardOdd + 91 throws NullPointerException, and an even
     * total after adding 107 ends in a division by zero. Example from guardOdd 73: 164 is even, so
     * guardEven becomes 36; then 36 + 107 = 143, guardOdd becomes 15, and since 143 is odd
     * rfcReceiver is returned.
     */
    fun getRfcReceiver(): String? {
        val next = guardOdd + 91
        var reduced = next % 128
        guardEven = reduced
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = rfcReceiver
        reduced += 107
        guardOdd = reduced % 128
        if (reduced % 2 == 0) {
            47 / 0
        }
        return value
    }

    /**
     * The selector is -1114451104 + 1114451104 = 0, which is neither 1 nor 2, so dispatch falls
     * through to readRfcIssuer.
     */
    fun getRfcIssuer(): String? {
        return dispatch(arrayOf<Any?>(this), -1114451104, 1114451104, System.identityHashCode(this)) as String?
    }

    /**
     * Returns receiverName only when guardOdd + 77 is even; an odd sum throws
     * NullPointerException. From guardOdd 73 the sum is 150, so guardEven becomes 22 and the field
     * is returned.
     */
    fun getReceiverName(): String? {
        val next = guardOdd + 77
        guardEven = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return receiverName
    }

    /**
     * With guardEven 0, the sum 49 is odd, so guardOdd becomes 49 and issuerName is returned. An
     * even sum throws NullPointerException.
     */
    fun getIssuerName(): String? {
        val even = guardEven
        val value = issuerName
        val next = even + 49
        guardOdd = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * State shared by all instances: key material for the four decoders and the parity counters.
     * Nothing here is per instance, so calls on one object change the branches that later calls on
     * another object take.
     */
    companion object {
        /**
         * XORed into table bytes and shorts and into the table offsets and keys. When the result
         * is narrowed to Int, Short or Byte, only the low 32, 16 or 8 bits of the mask survive.
         */
        private const val TABLE_MASK = 0x8c09094e0b97869L

        // 0xa7e7a9e6dee6e449 as a signed long
        private const val CHAR_MASK = -0x5818561921191bb7L

        /**
         * Step bytes that methodName adds cumulatively after the first name byte. decryptTable
         * dereferences it with !!, so initNameBytes has to set it before any decryptTable call.
         */
        private var nameBytes: ByteArray? = null
        private var nameBytesSeed = 0
        /**
         * Short-valued table that decryptTable reads when byteTable is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * tableKey, tableSeed, byteTable and tableOffset feed decryptTable. longKey, intKey and
         * charKey are XORed into every char produced by decryptChars. initKeys assigns all of
         * them.
         */
        private var tableKey = 0
        private var charKey = '\u0000'
        private var longKey = 0L
        private var tableSeed = 0
        private var byteTable: ByteArray? = null
        private var intKey = 0
        private var tableOffset = 0

        // Control-flow counters read by the guard checks.
        private var cipherEven = 0
        /**
         * cipherEven is only read after the static initializer; cipherOdd is written by
         * decryptChars and decryptTable.
         */
        private var cipherOdd = 0
        /**
         * Read and written by the getters, equals, hashCode, toString and the dispatch helpers. A
         * getter's parity branch therefore reflects the whole history of those calls.
         */
        private var guardEven = 0
        private var guardOdd = 0

        /**
         * keyNameBytes, keyChars and the keyTable fields mirror the label-side statics, for the
         * decoders that produce JSON keys.
         */
        private var keyNameBytes: ByteArray? = null
        private var keyNameBytesSeed = 0
        private val keyShortTable: ShortArray? = null
        /**
         * Advanced by decryptKey and decryptKeyTable; nothing else touches them.
         */
        private var keyCipherEven = 0
        private var keyCipherOdd = 0
        /**
         * parserEven is assigned only here and in the static initializer; fromResponseBody only
         * writes parserOdd.
         */
        private var parserEven = 0
        private var parserOdd = 0
        private var keyChars: CharArray? = null
        private var keyCharShift = 0
        /**
         * These flags choose decryptKey's input form; the choice does not depend on which argument
         * is non-null. The initializer sets both to true, so the byte source path is taken.
         */
        private var useCharSource = false
        private var useByteSource = false
        private var keyTableOffset = 0
        private var keyTableKey = 0
        private var keyTableSeed = 0
        private var keyByteTable: ByteArray? = null

        /**
         * Property initializers run first and this block then overwrites them, so the values below
         * are the ones that hold. Name bytes are set before the counters and keys so that later
         * reflection lookups can build method names. Afterwards guardEven is 0 and guardOdd is 73,
         * the starting state used in the getter examples.
         */
        init {
            initNameBytes()
            cipherEven = 0
            cipherOdd = 1
            guardEven = 0
            guardOdd = 1
            initKeys()
            guardOdd = (guardEven + 73) % 128

            // The key-side setup is independent of the label-side setup above but follows the same
            // order: name bytes first, then counters, then the key table values.
            initKeyNameBytes()
            keyCipherEven = 0
            keyCipherOdd = 1
            parserEven = 0
            parserOdd = 1
            keyChars = charArrayOf()
            keyCharShift = 1317680197
            useCharSource = true
            useByteSource = true
            keyTableOffset = 277733508
            keyTableKey = -524715926
            keyTableSeed = 1005102482
            keyByteTable = byteArrayOf()
        }

        /** Routes a field read; the selector evaluates to first + second. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The mixed terms reduce algebraically to first + second, so third drops out
            // completely. Any identity hash leads to the same branch.
            val notSecond = second.inv()
            val mask = (notSecond or third).inv()
            val selector = first * -244 + second * 246 +
                ((third.inv() or notSecond).inv() or (notSecond or first).inv()) * -245 +
                mask * -245 + (first or mask) * 245
            val result: Any?
            if (selector != 1) {
                if (selector != 2) {
                    result = readRfcIssuer(args)
                } else {
                    val info = args[0] as ResponsePaymentProofInfo
                    val next = (guardOdd + 5) % 128
                    guardEven = next
                    result = info.voucherEffect
                    guardOdd = (next + 27) % 128
                }
            } else {
                result = readStatus(args)
            }
            return result
        }

        /**
         * The first parity check throws NullPointerException when guardEven + 99 is even; the
         * second ends in a division by zero when guardEven + 3 is even. Example from guardEven 0:
         * 99 and 3 are both odd, so status is returned and guardOdd ends at 3.
         */
        private fun readStatus(args: Array<Any?>): Any? {
            val info = args[0] as ResponsePaymentProofInfo
            var even = guardEven
            val next = even + 99
            guardOdd = next % 128
            val parity = next % 2
            val value = info.status
            if (parity == 0) {
                throw NullPointerException()
            }
            even += 3
            guardOdd = even % 128
            if (even % 2 == 0) {
                29 / 0
            }
            return value
        }

        /**
         * Has a single parity check. With guardEven 0 the sum is 69, which is odd, so rfcIssuer is
         * returned and guardOdd ends at 101.
         */
        private fun readRfcIssuer(args: Array<Any?>): Any? {
            val info = args[0] as ResponsePaymentProofInfo
            var even = guardEven
            val next = even + 69
            guardOdd = next % 128
            val parity = next % 2
            val value = info.rfcIssuer
            if (parity == 0) {
                throw NullPointerException()
            }
            even += 101
            guardOdd = even % 128
            return value
        }

        /** Decodes a label with the char-key cipher; its steps are resolved by reflection. */
        private fun decryptChars(seedText: String?, shift: Int, mask: Char, keyText: String?, cipherText: String?, out: Array<Any?>) {
            // seedText, keyText and cipherText must be non-null, or the !! conversions below throw
            // NullPointerException. The key needs at least one char, the seed at least three, and
            // any non-empty cipher needs a key of at least four chars, because keyCopy is indexed
            // by cursor.index % 4.
            cipherOdd = (cipherEven + 117) % 128
            val cipher = cipherText?.toCharArray()
            val key = keyText?.toCharArray()
            val seed = seedText?.toCharArray()
            val cursor = CipherCursor()
            val keyLength = key!!.size
            val keyCopy = CharArray(keyLength)
            val seedLength = seed!!.size
            val seedCopy = CharArray(seedLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            // Only the first key char and the third seed char take in the caller's mask and shift.
            // Two calls that differ only in those arguments therefore start from different states
            // over the same cipher.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            seedCopy[2] = (seedCopy[2].code + shift).toChar()
            val length = cipher!!.size
            val result = CharArray(length)
            cursor.index = 0
            cipherOdd = (cipherEven + 109) % 128
            // Produces one output char per cipher char. Each of the four helper methods is looked
            // up once, stored in methodCache under a fixed integer key and reused afterwards. Two
            // of them return the key and seed indices used in this iteration, so those indices
            // have to fall inside the copied arrays.
            while (cursor.index < length) {
                val keyIndex = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-741942535]
                    if (method == null) {
                        val zero = PointF.length(0.0f, 0.0f)
                        val type = CommonConfigBuilder.resolveClass(45 - (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1),
                            (KeyEvent.getDeadChar(0, 0) + 4878).toChar(), Color.blue(0) + 3304) as Class<*>
                        val nameStart = 0
                        method = type.getMethod(methodName(nameStart, nameStart or 9, nameStart.toByte()), Any::class.java)
                        methodCache[-741942535] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause hands the helper's own exception to the caller, and
                    // falls back to the wrapper when there is no cause.
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-926250207]
                    if (method == null) {
                        val start = (ViewConfiguration.getWindowTouchSlop() shr 8) + 79
                        val marker = (Drawable.resolveOpacity(0, 0) + 12796).toChar()
                        val uptime = SystemClock.uptimeMillis()
                        val type = CommonConfigBuilder.resolveClass(start, marker,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 875) as Class<*>
                        val nameStart = 0
                        method = type.getMethod(methodName(nameStart, nameStart or 0xa, nameStart.toByte()), Any::class.java)
                        methodCache[-926250207] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is scaled before it is handed to the helper. The largest char,
                // 65535, times 32718 is 2144174130, which still fits in an Int.
                val scaled = keyCopy[cursor.index % 4].code * 32718
                val seedChar = seedCopy[keyIndex]
                // The result of this helper is discarded. The code later reads cursor.value, so
                // this call has to come before that read.
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-1287371856]
                    if (method == null) {
                        val start = TextUtils.getOffsetAfter("", 0) + 77
                        val zero = PointF.length(0.0f, 0.0f)
                        val type = CommonConfigBuilder.resolveClass(start,
                            (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1).toChar(),
                            3798 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        method = type.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        methodCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, cursor, scaled, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses seedIndex into the key but keyIndex into the seed, the opposite pairing
                // from the call before.
                val scaledNext = keyCopy[seedIndex].code * 32718
                val seedNext = seedCopy[keyIndex]
                val mixed = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-1881309358]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.resolveClass(36 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            3468 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                        val nameStart = 0
                        val nameBase = nameStart + 5
                        val name = methodName(nameStart, nameBase, (nameBase - 5).toByte())
                        method = type.getMethod(name, Int::class.java, Int::class.java)
                        methodCache[-1881309358] = method
                    }
                    (method as Method).invoke(null, scaledNext, seedNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed slot takes the mixed char and the key slot takes cursor.value, both at
                // seedIndex. Each iteration therefore changes the state that the next one reads.
                seedCopy[seedIndex] = mixed
                keyCopy[seedIndex] = cursor.value
                val keyChar = keyCopy[seedIndex]
                val index = cursor.index
                // The output char is the updated key char XOR the cipher char, XORed further with
                // longKey, intKey and charKey, each first unmasked with CHAR_MASK. The Int and
                // Char conversions keep only the low 32 and 16 bits of the intKey and charKey
                // terms, and the final toChar keeps the low 16 bits of the whole.
                result[index] = ((keyChar.code xor cipher[index].code).toLong()
                    xor (longKey xor CHAR_MASK)
                    xor (intKey.toLong() xor CHAR_MASK).toInt().toLong()
                    xor (charKey.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.index = index + 1
            }
            // An empty cipher leaves the loop without running and yields an empty string.
            out[0] = String(result)
        }

        /** Decodes a label from the byte or short table; its steps are resolved by reflection. */
        private fun decryptTable(start: Int, xorKey: Byte, seed: Int, shift: Short, offset: Int, out: Array<Any?>) {
            val state = TableCipherState()
            val builder = StringBuilder()
            // A helper applied to start and tableKey gives the label length directly, or returns
            // -1 to say that the length has to be read from a table.
            val key = tableKey
            var length = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-1293342587]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass((ViewConfiguration.getTouchSlop() shr 8) + 39,
                        (17520 - View.MeasureSpec.getSize(0)).toChar(), Color.red(0) + 1993) as Class<*>
                    val nameStart = 0
                    val name = methodName(nameStart, nameBytes!![0].toInt(), nameStart.toByte())
                    method = type.getMethod(name, Int::class.java, Int::class.java)
                    methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, start, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable: Int
            // fromTable is 1 only for the -1 result. Besides choosing the table read, it also adds
            // one to the starting table index further down.
            if (length == -1) {
                cipherOdd = (cipherEven + 29) % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                // The table is passed byte by byte through another cached helper into a fresh
                // array, and byteTable itself is left unchanged. Both parity branches allocate the
                // same size, so the branch only affects cipherOdd.
                var table = byteTable
                if (table != null) {
                    val step = cipherEven + 25
                    cipherOdd = step % 128
                    val size: Int
                    val decoded: ByteArray
                    if (step % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        val value = table[index]
                        decoded[index] = try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(-16777137 - Color.rgb(0, 0, 0),
                                    (11005 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    View.resolveSize(0, 0) + 1579) as Class<*>
                                val nameStart = 0
                                val nameBase = nameStart
                                method = type.getMethod(methodName(nameStart, nameBase, nameBase.toByte()), Int::class.java)
                                methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val offsetKey = tableOffset
                    // The index comes from the same helper as the length, now given offset and
                    // tableOffset, and is looked up in methodCache under the same key.
                    val index = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1293342587]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CommonConfigBuilder.resolveClass(39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (17520 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1993) as Class<*>
                            val nameStart = 0
                            val name = methodName(nameStart, nameBytes!![0].toInt(), nameStart.toByte())
                            method = type.getMethod(name, Int::class.java, Int::class.java)
                            methodCache[-1293342587] = method
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length byte is unmasked, has the unmasked tableKey added, and is
                    // narrowed to a signed byte, so a length read this way is at most 127.
                    length = ((source!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (tableKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // The short-table length goes through the same steps narrowed to a Short,
                    // which caps it at 32767. The index is offset plus the unmasked tableOffset.
                    length = ((shortTable!![offset + (tableOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                        (tableKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, so out[0] receives an empty
            // string.
            if (length > 0) {
                // Reading starts near the end of the label's run in the table and moves down one
                // slot per char. Example: offset 100, length 5, fromTable 1 and an unmasked
                // tableOffset of 0 give tableIndex 100 + 5 - 2 + 0 + 1 = 104.
                state.tableIndex = offset + length - 2 + (tableOffset.toLong() xor TABLE_MASK).toInt() + fromTable
                val seedKey = tableSeed
                // The first char comes from a helper given state, seed, tableSeed and builder. The
                // code appends state.current to the StringBuilder the helper returns and then
                // takes that char as previous.
                val appended = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(32 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            TextUtils.getTrimmedLength("").toChar(), 2157 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                        val nameStart = 0
                        val name = methodName(nameStart, nameStart or 0x33, nameStart.toByte())
                        method = type.getMethod(name, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // Here the table is only unmasked with TABLE_MASK. This copy decides fromBytes,
                // while the loop below reads byteTable directly and unmasks each byte itself.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                var position: Int
                val fromBytes: Int
                if (table != null) {
                    position = 1
                    fromBytes = 1
                } else {
                    position = 1
                    fromBytes = 0
                }
                // Positions 1 through length - 1 each add one char after the first. Each char is
                // previous plus ((table value + shift), narrowed, XOR xorKey). Example: previous
                // 'A' (65), value 3, shift 2 and xorKey 1 give 65 + (5 xor 1) = 69, which is 'E'.
                // Since every char builds on the one before, a wrong value corrupts all later
                // chars.
                while (true) {
                    state.position = position
                    if (state.position >= length) {
                        break
                    }
                    var step = cipherEven
                    val probe = step + 43
                    cipherOdd = probe % 128
                    run decode@{
                        if (probe % 2 == 0) {
                            71 / 0
                            if (fromBytes != 0) {
                                val value = (byteTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toByte()
                                // The byte sum wraps through toByte, so value + shift stays within
                                // -128 to 127 before the XOR.
                                state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                                return@decode
                            }
                        } else if (fromBytes != 0) {
                            val value = (byteTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                            return@decode
                        }
                        val value = (shortTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        step += 109
                        cipherOdd = step % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Sets the decryptChars XOR keys and the decryptTable keys. It runs inside the static
         * initializer, after the counters are reset and before any decoder can run.
         */
        private fun initKeys() {
            longKey = -6347918340708178871L
            intKey = -555293623
            charKey = '\u4547'
            tableOffset = 872006122
            tableKey = -524716020
            tableSeed = -2133163131
            byteTable = byteArrayOf()
        }

        /**
         * Builds a method name of count * 4 + 1 ISO-8859-1 bytes. The first byte is 122 - base,
         * and each later byte adds the next step from nameBytes, starting at index 4 - offset * 4.
         * Every call in this class passes count 0, so the loop writes one byte, returns at once
         * and never reads nameBytes.
         */
        private fun methodName(offset: Int, base: Int, count: Byte): String {
            val last = count * 4
            var value = 122 - base
            val source = nameBytes
            var position = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            // When nameBytes is null, the first byte comes from position + last instead of from
            // base, and reading starts one slot later.
            if (source == null) {
                var next = position
                next++
                index = 0
                value = position + last
                position = next
            } else {
                index = 0
            }
            // Bytes are narrowed with toByte, so running sums wrap modulo 256.
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                index = next
                value += step
            }
        }

        /**
         * Called first in the static initializer, before any method name is built.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameBytesSeed = 237
        }

        /** Decodes a JSON key with the char table; its steps are resolved by reflection. */
        private fun decryptKey(charSource: String?, intSource: IntArray?, byteSource: String?, shift: Int, out: Array<Any?>) {
            // The byte and char forms of the input are both prepared up front. Which one is used
            // is decided by useByteSource and useCharSource, not by which argument is non-null.
            val bytes = if (byteSource != null) (byteSource as java.lang.String).getBytes("") else null
            val chars: CharArray?
            if (charSource != null) {
                keyCipherOdd = (keyCipherEven + 87) % 128
                chars = charSource.toCharArray()
            } else {
                chars = null
            }
            val cursor = IndexCursor()
            // keyChars is remapped char by char through a cached helper into a fresh array, and
            // keyChars itself is left unchanged. The loop runs zero times for an empty table.
            var table = keyChars
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                keyCipherEven = (keyCipherOdd + 47) % 128
                for (index in 0 until size) {
                    val value = table[index]
                    decoded[index] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[74796453]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(Color.rgb(0, 0, 0) + 16777257,
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 3611) as Class<*>
                            val nameStart = 0
                            method = type.getMethod(keyMethodName(nameStart.toShort(), nameStart or 0x35, nameStart), Int::class.java)
                            methodCache[74796453] = method
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // charShift is derived once per call from keyCharShift by another helper and is
            // subtracted from every looked-up char.
            val shiftKey = keyCharShift
            val charShift = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[1504177578]
                if (method == null) {
                    val start = TextUtils.indexOf("", '0') + 68
                    val uptime = SystemClock.uptimeMillis()
                    val type = CommonConfigBuilder.resolveClass(start,
                        (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                        Color.blue(0) + 1926) as Class<*>
                    val nameStart = 0
                    method = type.getMethod(keyMethodName(nameStart.toShort(), nameStart or 0x34, nameStart), Int::class.java)
                    methodCache[1504177578] = method
                }
                (method as Method).invoke(null, shiftKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With useByteSource set, as the static initializer leaves it, this path runs and
            // either returns or throws. The int and char paths below are reached only when that
            // flag is false.
            if (useByteSource) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                keyCipherOdd = (keyCipherEven + 51) % 128
                while (true) {
                    val index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        out[0] = String(result)
                        return
                    }
                    // Input is read back to front: output index i uses input byte length - 1 - i,
                    // plus shift, as its index into the remapped table. Example: with length 3,
                    // index 0 reads bytes[2].
                    last--
                    result[index] = (table!![bytes[last - index] + shift].code - charShift).toChar()
                    // This path never increments cursor.index itself. The loop moves forward only
                    // through the helper called with cursor, so whether the loop ends depends on
                    // that helper.
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(View.resolveSize(0, 0) + 34,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 2646) as Class<*>
                            val nameStart = 0
                            method = type.getMethod(keyMethodName(nameStart.toShort(), nameStart or 0x36, nameStart), Any::class.java, Any::class.java)
                            methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The int source path advances cursor.index itself. Each entry, read in reverse and
            // minus shift, indexes the table.
            if (!useCharSource) {
                cursor.length = intSource!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        break
                    }
                    last--
                    result[index] = (table!![intSource[last - index] - shift].code - charShift).toChar()
                    index++
                    cursor.index = index
                }
                out[0] = String(result)
                return
            }
            // Char source path. keyCipherOdd stays constant inside this loop, so the parity below
            // picks the same lookup formula for every char of one call.
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                var last = cursor.length
                if (index >= last) {
                    out[0] = String(result)
                    return
                }
                // The even branch matches the other paths: it reads the input in reverse,
                // subtracts shift, looks up the table and subtracts charShift.
                val step = keyCipherOdd + 55
                keyCipherEven = step % 128
                if (step % 2 != 0) {
                    last--
                    result[index] = (table!![chars[last shl index].code shr shift].code shl charShift).toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 34,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2646) as Class<*>
                            val nameStart = 0
                            method = type.getMethod(keyMethodName(nameStart.toShort(), nameStart or 0x36, nameStart), Any::class.java, Any::class.java)
                            methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    last--
                    result[index] = (table!![chars[last - index].code - shift].code - charShift).toChar()
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 34,
                                (Process.myPid() shr 22).toChar(),
                                TextUtils.indexOf("", "", 0) + 2646) as Class<*>
                            val nameStart = 0
                            method = type.getMethod(keyMethodName(nameStart.toShort(), nameStart or 0x36, nameStart), Any::class.java, Any::class.java)
                            methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /** Decodes a JSON key from the byte or short table; its steps are resolved by reflection. */
        private fun decryptKeyTable(start: Int, xorKey: Byte, seed: Int, shift: Short, offset: Int, out: Array<Any?>) {
            // Follows decryptTable step for step but uses the keyTable statics and the keyCipher
            // counters.
            val state = TableCipherState()
            val builder = StringBuilder()
            val key = keyTableKey
            var length = try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-1293342587]
                if (method == null) {
                    val first = 39 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val uptime = SystemClock.uptimeMillis()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = CommonConfigBuilder.resolveClass(first,
                        (17521 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1993) as Class<*>
                    val nameStart = 0
                    val nameBase = nameStart
                    val name = keyMethodName(nameStart.toShort(), nameBase, nameBase)
                    method = type.getMethod(name, Int::class.java, Int::class.java)
                    methodCache[-1293342587] = method
                }
                (method as Method).invoke(null, start, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val direct: Int
            // Here the -1 result sets direct to 0, the reverse of fromTable in decryptTable.
            // direct 0 means the length is read from a table and later adds one to the start
            // index.
            if (length == -1) {
                direct = 0
            } else {
                direct = 1
            }
            if (direct == 0) {
                // On the table path an odd keyCipherOdd + 11 throws NullPointerException. Example:
                // with keyCipherOdd 1, as the static initializer sets it, the sum is 12, so the
                // code continues and keyCipherEven becomes 12.
                val step = keyCipherOdd + 11
                keyCipherEven = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                var table = keyByteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        // The counter is updated once per table entry, so a longer table moves
                        // keyCipherOdd further.
                        keyCipherOdd = (keyCipherEven + 99) % 128
                        val value = table[index]
                        decoded[index] = try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass((ViewConfiguration.getEdgeSlop() shr 16) + 79,
                                    (11004 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    1578 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                                val nameStart = 0
                                method = type.getMethod(keyMethodName(nameStart.toShort(), nameStart or 0x37, nameStart), Int::class.java)
                                methodCache[-987807742] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = keyByteTable
                    val offsetKey = keyTableOffset
                    val index = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1293342587]
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0) + 39
                            val marker = (Process.getGidForName("") + 17521).toChar()
                            val uptime = SystemClock.uptimeMillis()
                            val type = CommonConfigBuilder.resolveClass(first, marker,
                                1994 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)) as Class<*>
                            val nameStart = 0
                            val nameBase = nameStart
                            val name = keyMethodName(nameStart.toShort(), nameBase, nameBase)
                            method = type.getMethod(name, Int::class.java, Int::class.java)
                            methodCache[-1293342587] = method
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same scheme as in decryptTable: the unmasked byte plus the unmasked
                    // keyTableKey, narrowed to a signed byte, so the length is at most 127.
                    length = ((source!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (keyTableKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((keyShortTable!![offset + (keyTableOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                        (keyTableKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves builder empty, so out[0] receives an empty string.
            if (length > 0) {
                // Only the parity of keyCipherEven + 11 picks the start-index formula. The odd
                // branch matches decryptTable's offset + length - 2 plus the unmasked
                // keyTableOffset, and extra adds one on the table path.
                val step = keyCipherEven + 11
                keyCipherOdd = step % 128
                val base: Int
                val extra: Int
                if (step % 2 == 0) {
                    base = (offset + length + 2) shr (keyTableOffset - 630662916931680361L).toInt()
                    extra = if (direct != 0) 0 else 1
                } else {
                    base = offset + length - 2 + (keyTableOffset.toLong() xor TABLE_MASK).toInt()
                    extra = if (direct != 0) 0 else 1
                }
                state.tableIndex = base + extra
                val seedKey = keyTableSeed
                val appended = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[1823500468]
                    if (method == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 32
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(first,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2157) as Class<*>
                        // This name is not built from a literal count. count is keyNameBytes' size
                        // narrowed to a byte minus 4, and keyMethodName makes 1 - 4 * count bytes
                        // from it.
                        val nameBase = keyNameBytes!!.size.toByte()
                        val name = keyMethodName(0.toShort(), nameBase.toInt(), (nameBase - 4).toByte().toInt())
                        method = type.getMethod(name, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        methodCache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = keyByteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                var position: Int
                val fromBytes: Int
                if (table != null) {
                    position = 1
                    fromBytes = 1
                } else {
                    fromBytes = 0
                    position = 1
                }
                // Same relative decoding as decryptTable without the parity branch. fromBytes
                // alone decides between keyByteTable and keyShortTable, and the index moves down
                // one slot per char.
                while (true) {
                    state.position = position
                    if (state.position >= length) {
                        break
                    }
                    if (fromBytes != 0) {
                        val value = (keyByteTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (keyShortTable!![state.tableIndex--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        keyCipherEven = (keyCipherOdd + 99) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    position = state.position + 1
                }
            }
            // Reached on both the empty and the decoded path, so out[0] is always written unless
            // an exception escapes first.
            out[0] = builder.toString()
        }

        /**
         * Parses the whole body as a single JSON object and reads the thirteen fields in
         * constructor order. Each field is looked up under a key decoded just before the lookup:
         * four keys come from decryptKey and nine from decryptKeyTable. body.string() reads the
         * body to its end, so the ResponseBody cannot be read again afterwards. Malformed JSON
         * makes the JSONObject constructor throw JSONException.
         */
        @JvmStatic
        fun fromResponseBody(body: ResponseBody): ResponsePaymentProofInfo {
            val text = body.string()
            // optString returns an empty string for a missing key and the text null for a JSON
            // null, so none of the values passed to the constructor is null.
            val json = JSONObject(text)

            // The four decryptKey lookups differ only in this shift argument; their other inputs
            // are the same literals each time.
            val rfcIssuerShift = 126 - TextUtils.lastIndexOf("", '0', 0, 0)
            val rfcIssuerKey = arrayOfNulls<Any>(1)
            decryptKey(null, null, "", rfcIssuerShift, rfcIssuerKey)
            val rfcIssuer = json.optString((rfcIssuerKey[0] as String).intern())

            val issuerNameStart = TextUtils.getCapsMode("", 0, 0) + 7
            val issuerNameXor = ((ViewConfiguration.getTouchSlop() shr 8) + 49).toByte()
            val issuerNameSeed = 615391853 - Process.getGidForName("")
            val issuerNameShift = (ImageFormat.getBitsPerPixel(0) + 64).toShort()
            val issuerNameUptime = SystemClock.uptimeMillis()
            // Any positive uptime gives sign 1, so the offset is 264988435.
            val issuerNameOffset = 264988436 - (if (issuerNameUptime < 0L) -1 else if (issuerNameUptime == 0L) 0 else 1)
            val issuerNameKey = arrayOfNulls<Any>(1)
            decryptKeyTable(issuerNameStart, issuerNameXor, issuerNameSeed, issuerNameShift, issuerNameOffset, issuerNameKey)
            val issuerName = json.optString((issuerNameKey[0] as String).intern())

            val rfcReceiverStart = 8 - Color.blue(0)
            val rfcReceiverXor = (View.MeasureSpec.getSize(0) + 76).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val rfcReceiverSeed = 615391862 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val rfcReceiverShift = ((Process.myPid() shr 22) + 73).toShort()
            // getThreadPriority returns a nice value from -20 to 19. Adding 20 gives 0 to 39,
            // which shr 6 maps to 0, so the offset stays 264988444.
            val rfcReceiverOffset = 264988444 - ((Process.getThreadPriority(0) + 20) shr 6)
            val rfcReceiverKey = arrayOfNulls<Any>(1)
            decryptKeyTable(rfcReceiverStart, rfcReceiverXor, rfcReceiverSeed, rfcReceiverShift, rfcReceiverOffset, rfcReceiverKey)
            val rfcReceiver = json.optString((rfcReceiverKey[0] as String).intern())

            val receiverNameStart = ExpandableListView.getPackedPositionType(0L) + 9
            val receiverNameXor = (104 - ExpandableListView.getPackedPositionType(0L)).toByte()
            val receiverNameSeed = 615391863 - View.MeasureSpec.getMode(0)
            val receiverNameShift = (-65 - Color.blue(0)).toShort()
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val receiverNameOffset = (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 264988455
            val receiverNameKey = arrayOfNulls<Any>(1)
            decryptKeyTable(receiverNameStart, receiverNameXor, receiverNameSeed, receiverNameShift, receiverNameOffset, receiverNameKey)
            val receiverName = json.optString((receiverNameKey[0] as String).intern())

            val fiscalInvoiceStart = 10 - (ViewConfiguration.getTapTimeout() shr 16)
            val fiscalInvoiceXor = (19 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val fiscalInvoiceSeed = (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 615391850
            val fiscalInvoiceShift = (-11 - TextUtils.getCapsMode("", 0, 0)).toShort()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // As in toString, thread time is compared against -1, so any non-negative value gives
            // sign 1 and an offset of 264988465.
            val fiscalInvoiceOffset = 264988466 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val fiscalInvoiceKey = arrayOfNulls<Any>(1)
            decryptKeyTable(fiscalInvoiceStart, fiscalInvoiceXor, fiscalInvoiceSeed, fiscalInvoiceShift, fiscalInvoiceOffset, fiscalInvoiceKey)
            val fiscalInvoice = json.optString((fiscalInvoiceKey[0] as String).intern())

            val issueDateShift = (Process.myTid() shr 22) + 127
            val issueDateKey = arrayOfNulls<Any>(1)
            decryptKey(null, null, "", issueDateShift, issueDateKey)
            val issueDate = json.optString((issueDateKey[0] as String).intern())

            val certificationDateShift = View.resolveSize(0, 0) + 127
            val certificationDateKey = arrayOfNulls<Any>(1)
            decryptKey(null, null, "", certificationDateShift, certificationDateKey)
            val certificationDate = json.optString((certificationDateKey[0] as String).intern())

            val rfcPacStart = 3 - Color.blue(0)
            val rfcPacXor = (-34 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val rfcPacSeed = ExpandableListView.getPackedPositionGroup(0L) + 615391863
            val rfcPacShift = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 117).toShort()
            val rfcPacOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 264988477
            val rfcPacKey = arrayOfNulls<Any>(1)
            decryptKeyTable(rfcPacStart, rfcPacXor, rfcPacSeed, rfcPacShift, rfcPacOffset, rfcPacKey)
            val rfcPac = json.optString((rfcPacKey[0] as String).intern())

            val totalCfdiStart = 6 - KeyEvent.getDeadChar(0, 0)
            val totalCfdiXor = (Color.argb(0, 0, 0, 0) + 39).toByte()
            val totalCfdiSeed = 615391864 - TextUtils.indexOf("", '0')
            val totalCfdiShift = ((Process.myPid() shr 22) + 116).toShort()
            val totalCfdiOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 264988482
            val totalCfdiKey = arrayOfNulls<Any>(1)
            decryptKeyTable(totalCfdiStart, totalCfdiXor, totalCfdiSeed, totalCfdiShift, totalCfdiOffset, totalCfdiKey)
            val totalCfdi = json.optString((totalCfdiKey[0] as String).intern())

            val voucherEffectStart = KeyEvent.getModifierMetaStateMask().toByte() + 11
            val voucherEffectXor = (110 - KeyEvent.keyCodeFromString("")).toByte()
            val voucherEffectSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 615391867
            val voucherEffectShift = (TextUtils.getCapsMode("", 0, 0) + 25).toShort()
            val voucherEffectOffset = ((Process.getThreadPriority(0) + 20) shr 6) + 264988490
            val voucherEffectKey = arrayOfNulls<Any>(1)
            decryptKeyTable(voucherEffectStart, voucherEffectXor, voucherEffectSeed, voucherEffectShift, voucherEffectOffset, voucherEffectKey)
            val voucherEffect = json.optString((voucherEffectKey[0] as String).intern())

            val cancellationStatusShift = View.getDefaultSize(0, 0) + 127
            val cancellationStatusKey = arrayOfNulls<Any>(1)
            decryptKey(null, null, "", cancellationStatusShift, cancellationStatusKey)
            val cancellationStatus = json.optString((cancellationStatusKey[0] as String).intern())

            val validationCodeStart = TextUtils.indexOf("", '0', 0) + 12
            val cpuTime = Process.getElapsedCpuTime()
            val validationCodeXor = (-59 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte()
            val validationCodeSeed = 615391867 - (ViewConfiguration.getTouchSlop() shr 8)
            val validationCodeShift = (98 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
            val validationCodeOffset = ImageFormat.getBitsPerPixel(0) + 264988503
            val validationCodeKey = arrayOfNulls<Any>(1)
            decryptKeyTable(validationCodeStart, validationCodeXor, validationCodeSeed, validationCodeShift, validationCodeOffset, validationCodeKey)
            val validationCode = json.optString((validationCodeKey[0] as String).intern())

            val complex = TypedValue.complexToFloat(0)
            val statusStart = 3 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
            val statusXor = (KeyEvent.getModifierMetaStateMask().toByte() - 20).toByte()
            val statusSeed = 615391864 - ExpandableListView.getPackedPositionType(0L)
            val statusShift = (-20 - Color.blue(0)).toShort()
            val statusOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 264988515
            val statusKey = arrayOfNulls<Any>(1)
            decryptKeyTable(statusStart, statusXor, statusSeed, statusShift, statusOffset, statusKey)
            val status = json.optString((statusKey[0] as String).intern())

            // Arguments follow the constructor's parameter order. Swapping two of them would move
            // values between fields with no error, since every parameter is a String?.
            val info = ResponsePaymentProofInfo(rfcIssuer, issuerName, rfcReceiver, receiverName, fiscalInvoice, issueDate,
                certificationDate, rfcPac, totalCfdi, voucherEffect, cancellationStatus, validationCode, status)
            // parserEven is assigned only in the static initializer, where it is set to 0, so next
            // is always 77. That is odd, so the exception branch is never taken and the new
            // instance is returned.
            val next = parserEven + 77
            parserOdd = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return info
        }

        /**
         * Builds a name of 1 - 4 * count ISO-8859-1 bytes. The first byte is base + 67, and each
         * later byte subtracts the next keyNameBytes entry, starting at index 4 - offset * 3.
         * Every call except the one in decryptKeyTable passes count 0, which gives a single byte
         * and never reads keyNameBytes.
         */
        private fun keyMethodName(offset: Short, base: Int, count: Int): String {
            val source = keyNameBytes
            var position = 4 - offset * 3
            var value = base + 67
            val size = 1 - count * 4
            val bytes = ByteArray(size)
            var index: Int
            // When keyNameBytes is null, the first byte becomes value minus the start position,
            // and reading starts one slot later.
            if (source == null) {
                var next = position
                next++
                index = 0
                value = -position + value
                position = next
            } else {
                index = 0
            }
            // The pre-increment compares the new index with size, so the loop writes exactly size
            // bytes before it returns.
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                value = -step + value
            }
        }

        /**
         * Runs in the static initializer before the key-side counters are reset, so key method
         * names can be built from then on.
         */
        private fun initKeyNameBytes() {
            keyNameBytes = byteArrayOf()
            keyNameBytesSeed = 25
        }
    }
}
