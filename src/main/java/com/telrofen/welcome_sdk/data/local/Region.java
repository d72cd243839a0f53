/*
 * Region holds a label, an ISO-style code and an emoji string, with getters, two lookups by exact
 * code and a toString that wraps each field in single quotes. Each field prefix in toString comes
 * from decrypt, which runs every character through two methods found by reflection and cached in
 * CommonConfigBuilder.methodCache, then rotates and optionally reverses the buffer. Method names
 * for those lookups come from decodeTableString, which reads decoderTable and initMax, so the
 * static block must have run initTable first. The integer counters are static, so every instance
 * and thread reads and writes the same values.
 */
package com.telrofen.welcome_sdk.data.local;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Instances never change after construction, and equals is not overridden, so lookups compare only
 * the code field.
 */
@Keep
public class Region {

    private final String label;
    private final String code;
    private final String emoji;
    /**
     * These four counters are static and shared by every method of the class; each update takes a
     * non-negative sum modulo 128, so after the static block they stay within 0 to 127.
     */
    private static int initIndex;
    private static int updateIndex;
    private static int tickIndex;
    private static int processIndex;
    /**
     * Starts at 0 in the static block and becomes 1 in initTable; decrypt derives the byte
     * arguments for decodeTableString from it.
     */
    private static int initMax;
    /**
     * Step table read by decodeTableString; initTable assigns it before any lookup can run.
     */
    private static byte[] decoderTable;
    // Passed with every character to the reflectively loaded decoding routine.
    private static int mixKey;

    /**
     * Stores the three values exactly as given, with no null or format checks.
     */
    public Region(String label, String code, String emoji) {
        this.label = label;
        this.code = code;
        this.emoji = emoji;
    }

