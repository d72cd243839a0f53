/*
 * An indexed property row with a status icon: it inflates its layout into this LinearLayout, reads
 * an index and a name from XML attributes, and shows an icon taken from a ResultsStatus. setIndex
 * formats the index with a pattern built at run time by decodeString. That method maps each
 * character through static methods found by reflection and cached in
 * CommonConfigBuilder.methodCache, then may rotate and reverse the result. decodeName builds those
 * method names from nameTable, which the static initializer fills through initTables before any
 * instance exists. Failures inside the reflective calls are unwrapped and rethrown unchecked
 * through sneakyThrow.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;

import util.ResultPair;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyViewIcon extends LinearLayout {
    /**
     * Byte deltas that decodeName subtracts, one per character after the first.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowState;
    private static int flowSeed;
    /**
     * Passed as the second int argument to the per-character helper for every character
     * decodeString maps.
     */
    private static int decodeKey;
    private OnboardSdkResultsPropertyViewIconBinding binding;
    private ResultsStatus status;

    static {
        // Runs first in the static initializer, so nameTable is in place before any decodeName
        // call.
        initTables();
        decodeCounter = 0;
        decodeState = 1;
        flowState = 0;
        flowSeed = 1;
        decodeKey = -778713616;
    }

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    private void initView(AttributeSet attributeSet) {
        int i = flowSeed + 15;
        flowState = i % 128;
        if (i % 2 != 0) {
            this.binding = OnboardSdkResultsPropertyViewIconBinding.bind(View.inflate(getContext(), ResourceIds.layout.onboard_sdk_results_property_view_icon, this));
            throw null;
        }
        // The binding has to exist before the attribute block, because setIndex and the name label
        // both write through it.
        this.binding = OnboardSdkResultsPropertyViewIconBinding.bind(View.inflate(getContext(), ResourceIds.layout.onboard_sdk_results_property_view_icon, this));
        if (attributeSet != null) {
            int i2 = flowSeed + 113;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ResourceIds.styleable.onboard_sdk_PropertyView, 1, 0);
                // A missing index attribute yields 0, so whenever attributes are present setIndex
                // runs and the label always shows a formatted number.
                int integer = obtainStyledAttributes.getInteger(ResourceIds.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);
                setIndex(integer);
                // A resource id of 0 means no name attribute, and the layout's own text stays.
                int resourceId = obtainStyledAttributes.getResourceId(ResourceIds.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
                if (resourceId != 0) {
                    this.binding.nameText.setText(resourceId);
                }
                // Recycling must follow the last read from the TypedArray.
                obtainStyledAttributes.recycle();
            } else {
                TypedArray obtainStyledAttributes2 = getContext().obtainStyledAttributes(attributeSet, ResourceIds.styleable.onboard_sdk_PropertyView, 0, 0);
                setIndex(obtainStyledAttributes2.getInteger(ResourceIds.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
                int resourceId2 = obtainStyledAttributes2.getResourceId(ResourceIds.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
                if (resourceId2 != 0) {
                    this.binding.nameText.setText(resourceId2);
                }
                obtainStyledAttributes2.recycle();
            }
            // This runs only when attributes were given, after both the index and the name have
            // been applied.
            flowState = (flowSeed + 55) % 128;
        }
    }

    private void updateIcon() {
        flowState = (flowSeed + 33) % 128;
        // status must be non-null here or getIconResId throws NullPointerException. setValue is
        // the only caller in this class, and it assigns status just before the call.
        this.binding.iconImage.setImageResource(this.status.getIconResId());
        int i = flowState + 113;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public PropertyViewIcon(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(attributeSet);
    }

    public void setIndex(int index) {
        flowSeed = (flowState + 29) % 128;
        TextView view = this.binding.indexText;
        Locale locale = Locale.US;
        // shift, length and offset all come from platform calls with constant inputs, so setIndex
        // passes the same decode arguments on every call.
        int shift = 50 - AndroidCharacter.getMirror('0');
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset = ExpandableListView.getPackedPositionType(0L) + 236;
        Object[] result = new Object[1];
        decodeString(false, shift, length, offset, "", result);
        // Locale.US keeps the formatted digits ASCII whatever the device locale. The index is
        // boxed for the varargs of String.format.
        view.setText(String.format(locale, ((String) result[0]).intern(), Integer.valueOf(index)));
        flowSeed = (flowState + 1) % 128;
    }

    public void setName(String str) {
        flowState = (flowSeed + 77) % 128;
        this.binding.nameText.setText(str);
        int i = flowState + 79;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only the second element of the pair is used; the first is ignored. A null pair throws
     * NullPointerException on the field access.
     */
    public void setValue(ResultPair resultPair) {
        int i = flowState + 57;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            this.status = (ResultsStatus) resultPair.second;
            updateIcon();
            int i2 = 30 / 0;
        } else {
            this.status = (ResultsStatus) resultPair.second;
            updateIcon();
        }
    }

    public PropertyViewIcon(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initView(attributeSet);
    }

    /**
     * Takes a string resource id rather than text, resolved by TextView.setText.
     */
    public void setName(int resId) {
        flowState = (flowSeed + 121) % 128;
        this.binding.nameText.setText(resId);
        int i2 = flowSeed + 93;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string into result[0]; the per-character steps run through reflectively resolved helpers.
    private static void decodeString(boolean reverse, int shift, int length, int offset, String encoded, Object[] result) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                int index = state.index;
                if (index < length) {
                    decodeState = (decodeCounter + 51) % 128;
                    // encoded must have at least length characters. A shorter input throws
                    // ArrayIndexOutOfBoundsException, which reaches the outer catch and is
                    // rethrown unchanged.
                    char c = decoded[index] = (char) (offset + (state.current = chars[index]));
                    int key = decodeKey;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        methodCache = CommonConfigBuilder.methodCache;
                        // The first call resolves the Method and stores it under a fixed key;
                        // later calls, including those from other decodes, reuse the cached entry.
                        Object method = methodCache.get(597457832);
                        if (method == null) {
                            int classNameLength = 45 - TextUtils.getOffsetAfter("", 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) CommonConfigBuilder.loadClass(classNameLength,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 9460), Gravity.getAbsoluteGravity(0, 0) + 2397);
                            byte nameSeed = (byte) 0;
                            byte lengthSeed = nameSeed;
                            String methodName = decodeName(nameSeed, lengthSeed, lengthSeed);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            // Looked up as a public method taking two ints. It is invoked with a
                            // null receiver, so it must be static.
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(597457832, method);
                        }
                        // The helper's boxed result must be a Character; any other type fails the
                        // cast inside the try and is handled like a helper failure.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        // Leaves the decode loop and goes to the unwrapping code below with
                        // failure set.
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // methodCache was assigned by the first try of this same pass, so it is
                        // never unset here.
                        Object method = methodCache.get(182075930);
                        if (method == null) {
                            Class helperClass = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 48, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    TextUtils.getOffsetAfter("", 0) + 2532);
                            byte nameSeed = (byte) 1;
                            byte lengthSeed = (byte) (nameSeed - 1);
                            method = helperClass.getMethod(decodeName(nameSeed, lengthSeed, lengthSeed), Object.class, Object.class);
                            methodCache.put(182075930, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    decodeCounter = (decodeState + 113) % 128;
                    continue;
                }
                // The rotation is to the left by shift. With length 5 and shift 2, "abcde" becomes
                // "cdeab": copy[0..2) lands at the end and copy[2..5) at the front. shift must not
                // exceed length, or arraycopy throws.
                if (shift > 0) {
                    // Rotate the decoded characters by the shift.
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tailCount = state.shift;
                    System.arraycopy(copy, 0, decoded, length - tailCount, tailCount);
                    int headStart = state.shift;
                    System.arraycopy(copy, headStart, decoded, 0, length - headStart);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    // The same state object is reused, so the index is reset before the second
                    // helper advances it through the mirroring loop.
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= length) {
                            decoded = reversed;
                            break;
                        }
                        // Position p takes the character from the other end, so with length 4,
                        // slot 0 receives decoded[3] and slot 3 receives decoded[0].
                        reversed[position] = decoded[length - position - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(182075930);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class helperClass = (Class) CommonConfigBuilder.loadClass(48
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        2532 - View.combineMeasuredStates(0, 0));
                                byte nameSeed = (byte) 1;
                                byte lengthSeed = (byte) (nameSeed - 1);
                                method = helperClass.getMethod(decodeName(nameSeed, lengthSeed, lengthSeed), Object.class, Object.class);
                                methodCache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // The labelled break leaves both loops at once, skipping the result
                            // assignment.
                            break decode;
                        }
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when present so that callers see the helper's exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, including the unwrapped cause, leaves the method unchecked and
            // keeps its original type.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table.
    private static String decodeName(byte charSeed, short offsetSeed, byte lengthSeed) {
        int length = 1 - lengthSeed * 2;
        byte[] table = nameTable;
        int current = charSeed * 3 + 98;
        int position = 3 - offsetSeed * 3;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            // With no table, the first byte comes from position and length instead of charSeed. A
            // one-byte name then returns before the table is read.
            current = position + -length;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) current;
            if (next == length) {
                return new String(bytes, 0);
            }
            byte delta = table[position];
            index = next;
            current += -delta;
        }
    }

    /**
     * Called from the static initializer to set the table that decodeName reads.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameTableSeed = 16;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so no check happens at run time. At the call site T is
        // inferred as RuntimeException, so checked exceptions pass without a throws clause, and
        // the method never returns normally.
        throw (T) thrown;
    }
}
