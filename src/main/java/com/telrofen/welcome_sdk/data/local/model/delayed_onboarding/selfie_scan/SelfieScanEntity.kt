/*
 * Holds one selfie scan record (id, image path, face coordinates, capture type, completion and
 * sync flags) and exposes it through getters, a mask-driven copy factory and value-style equals,
 * hashCode and toString. Most members also step two shared companion counters, guardCounter and
 * guardMirror, modulo 128. Several throw when the stepped value has a given parity, so results
 * depend on the order of calls across all instances. The captureType and faceCoordinates getters
 * go through dispatch, which picks a private reader by arithmetic on three ints. toString builds
 * its field labels at run time with decodeString, which resolves helper methods reflectively
 * through CommonConfigBuilder and caches them by integer key.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import java.lang.reflect.Method

/**
 * Fields are immutable after construction; fromParts and build are the companion paths that create
 * new instances.
 */
public class SelfieScanEntity(
    private val id: Long,
    private val imagePath: String?,
    private val faceCoordinates: Map<String, Float>?,
    private val captureType: CaptureType,
    private val isCompleted: Boolean,
    private val isSynced: Boolean,
){

    /**
     * Companion state is shared by every instance; the init block runs once when the class is
     * first used.
     */
    public companion object {

        /**
         * Read only by unscramble; initTables sets it to an empty array.
         */
        private var scrambleTable: ByteArray? = null

        private var seedValue: Int = 0

        /**
         * Second int argument passed with each character to the reflectively resolved transform in
         * decodeString; set once by initCharKey.
         */
        private var charKey: Int = 0

        private var cursorA: Int = 0

        private var cursorB: Int = 1

        /**
         * Stepped modulo 128 by most getters, equals, hashCode and toString, together with
         * guardMirror; the parity of the stepped value decides whether some of them throw.
         */
        private var guardCounter: Int = 0

        private var guardMirror: Int = 1

        init {
            // initTables must run before anything reads scrambleTable.
            initTables()
            cursorA = 0
            cursorB = 1
            guardCounter = 0
            guardMirror = 1
            initCharKey()
            // guardCounter is 0 here, so guardMirror starts at 113; later steps begin from this
            // pair.
            guardMirror = (guardCounter + 113) % 128
        }

        // Routes to the captureType or faceCoordinates reader depending on an opaque arithmetic predicate.
        @JvmStatic
        public fun dispatch(args: Array<Any?>, left: Int, right: Int, identity: Int): Any? {
          // Example: with left 0, right 0 and identity 0 the expression evaluates to 0, so
          // readCaptureType is chosen; with right 1 instead it evaluates to 1 and
          // readFaceCoordinates is chosen.
          return if (left * 628 + right * 628 + (right or identity or left.inv()) * -627 + (((right.inv() or identity).inv() or left) * -627) + ((left or identity).inv() or (right or identity.inv()).inv()) * 627 != 1) readCaptureType(args) else readFaceCoordinates(args)
        }

        // Decodes an encrypted string; the per-character transform and index advance are resolved reflectively.
        private fun decodeString(part: Boolean, offset: Int, shift: Int, maskVal: Int, input: String?, output: Array<Any?>) {
          val chars: CharArray? = input?.toCharArray()
          // DecoderState carries the loop index and current character; it is handed to the
          // reflective step method, so the loop ends only if that call moves index forward.
          val displayName = DecoderState()
          // shift sets the output length; the loop makes one pass per character.
          var loopMask: CharArray = CharArray(shift)
          displayName.index = 0
          while (true) {
            val idx = displayName.index
            if (idx >= shift) break
            cursorB = (cursorA + 49) % 128
            val cur = chars!![idx]
            displayName.value2 = cur
            // Each character is offset by maskVal before the transform; converting to Char keeps
            // the low 16 bits.
            val combined = maskVal + cur.code
            val encChar = combined.toChar()
            loopMask[idx] = encChar
            val payload = charKey
            val decoded = try {
              val args = arrayOfNulls<Any>(2)
              args[1] = payload
              args[0] = encChar.code
              val methodCache = CommonConfigBuilder.methodCache
              // The lookup is cached in CommonConfigBuilder.methodCache under this int, so later
              // characters and later calls skip resolveClass and getMethod.
              var method = methodCache.get(597457832)
              if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(
                  (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 45,
                  ((ViewConfiguration.getJumpTapTimeout() shr 16) + 9460).toChar(),
                  Color.alpha(0) + 2397
                ) as Class<*>
                val b: Byte = -1
                val b1 = (b + 1).toByte()
                // n is 0 here, so unscramble returns a one-character name built only from its base
                // value.
                val name = unscramble(b.toShort(), b1, b1.toInt())
                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache.put(597457832, method)
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflection wraps exceptions thrown by the target in InvocationTargetException;
              // rethrowing the cause surfaces the original exception to the caller.
              throw e.cause ?: e
            }
            loopMask[idx] = decoded
            // This second reflective method takes the DecoderState twice and is cached under a
            // separate key; it is the call that advances the loop.
            try {
              val args = arrayOfNulls<Any>(2)
              args[1] = displayName
              args[0] = displayName
              val methodCache = CommonConfigBuilder.methodCache
              var method = methodCache.get(182075930)
              if (method == null) {
                val owner = CommonConfigBuilder.resolveClass(
                  (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                  (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                  TextUtils.indexOf("", '0', 0, 0) + 2533
                ) as Class<*>
                val b: Byte = -1
                val b1 = (-b).toByte()
                method = owner.getMethod(unscramble(b.toShort(), b1, (b1 - 1).toByte().toInt()), Any::class.java, Any::class.java)
                methodCache.put(182075930, method)
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          // Rotates left by offset: for shift 5 and offset 2, characters 2..4 move to 0..2 and
          // characters 0..1 move to 3..4.
          if (offset > 0) {
            displayName.value = offset
            val tmp = CharArray(shift)
            System.arraycopy(loopMask, 0, tmp, 0, shift)
            val split = displayName.value
            System.arraycopy(tmp, 0, loopMask, shift - split, split)
            val split2 = displayName.value
            System.arraycopy(tmp, split2, loopMask, 0, shift - split2)
          }
          // When part is true the buffer is reversed, so "abc" becomes "cba"; this loop also
          // relies on the reflective call to advance its index.
          if (part) {
            cursorA = (cursorB + 27) % 128
            val rev = CharArray(shift)
            displayName.index = 0
            while (true) {
              val i = displayName.index
              if (i >= shift) {
                cursorB = (cursorA + 53) % 128
                loopMask = rev
                break
              }
              rev[i] = loopMask[shift - i - 1]
              try {
                val args = arrayOfNulls<Any>(2)
                args[1] = displayName
                args[0] = displayName
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache.get(182075930)
                if (method == null) {
                  // This uses the same cache key as the forward loop, so whichever resolution runs
                  // first serves both.
                  val scrollFriction = ViewConfiguration.getScrollFriction()
                  val classId = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47
                  val classKey = KeyEvent.keyCodeFromString("").toChar()
                  val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                  val owner = CommonConfigBuilder.resolveClass(
                    classId,
                    classKey,
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2532
                  ) as Class<*>
                  val b: Byte = -1
                  val b1 = (-b).toByte()
                  method = owner.getMethod(unscramble(b.toShort(), b1, (b1 - 1).toByte().toInt()), Any::class.java, Any::class.java)
                  methodCache.put(182075930, method)
                }
                (method as Method).invoke(null, *args)
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
            }
          }
          val decodedText = String(loopMask)
          cursorB = (cursorA + 35) % 128
          // The result is handed back through output[0] rather than as a return value.
          output[0] = decodedText
        }

        private fun readCaptureType(args: Array<Any?>): Any? {
          // args[0] must be a SelfieScanEntity; any other type fails the cast.
          val entity = args[0] as SelfieScanEntity
          val step = guardCounter + 89
          guardMirror = step % 128
          // Example: right after init guardCounter is 0, so step is 89, which is odd, and the
          // captureType is returned; an even step throws instead.
          val parity = step % 2
          val type = entity.captureType
          if (parity == 0) {
            throw NullPointerException()
          }
          return type
        }

        private fun initCharKey() {
            charKey = -778713805
            }

        // Builds a short string from the scramble table; used for reflective method names.
        private fun unscramble(start: Short, shift: Byte, n: Int): String {
          // Writes total+1 bytes, each the running sum of the base and the table bytes; with n = 0
          // only the base is written and the table is never read.
          val total = n * 2
          val base = shift * 3 + 98
          val stream = scrambleTable
          var runningPos = start + 4
          val buffer = ByteArray(total + 1)
          var scrambledVal = base
          // With no table, the start value becomes runningPos + total instead of base.
          if (stream == null) {
            scrambledVal = runningPos + total
          }

          var writeIdx = 0
          while (true) {
            buffer[writeIdx] = scrambledVal.toByte()
            runningPos++
            if (writeIdx == total) break

            val nextKey = stream!![runningPos]
            scrambledVal += nextKey
            writeIdx++
          }

          // ISO-8859-1 maps each byte to one char, so the name has exactly total+1 characters.
          return String(buffer, 0, buffer.size, Charsets.ISO_8859_1)
        }

        private fun readFaceCoordinates(args: Array<Any?>): Any? {
          val entity = args[0] as SelfieScanEntity
          val mirror = guardMirror
          // guardCounter is written twice; only the second value, mirror + 33 modulo 128, remains.
          guardCounter = (mirror + 65) % 128
          val map = entity.faceCoordinates
          val step = mirror + 33
          guardCounter = step % 128
          // Example: with guardMirror 113 the step is 146, which is even, so the map is returned.
          if (step % 2 != 0) {
            throw NullPointerException()
          }
          return map
        }

        @JvmStatic
        public fun fromParts(
          entity: SelfieScanEntity?,
          id: Long,
          imagePath: String?,
          faceCoordinates: Map<String, Float>?,
          captureType: CaptureType?,
          isCompleted: Boolean,
          isSynced: Boolean,
          mask: Int
        ): SelfieScanEntity {
          // Each bit of mask picks the source of one field: 1 id, 2 imagePath, 4 faceCoordinates,
          // 8 captureType, 16 isCompleted, 32 isSynced. A set bit copies the value from entity and
          // a clear bit uses the argument, so entity may be null only when no bit is set. For
          // example, mask 6 copies imagePath and faceCoordinates and takes the rest from the
          // arguments.
          var step = (guardMirror + 15) % 128
          guardCounter = step
          var newId = id
          // The id bit also advances guardMirror twice, and throws when step + 39 is even.
          if (mask and 1 != 0) {
            val next = step + 39
            guardMirror = next % 128
            if (next % 2 == 0) {
              throw NullPointerException()
            }
            newId = entity!!.id
            step += 97
            guardMirror = step % 128
          }
          val newImg = if (mask and 2 != 0) entity!!.imagePath else imagePath
          val newFaces = if (mask and 4 != 0) entity!!.faceCoordinates else faceCoordinates
          // captureType must end up non-null, whether from the argument or copied via bit 8, or
          // the !! in the build call throws.
          val newType = if (mask and 8 != 0) entity!!.captureType else captureType
          var newDone = isCompleted
          if (mask and 16 != 0) {
            val next = guardMirror + 23
            guardCounter = next % 128
            if (next % 2 != 0) {
              throw NullPointerException()
            }
            newDone = entity!!.isCompleted
          }
          var newSync = isSynced
          if (mask and 32 != 0) {
            val next = guardMirror + 99
            guardCounter = next % 128
            if (next % 2 != 0) {
              throw NullPointerException()
            }
            newSync = entity!!.isSynced
          }
          return build(newId, newImg, newFaces, newType!!, newDone, newSync)
        }

        private fun build(
          id: Long,
          imagePath: String?,
          faceCoordinates: Map<String, Float>?,
          captureType: CaptureType,
          isCompleted: Boolean,
          isSynced: Boolean
        ): SelfieScanEntity {
          val entity = SelfieScanEntity(id, imagePath, faceCoordinates, captureType, isCompleted, isSynced)
          // The entity is constructed first and guardMirror is stepped afterwards; the constructor
          // itself touches no counters.
          guardMirror = (guardCounter + 91) % 128
          return entity
        }

        private fun initTables() {
          scrambleTable = ByteArray(0)
          seedValue = 154
        }

    }


    public fun getImagePath(): String? {
          // Example: with guardCounter 0 the step is 85, which is odd, so the path is returned; an
          // even step throws.
          val step = guardCounter + 85
          guardMirror = step % 128
          if (step % 2 == 0) {
            throw NullPointerException()
          }
          return imagePath
        }

    public fun getId(): Long {
          guardMirror = (guardCounter + 119) % 128
          return id
        }

    override fun equals(other: Any?): Boolean {
          // With guardMirror 113 the step is 130, which is even, so the comparison proceeds; an
          // odd step throws ArithmeticException before any field is checked.
          val step = guardMirror + 17
          var counter = step % 128
          guardCounter = counter
          if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
          } else if (this === other) {
            return true
          }
          // Fields are compared in order: id, imagePath, faceCoordinates, captureType,
          // isCompleted, isSynced; the first mismatch ends the check.
          if(other !is SelfieScanEntity) return false
          if(id != other.id) {
            counter += 105
            guardMirror = counter % 128
          return false
          }
          if(imagePath != other.imagePath) return false
          if(faceCoordinates != other.faceCoordinates) {
          val next = guardCounter + 27
          guardMirror = next % 128
          return next % 2 == 0
          }
          // captureType is compared by reference, not by equals.
          if(captureType !== other.captureType) return false
          if(isCompleted != other.isCompleted) {
            guardMirror = (guardCounter + 101) % 128
          return false
          }
          if(isSynced != other.isSynced) {
            guardCounter = (guardMirror + 67) % 128
          return false
          }
          return true
        }

    public fun isSynced(): Boolean {
          // Reading this flag also changes both guardMirror and guardCounter.
          val next = (guardCounter + 45) % 128
          guardMirror = next
          guardCounter = (next + 91) % 128
          return isSynced
        }

    public override fun hashCode(): Int {
          guardMirror = (guardCounter + 75) % 128
          // This is a 31-multiplier fold: each field hash is added, then the running total is
          // multiplied by 31, wrapping on overflow as Int arithmetic does.
          val idHash = id.hashCode() * 31
          val pathHash: Int
          if (imagePath == null) {
            var counter = guardCounter
            val next = counter + 121
            guardMirror = next % 128
            pathHash = if (next % 2 == 0) 1 else 0
            counter += 35
            guardMirror = counter % 128
          } else {
            pathHash = imagePath.hashCode()
          }
          val withPath = (idHash + pathHash) * 31
          val coordsHash: Int
          if (faceCoordinates == null) {
            val next = guardCounter + 39
            guardMirror = next % 128
            coordsHash = if (next % 2 == 0) 1 else 0
          } else {
            coordsHash = faceCoordinates.hashCode()
          }
          val withType = ((withPath + coordsHash) * 31 + captureType.hashCode()) * 31
          var completedHash = if (isCompleted) 1 else 0
          if (completedHash == 1) {
            val next = guardCounter + 41
            guardMirror = next % 128
            completedHash = if (next % 2 != 0) 1 else 0
          }
          val withCompleted = (withType + completedHash) * 31
          // isSynced adds 1 or 0 with no further multiply.
          return withCompleted + (if (isSynced) 1 else 0)
        }

    public override fun toString(): String {
         // 168 is only an initial capacity; the builder grows if needed.
         val builder = StringBuilder(168)
         val idLabel = arrayOfNulls<Any>(1)
         // Each field is preceded by a label produced by decodeString from numeric arguments
         // computed via Android platform queries; the interned label is appended first.
         decodeString(true, 12 - View.getDefaultSize(0, 0), ExpandableListView.getPackedPositionType(0L) + 20, TextUtils.indexOf("", "", 0, 0) + 203, "", idLabel)
         builder.append((idLabel[0] as String).intern()).append(id)
         val elapsedRealtime = SystemClock.elapsedRealtime()
         val pathLabel = arrayOfNulls<Any>(1)
         decodeString(true, (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 9, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12, 194 - View.resolveSizeAndState(0, 0, 0), "", pathLabel)
         builder.append((pathLabel[0] as String).intern()).append(imagePath)
         val coordsLabel = arrayOfNulls<Any>(1)
         decodeString(false, View.resolveSizeAndState(0, 0, 0) + 14, (android.os.Process.myTid() shr 22) + 18, 200 - View.MeasureSpec.getMode(0), "", coordsLabel)
         builder.append((coordsLabel[0] as String).intern()).append(faceCoordinates)
         val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
         val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
         val typeLabel = arrayOfNulls<Any>(1)
         decodeString(true, 5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1), TextUtils.indexOf("", "") + 14, 199 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1), "", typeLabel)
         builder.append((typeLabel[0] as String).intern()).append(captureType)
         val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
         val completedLabel = arrayOfNulls<Any>(1)
         decodeString(false, (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) + 12, 14 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (ViewConfiguration.getPressedStateDuration() shr 16) + 198, "", completedLabel)
         builder.append((completedLabel[0] as String).intern()).append(isCompleted)
         val minVolume = AudioTrack.getMinVolume()
         val syncedLabel = arrayOfNulls<Any>(1)
         decodeString(false, 11 - (android.os.Process.myPid() shr 22), 11 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), 195 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), "", syncedLabel)
         builder.append((syncedLabel[0] as String).intern()).append(isSynced)
         val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
         val minVolume1 = AudioTrack.getMinVolume()
         val globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout()
         val closingLabel = arrayOfNulls<Any>(1)
         decodeString(false, if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1, (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 1, 149 - (if (globalActionKeyTimeout2 < 0L) -1 else if (globalActionKeyTimeout2 == 0L) 0 else 1), "", closingLabel)
         // A final label closes the text after isSynced.
         val result = builder.append((closingLabel[0] as String).intern()).toString()
         val step = guardCounter + 3
         guardMirror = step % 128
         // Example: with guardCounter 0 the step is 3, which is odd, so the text is returned; an
         // even step throws ArithmeticException.
         if (step % 2 == 0) {
           throw ArithmeticException("/ by zero")
         }
         return result
        }

    public fun getCaptureType(): CaptureType {
          // The first two arguments sum to 0 and the third is this object's identityHashCode; the
          // result is cast to CaptureType.
          return dispatch(arrayOf<Any?>(this), 939521438, -939521438, System.identityHashCode(this)) as CaptureType
        }

    public fun isCompleted(): Boolean {
          guardMirror = (guardCounter + 59) % 128
          return isCompleted
        }

    @Suppress("UNCHECKED_CAST")
    public fun getFaceCoordinates(): Map<String, Float>? {
          // The first two arguments sum to 1 here, one more than in getCaptureType, and the cast
          // to the map type is unchecked.
          return dispatch(arrayOf<Any?>(this), 1468960728, -1468960727, System.identityHashCode(this)) as Map<String, Float>?
        }
}