    public String getCode() {
        int updateExternal = Region.updateIndex;
        String returnedCode;
        returnedCode = code;
        int i = updateExternal + 117;
        tickIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 13 / 0;
        }
        return returnedCode;
    }

    public String getEmoji() {
        int i = updateIndex + 121;
        tickIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return emoji;
    }

    public String getLabel() {
        // Only the shared counters change here; the label itself is returned unchanged.
        updateIndex = (tickIndex + 55) % 128;
        String str = label;
        tickIndex = (updateIndex + 77) % 128;
        return str;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int labelShift = KeyEvent.keyCodeFromString("") + 8;
        int labelLength = 14 - KeyEvent.getDeadChar(0, 0);
        float scrollFactor = ViewConfiguration.getScrollFriction();
        int activeClick = (scrollFactor > 0.0F ? 1 : (scrollFactor == 0.0F ? 0 : -1)) + 228;
        Object[] labelOut = new Object[1];
        // decrypt returns its result through the one-element array, and each prefix is interned
        // before use.
        decrypt(false, labelShift, labelLength, activeClick, "", labelOut);
        String labelPrefix = (String) labelOut[0];
        // Each field follows its prefix and is closed by a single quote; the final brace closes
        // the whole text.
        StringBuilder withLabel = sb.append(labelPrefix.intern()).append(label).append('\'');
        int codeShift = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int codeLength = Color.blue(0) + 8;
        int touchSlacrClick = 206 - Color.red(0);
        Object[] codeOut = new Object[1];
        decrypt(true, codeShift, codeLength, touchSlacrClick, "", codeOut);
        String codePrefix = (String) codeOut[0];
        StringBuilder withCode = withLabel.append(codePrefix.intern()).append(code).append('\'');
        int emojiShift = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int emojiLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
        int emojiOffset = 211 - KeyEvent.keyCodeFromString("");
        Object[] emojiOut = new Object[1];
        decrypt(false, emojiShift, emojiLength, emojiOffset, "", emojiOut);
        String emojiPrefix = (String) emojiOut[0];
        String result = withCode.append(emojiPrefix.intern()).append(emoji).append('\'').append('}').toString();
        updateIndex = (tickIndex + 97) % 128;
        return result;
    }

    /**
     * Returns the first element whose code equals str, else the given default, which is also the
     * result for an empty list. The comparison calls str.equals, so a null str throws
     * NullPointerException, while an element with a null code simply does not match.
     */
    public static Region findByIsoCode(List<Region> list, String str, Region region) {
        tickIndex = (updateIndex + 119) % 128;
        Iterator<Region> it = list.iterator();
        while (it.hasNext()) {
            int i = tickIndex + 49;
            updateIndex = i % 128;
            Region next;
            if (i % 2 != 0) {
                next = it.next();
                boolean matches = str.equals(next.code);
                int i2 = 64 / 0;
                if (!matches) {
                    continue;
                }
            } else {
                next = it.next();
                if (!str.equals(next.code)) {
                    continue;
                }
            }
            int i3 = tickIndex + 87;
            updateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return next;
        }
        return region;
    }

    /**
     * Same exact-match search as the overload above, but it returns null when no element matches
     * or the list is empty.
     */
    public static Region findByIsoCode(List<Region> list, String str) {
        updateIndex = (tickIndex + 91) % 128;
        Iterator<Region> it = list.iterator();
        while (it.hasNext()) {
            int i = tickIndex + 77;
            updateIndex = i % 128;
            if (i % 2 != 0) {
                str.equals(it.next().code);
                throw null;
            }
            Region next = it.next();
            if (str.equals(next.code)) {
                return next;
            }
        }
        return null;
    }

    // Decodes a string into out[0]: each char is offset and passed through reflectively
    // loaded routines, then the result is rotated and optionally reversed.
    private static void decrypt(boolean addRollingKey, int addBeforeShift, int srcLen, int keyParam,
                                String encodedText, Object[] out) {
        // Fills a buffer of srcLen chars from encodedText, then optionally rotates and reverses
        // it; encodedText must hold at least srcLen chars.
        processIndex = (initIndex + 13) % 128;
        char[] encodedChars = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        DecodeCursor internal = new DecodeCursor();
        char[] workingBuffer = new char[srcLen];
        internal.index = 0;
        // Nothing else in this loop changes internal.index, so the second reflective call has to
        // advance it for the loop to end.
        while (true) {
            int currentPos = internal.index;
            if (currentPos >= srcLen) {
                break;
            }
            initIndex = (processIndex + 53) % 128;
            // Each source char is offset by keyParam and narrowed to char; the raw char is also
            // kept in the cursor's current field.
            char temp = workingBuffer[currentPos] = (char) (keyParam + (internal.current = encodedChars[currentPos]));
            int currentVal = mixKey;
            Map invokeCache;
            char decodedChar;
            try {
                Object[] invokedArr = {(int) temp, currentVal};
                invokeCache = CommonConfigBuilder.methodCache;
                // The (int, int) method is resolved once and cached in the shared methodCache
                // under a fixed key, so later calls skip resolveClass and getMethod.
                Object methodObj = invokeCache.get(597457832);
                if (methodObj == null) {
                    Class<?> clazz = (Class) CommonConfigBuilder.resolveClass(TextUtils.getTrimmedLength("") + 45,
                            (char) (Color.red(0) + 9460), 2396 - ExpandableListView.getPackedPositionChild(0L));
                    byte seqByte1 = (byte) initMax;
                    byte seqByte2 = (byte) (seqByte1 - 1);
                    String byteSeq = decodeTableString(seqByte1, seqByte2, seqByte2);
                    Class<?>[] argTypes = {int.class, int.class};
                    methodObj = clazz.getMethod(byteSeq, argTypes);
                    invokeCache.put(597457832, methodObj);
                }
                decodedChar = (Character) ((Method) methodObj).invoke(null, invokedArr);
            } catch (Throwable e) {
                // Reflective calls wrap errors from the target in InvocationTargetException, so
                // the cause is rethrown when present, otherwise the caught throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(e);
            }
            // The reflective result overwrites the offset char written just above.
            workingBuffer[currentPos] = decodedChar;
            try {
                Object[] firstInvokedArr = {internal, internal};
                // The (Object, Object) method gets the cursor as both arguments, so it can work
                // only through the cursor's fields.
                Object invokeObjSecond = invokeCache.get(182075930);
                if (invokeObjSecond == null) {
                    Class<?> secondClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.lastIndexOf("", '0') + 49,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            TextUtils.indexOf("", '0', 0) + 2533);
                    byte seqByte3 = (byte) (initMax - 1);
                    String seq2 = decodeTableString(seqByte3, seqByte3, seqByte3);
                    Class<?>[] secondPrototypes = {Object.class, Object.class};
                    invokeObjSecond = secondClass.getMethod(seq2, secondPrototypes);
                    invokeCache.put(182075930, invokeObjSecond);
                }
                ((Method) invokeObjSecond).invoke(null, firstInvokedArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(e);
            }
        }
        // Left rotation by shift, which must not exceed srcLen or arraycopy throws. For example,
        // srcLen 5 and shift 2 turn "abcde" into "cdeab": the first two chars move to the end and
        // the rest move to the front.
        if (addBeforeShift > 0) {
            initIndex = (processIndex + 5) % 128;
            internal.shift = addBeforeShift;
            char[] tmpLeft = new char[srcLen];
            System.arraycopy(workingBuffer, 0, tmpLeft, 0, srcLen);
            int shiftSize = internal.shift;
            System.arraycopy(tmpLeft, 0, workingBuffer, srcLen - shiftSize, shiftSize);
            int shiftStart = internal.shift;
            System.arraycopy(tmpLeft, shiftStart, workingBuffer, 0, srcLen - shiftStart);
        }
        // Writes the buffer in reverse order into a new array, so "cdeab" becomes "baedc"; the
        // same cursor-advancing call drives this loop.
        if (addRollingKey) {
            processIndex = (initIndex + 123) % 128;
            char[] reversed = new char[srcLen];
            internal.index = 0;
            while (true) {
                int curr = internal.index;
                if (curr >= srcLen) {
                    workingBuffer = reversed;
                    break;
                }
                reversed[curr] = workingBuffer[(srcLen - curr) - 1];
                try {
                    Object[] thirdInvokeArr = {internal, internal};
                    Map thirdCache = CommonConfigBuilder.methodCache;
                    // Uses the same cache key as the second call above, so the method is usually
                    // already cached by this point.
                    Object thirdMethodObj = thirdCache.get(182075930);
                    if (thirdMethodObj == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> thirdClass = (Class) CommonConfigBuilder.resolveClass(
                                49 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)),
                                (char) (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)),
                                TextUtils.indexOf("", "") + 2532);
                        byte argByteThird = (byte) (initMax - 1);
                        byte argSecondThird = argByteThird;
                        String thirdSequence = decodeTableString(argByteThird, argSecondThird, argSecondThird);
                        Class<?>[] thirdPrototypes = {Object.class, Object.class};
                        thirdMethodObj = thirdClass.getMethod(thirdSequence, thirdPrototypes);
                        thirdCache.put(182075930, thirdMethodObj);
                    }
                    ((Method) thirdMethodObj).invoke(null, thirdInvokeArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(e);
                }
            }
        }
        // The result is built from whichever buffer is current: the reversed copy when
        // addRollingKey is true, otherwise the rotated or unrotated working buffer.
        out[0] = new String(workingBuffer);
    }

    // Builds a method name from the decoder table.
    private static String decodeTableString(byte base, byte start, short length) {
        // Produces length * 4 + 1 bytes. The first byte is 101 - 3 * base, and each later byte
        // adds the next table entry, starting at index 2 * start + 4. For example, base 1, start 0
        // and length 2 give a first byte of 98, reads from index 4 onward and nine bytes in all.
        int tableDelta = 101 - (base * 3);
        int tableIndex = (start * 2) + 4;
        byte[] tableBytes = decoderTable;
        byte[] resultBytes = new byte[(length * 4) + 1];
        int resultIndex = 0;
        int outputIndex = tableDelta;
        // With a null table, the first byte becomes length * 4 plus the start index, and reading
        // begins one entry later.
        if (tableBytes == null) {
            int i = tableIndex;
            tableIndex++;
            outputIndex = (length * 4) + i;
            resultIndex = 0;
        }
        do {
            int currentOutput = outputIndex;
            resultBytes[resultIndex] = (byte) currentOutput;
            int nextResult = resultIndex + 1;
            if (resultIndex != resultBytes.length - 1) {
                outputIndex = currentOutput + tableBytes[tableIndex];
                tableIndex++;
                resultIndex = nextResult;
            } else {
                // The deprecated hibyte constructor with 0 turns each byte into the char with the
                // same low eight bits.
                return new String(resultBytes, 0);
            }
        } while (true);
    }

    /**
     * Assigns the step table and sets initMax to 1, which decrypt then narrows to bytes for
     * decodeTableString.
     */
    static void initTable() {
        decoderTable = new byte[]{}
        ;
        initMax = 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The unchecked cast lets any Throwable, checked ones included, escape without a throws
        // clause; the declared return type only lets callers write "throw rethrowUnchecked(e)".
        throw (T) e;
    }

    static {
        // initMax is set to 0 and then overwritten to 1 by initTable, before the counters and
        // mixKey get their starting values.
        initMax = 0;
        initTable();
        initIndex = 0;
        processIndex = 1;
        updateIndex = 0;
        tickIndex = 1;
        mixKey = -778713635;
    }
}
