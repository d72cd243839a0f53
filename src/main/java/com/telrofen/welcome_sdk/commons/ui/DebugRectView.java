/*
 * A view that draws two half-transparent rectangles, one red and one green, each outlined by four
 * lines and labelled with text at its top-left and bottom-right corners. setSize works out scale
 * factors once, from the view's measured size against a given size, and logs a message whose
 * format string comes from the static decodeToStringArray routine. That routine turns packed int
 * pairs into characters with a 16-round Feistel-style block transform. Its round keys come from
 * keyData after each word passes through a method that is looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. All methods update the shared static branch counters, and any
 * decoding failure is rethrown unchecked.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

/**
 * Draws two labelled rectangles on top of the screen for debugging coordinates.
 */
public class DebugRectView extends View {

    /**
     * Both paints use the same stroke and text size and differ only in colour, so the two
     * rectangles can be told apart on screen.
     */
    private Paint redPaint, greenPaint;
    private float scaleX, scaleY;
    /**
     * Corner coordinates of the red rectangle, in view pixels, used by onDraw for both its edges
     * and its label positions.
     */
    private float left1, right1, top1, bottom1;
    /**
     * Corner coordinates of the green rectangle, drawn the same way as the red one.
     */
    private float left2, right2, top2, bottom2;
    private String label1, label2, label3, label4;

    /**
     * Makes setSize run only once: after the first call, later calls leave the scale factors
     * unchanged.
     */
    private boolean sized;

    @SuppressWarnings("SpellCheckingInspection")
    public void setSize(float width, float height) {
        // The counters start at 0 and 1 and only ever have positive amounts added before the
        // modulo, so they stay within 0 to 127.
        int branch = (branchCounter + 99) % 128;
        branchCounterNext = branch;
        if (!sized) {
            branch += 15;
            branchCounter = branch % 128;
            int[] encoded = {};
            // For any maximum fling velocity below 65536 the shift gives 0, so the decoded string
            // is cut to 16 characters.
            int length = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeToStringArray(encoded, length, decoded);
            // The decoded string is used as a Timber format string, with width and height as its
            // arguments.
            Timber.d(((String) decoded[0]).intern(), width, height);
            sized = true;
            // The view's width and height are 0 until layout has run, so calling setSize earlier
            // fixes both scales at 0, and the flag stops any later correction. For example, a view
            // 1080 pixels wide with width 540 gives scaleX = 2.0, while width 0 gives Infinity, or
            // NaN if the view is also 0 wide.
            scaleX = getWidth() / width;
            scaleY = getHeight() / height;
        }
    }

    /**
     * Each constructor calls initPaints, so both paints and all four labels are set before the
     * first onDraw.
     */
    public DebugRectView(Context context) {
        super(context);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        label1 = "";
        label2 = "";
        label3 = "";
        label4 = "";

        redPaint = new Paint();
        // setColor also sets the alpha to that of the opaque colour, so setAlpha must come after
        // it to leave the paint half-transparent.
        redPaint.setColor(Color.RED);
        redPaint.setAlpha(128);
        // The stroke width of 8 pixels applies to the drawLine calls, and the text size of 48
        // pixels applies to the labels.
        redPaint.setStrokeWidth(8);
        redPaint.setTextSize(48);

        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setAlpha(128);
        greenPaint.setStrokeWidth(8);
        greenPaint.setTextSize(48);

        branchCounterNext = (branchCounter + 75) % 128;
    }

    @Override
    protected void onSizeChanged(int w,
                                 int h,
                                 int oldw,
                                 int oldh) {
        branchCounterNext = (branchCounter + 85) % 128;
        // The base View implementation is called before the counters are updated.
        super.onSizeChanged(w, h, oldw, oldh);
        int branch = branchCounterNext + 101;
        branchCounter = branch % 128;
        if (branch % 2 != 0) {
            int trap = 93 / 0;
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onDraw(Canvas canvas) {
        branchCounterNext = (branchCounter + 99) % 128;
        // drawText treats y as the text baseline, so label1 sits just above the top-left corner
        // and label2 just above the bottom-right corner.
        canvas.drawText(label1, left1, top1, redPaint);
        canvas.drawText(label2, right1, bottom1, redPaint);

        // These four lines are, in order, the top, bottom, left and right edges of the red
        // rectangle.
        canvas.drawLine(left1, top1, right1, top1, redPaint);
        canvas.drawLine(left1, bottom1, right1, bottom1, redPaint);
        canvas.drawLine(left1, top1, left1, bottom1, redPaint);
        canvas.drawLine(right1, top1, right1, bottom1, redPaint);

        // The green rectangle repeats the red pattern: labels at two opposite corners, then its
        // four edges.
        canvas.drawText(label3, left2, top2, greenPaint);
        canvas.drawText(label4, right2, bottom2, greenPaint);

        canvas.drawLine(left2, top2, right2, top2, greenPaint);
        canvas.drawLine(left2, bottom2, right2, bottom2, greenPaint);
        canvas.drawLine(left2, top2, left2, bottom2, greenPaint);
        canvas.drawLine(right2, top2, right2, bottom2, greenPaint);
        branchCounter = (branchCounterNext + 105) % 128;
    }

    //<editor-fold desc="Encoding">
    private static int[] keyData = new int[]{};
    /**
     * Filled by initDecodeTable in the static initializer, so it is set before decodeMethodName
     * first reads it.
     */
    private static byte[] decodeTable = null;
    private static int decodeConstant;
    private static int decoderBranchCounter = 0;
    private static int decoderBranchCounterNext = 1;
    private static int branchCounter = 0;
    private static int branchCounterNext = 1;

    //</editor-fold>

    static {
        // Runs once when the class loads, before any instance exists or any static decode call is
        // made.
        initDecodeTable();
    }

    /**
     * Decrypts the packed block data with the converted key and stores the first
     * {@code escapeValue} characters as a string in {@code resultArray[0]}.
     */
    private static void decodeToStringArray(int[] data, int escapeValue, Object[] resultArray) {
        try {
            DecodeState state = new DecodeState();
            char[] block = new char[4];
            // Each data int holds two 16-bit characters, so the output buffer is twice the input
            // length.
            char[] stringBuilder = new char[data.length * 2];

            int[] copy = keyData;
            Throwable failure;
            decoding:
            {
                // First pass: each key word is converted through a method found by reflection. Any
                // failure leaves the labelled block, and the failure is rethrown below.
                if (copy != null) {
                    int length = copy.length;
                    int[] result = new int[length];
                    for (int i = 0; i < length; i++) {
                        int keyWord = copy[i];
                        int converted;
                        try {
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The Method is cached under a fixed int key in the shared map, so the
                            // lookup by resolveClass and getMethod happens only on a miss and is
                            // stored for later calls.
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class unpackedCls = (Class) CommonConfigBuilder.resolveClass(
                                        51 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) Color.blue(0),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 746);
                                method = unpackedCls.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) -1),
                                        int.class);
                                methodCache.put(-676345893, method);
                            }
                            converted = (Integer) ((Method) method).invoke(null, keyWord);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        result[i] = converted;
                    }
                    copy = result;
                }

                // The length of the converted first-pass keys bounds the arraycopy below, so
                // convertedKey must have at least that many entries.
                int length = copy.length;
                int[] result = new int[length];
                // Second pass: keyData is converted again into convertedKey. Its first length
                // words become the round keys in result.
                int[] keyCopy = keyData;
                if (keyCopy != null) {
                    int keyLength = keyCopy.length;
                    int[] convertedKey = new int[keyLength];
                    int i = 0;
                    while (i < keyLength) {
                        int branch = decoderBranchCounter + 61;
                        decoderBranchCounterNext = branch % 128;
                        if (branch % 2 == 0) {
                            int keyWord = keyCopy[i];
                            int converted;
                            try {
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    Class unpackedCls = (Class) CommonConfigBuilder.resolveClass(
                                            MotionEvent.axisFromString("") + 52,
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            View.combineMeasuredStates(0, 0) + 746);
                                    method = unpackedCls.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) -1),
                                            int.class);
                                    methodCache.put(-676345893, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, keyWord);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            convertedKey[i] = converted;
                            i--;
                            continue;
                        }
                        int keyWord = keyCopy[i];
                        int converted;
                        try {
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class unpackedCls = (Class) CommonConfigBuilder.resolveClass(
                                        51 - (android.os.Process.myPid() >> 22),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        746 - Gravity.getAbsoluteGravity(0, 0));
                                method = unpackedCls.getMethod(decodeMethodName((byte) 0, (byte) 0, (byte) -1),
                                        int.class);
                                methodCache.put(-676345893, method);
                            }
                            converted = (Integer) ((Method) method).invoke(null, keyWord);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        convertedKey[i] = converted;
                        i++;
                    }
                    decoderBranchCounterNext = (decoderBranchCounter + 115) % 128;
                    keyCopy = convertedKey;
                }
                // result must hold at least 18 words, because the rounds read indices 0 to 15 and
                // the final step reads 16 and 17.
                System.arraycopy(keyCopy, 0, result, 0, length);

                // state.position indexes into data and is moved forward only by the reflective
                // call at the end of each block. The loop stops when it reaches data.length.
                state.position = 0;
                blocks:
                while (true) {
                    int position = state.position;
                    if (position < data.length) {
                        decoderBranchCounterNext = (decoderBranchCounter + 33) % 128;
                        // A block is two ints split into four chars, so data needs an even length:
                        // an odd length makes data[position + 1] throw on the last block. For
                        // example, firstWord 0x00120034 gives c0 = 0x0012 and c1 = 0x0034.
                        int firstWord = data[position];
                        char c0 = block[0] = (char) (firstWord >> 16);
                        char c1 = block[1] = (char) firstWord;
                        char c2 = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) data[position];

                        // Chars are unsigned, so shifting c0 by 16 and adding c1 rebuilds the
                        // original int exactly, and the same holds for low.
                        state.high = (c0 << 16) + c1;
                        state.low = (c2 << 16) + c3;
                        DecodeState.prepareKeys(result);
                        int k = 0;
                        // Each round XORs high with round key result[k], passes it through
                        // substitute, and combines the result reflectively with the state to get
                        // next. The halves are then swapped so the old low becomes high.
                        while (k < 16) {
                            int branch = decoderBranchCounter + 17;
                            decoderBranchCounterNext = branch % 128;
                            if (branch % 2 == 0) {
                                int mixed = DecodeState.substitute(state.high ^= result[k]);
                                int next;
                                try {
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1309309778);
                                    if (method == null) {
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int classIndex = 51 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                        char classChar = (char) KeyEvent.normalizeMetaState(0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class unpackedCls = (Class) CommonConfigBuilder.resolveClass(classIndex,
                                                classChar,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 745);
                                        method = unpackedCls.getMethod(decodeMethodName((byte) 0, (byte) 3, (byte) -1),
                                                Object.class, int.class, Object.class, Object.class);
                                        methodCache.put(-1309309778, method);
                                    }
                                    next = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
                                } catch (Throwable t) {
                                    failure = t;
                                    break blocks;
                                }
                                state.high = state.low;
                                state.low = next;
                                k += 35;
                                continue;
                            }
                            int mixed = DecodeState.substitute(state.high ^= result[k]);
                            int next;
                            try {
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    Class unpackedCls = (Class) CommonConfigBuilder.resolveClass(
                                            ExpandableListView.getPackedPositionChild(0L) + 52,
                                            (char) KeyEvent.normalizeMetaState(0),
                                            746 - KeyEvent.keyCodeFromString(""));
                                    method = unpackedCls.getMethod(decodeMethodName((byte) 0, (byte) 3, (byte) -1),
                                            Object.class, int.class, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.high = state.low;
                            state.low = next;
                            k++;
                        }

                        // The halves are swapped once more to cancel the last round's swap, then
                        // low is XORed with result[16] and high with result[17].
                        int previousHigh = state.high;
                        int swappedHigh = state.high = state.low;
                        state.low = previousHigh;
                        int low = previousHigh ^ result[16];
                        state.low = low;
                        int high = result[17] ^ swappedHigh;
                        state.high = high;

                        // The output block is split back into four chars in the same high-then-low
                        // order that was used to read the input.
                        block[0] = (char) (high >>> 16);
                        block[1] = (char) high;
                        block[2] = (char) (low >>> 16);
                        block[3] = (char) low;

                        DecodeState.prepareKeys(result);
                        int outPosition = state.position;
                        // Output index is position * 2, matching the doubled buffer size, so each
                        // block's four characters go in step with where it was read from.
                        stringBuilder[outPosition * 2] = block[0];
                        stringBuilder[outPosition * 2 + 1] = block[1];
                        stringBuilder[outPosition * 2 + 2] = block[2];
                        stringBuilder[outPosition * 2 + 3] = block[3];

                        // advances the state to the next block
                        try {
                            // This reflectively resolved call, also cached by its int key, is what
                            // moves state.position to the next block. A successful call continues
                            // the loop, and a failure ends it.
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                Class unpackedCls = (Class) CommonConfigBuilder.resolveClass(
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 50,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                        3216 - TextUtils.indexOf("", '0', 0));
                                method = unpackedCls.getMethod(decodeMethodName((byte) 0, (byte) 2, (byte) -1),
                                        Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, state, state);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }

                    // Only the first escapeValue characters are kept. A value above data.length *
                    // 2 makes the String constructor throw IndexOutOfBoundsException.
                    resultArray[0] = new String(stringBuilder, 0, escapeValue);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any Throwable, including checked exceptions, escapes through rethrow without being
            // declared or wrapped.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the decode table.
    private static String decodeMethodName(short count, int start, int offset) {
        // The output holds count * 3 + 1 bytes. Each byte is the running value, which is then
        // reduced by the next table entry. With count 0, one byte is written and the method
        // returns before reading the table.
        int lastIndex = count * 3;
        int value = 68 - start;
        byte[] table = decodeTable;
        int index = offset + 4;
        byte[] out = new byte[lastIndex + 1];
        int position;
        if (table == null) {
            // When the table is null the starting value is mirrored around index, and the loop
            // then begins writing at position 0.
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == lastIndex) {
                // The deprecated String(byte[], int) constructor takes each byte as the low half
                // of a char, with 0 as the high half.
                return new String(out, 0);
            }
            position++;
            value = -table[index] + value;
        }
    }

    /**
     * Must run before decodeMethodName runs its non-null branch, which the static initializer
     * ensures.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeConstant = 23;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked at runtime, so the original Throwable is
        // thrown unchanged and the declared RuntimeException return is never reached.
        throw (T) thrown;
    }

}
