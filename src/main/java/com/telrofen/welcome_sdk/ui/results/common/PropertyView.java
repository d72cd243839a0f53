/*
 * Displays one numbered property as a row: index label, name, status icon and a value text colored
 * by its status, all inflated from one layout and reached through a view binding. Construction
 * inflates and binds, then applies the index and name from XML attributes when given; setName and
 * setValue change them later, and setValue redraws icon, color and text together from a text and
 * ResultsStatus pair. The index label's format pattern is rebuilt by decode on each setIndex call
 * from static key tables, methods found by reflection and cached in a shared map, and method names
 * built by unpackString. All counters and tables are static and shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBinding;

import util.ResultPair;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyView extends LinearLayout {

    /**
     * Branch-selection counters for decode; every update adds a constant and reduces modulo 128,
     * so both stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Counters stepped by the setters and initAttributes with the same modulo-128 scheme; the two
     * branches of initAttributes run identical steps.
     */
    private static int offsetA = 0;
    private static int offsetB = 1;

    /**
     * Masks passed with the seeds to the reflected methods in decode: keyB with lengthSeed for the
     * length, keyA with startSeed for the table position, keyC with keyArg for the first
     * character.
     */
    private static int keyA = -440441452;
    private static int keyB = -524715992;
    private static int keyC = 1158784984;

    /**
     * Source for unpackString, which builds reflected method names from it; assigned by
     * initStatics during class initialization.
     */
    private static byte[] encodedBytes;
    private static int decodeOffset;

    /**
     * Table read backwards by decode's character loop; keyShorts takes its place when keyBytes is
     * null.
     */
    private static byte[] keyBytes = new byte[]{50, 105};
    private static short[] keyShorts;

    private OnboardSdkResultsPropertyViewBinding binding;

    /**
     * Set only together by setValue; updateViews dereferences status, so it needs setValue to have
     * run first.
     */
    private ResultsStatus status;
    private String text;

    /**
     * Both shorter constructors chain to the three-argument one, so each construction path
     * inflates the layout and reads attributes exactly once.
     */
    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // inflate with this as root attaches the layout's views as children and returns this,
        // which bind maps to the binding fields; this must run before any setter touches binding.
        binding = OnboardSdkResultsPropertyViewBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view, this));
        if (attrs != null) {
            int step = offsetB + 15;
            offsetA = step % 128;

            if (step % 2 != 0) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);

                // The index defaults to 0, so every view built from attributes gets a formatted
                // index label; for example onboard_sdk_index="2" leads to setIndex(2).
                setIndex(typedArray.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
                int nameTextId = typedArray.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);

                // A resource id of 0 means the attribute is absent, leaving the layout's own name
                // text in place.
                if (nameTextId != 0) {
                    offsetB = (offsetA + 97) % 128;
                    binding.nameText.setText(nameTextId);
                }

                // Returns the TypedArray to its pool; it comes after the last read because reads
                // after recycle are not allowed.
                typedArray.recycle();
            } else {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);

                setIndex(typedArray.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
                int nameTextId = typedArray.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
                if (nameTextId != 0) {
                    offsetB = (offsetA + 97) % 128;
                    binding.nameText.setText(nameTextId);
                }

                typedArray.recycle();
            }
        }
    }

    /**
     * Rebuilds the label's format pattern with decode on every call instead of holding it in a
     * field, then formats the index into it; each argument to decode is a constant adjusted by a
     * platform call.
     */
    public void setIndex(int index) {
        offsetB = (offsetA + 21) % 128;
        TextView indexText = binding.indexText;
        Locale locale = Locale.US;
        int keyArg = 1515659380 - Color.red(0);
        float maxVolume = AudioTrack.getMaxVolume();
        byte xorKey = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        short addKey = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 28);
        int lengthSeed = -63 - TextUtils.getOffsetBefore("", 0);
        int startSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 84286973;
        // decode returns through this one-element array; result[0] holds the pattern.
        Object[] result = new Object[1];
        decode(keyArg, xorKey, addKey, lengthSeed, startSeed, result);
        // Locale.US keeps number formatting in the pattern independent of the device locale;
        // intern returns the shared instance of an equal string.
        indexText.setText(String.format(locale, ((String) result[0]).intern(), Integer.valueOf(index)));
        int step = offsetA + 37;
        offsetB = step % 128;
        if (step % 2 == 0) {
            int i = 40 / 0;
        }
    }

    /**
     * setText(int) looks up a string resource, so an unknown id throws
     * Resources.NotFoundException.
     */
    public void setName(int nameTextId) {
        int step = offsetA + 107;
        offsetB = step % 128;
        if (step % 2 == 0) {
            binding.nameText.setText(nameTextId);
            throw null;
        }
        binding.nameText.setText(nameTextId);
        offsetA = ((offsetB + 87) % 128);
    }

    /**
     * Accepts any string, including null, which TextView shows as empty.
     */
    public void setName(String propertyName) {
        int step = offsetB + 27;
        offsetA = step % 128;
        if (step % 2 != 0) {
            binding.nameText.setText(propertyName);
            throw null;
        }
        binding.nameText.setText(propertyName);
    }

    public void setValue(ResultPair resultPair) {
        offsetB = ((offsetA + 49) % 128);
        // resultPair.a must be a String and resultPair.b a ResultsStatus, or the casts throw
        // ClassCastException; both fields are set before the redraw so it uses the text and status
        // from this one call.
        this.text = (String) resultPair.a;
        this.status = (ResultsStatus) resultPair.b;
        updateViews();
        int step = ((offsetA + 3) % 128);
        offsetB = step;
        if ((step % 2) == 0) {
            int i = 33 / 0;
        }
    }

    private void updateViews() {
        offsetB = ((offsetA + 51) % 128);
        // Icon and text color both come from resource ids on the status; a null text shows as
        // empty.
        binding.statusIcon.setImageResource(status.getIconResId());
        binding.valueText.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        binding.valueText.setText(text);
        offsetB = ((offsetA + 111) % 128);
    }

    static {
        // Runs once at class load, before any constructor or decode call.
        initStatics();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result is stored in result[0].
    private static void decode(int keyArg, byte xorKey, short addKey, int lengthSeed, int startSeed, Object[] result) {
        // Every Throwable, checked ones from reflection included, leaves through rethrow unchanged
        // in type.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthMask = PropertyView.keyB;
            Throwable failure;
            // Each reflective failure stores its exception in failure and breaks out of this
            // block; the normal path returns inside it, so the code after the block handles only
            // failures.
            lookup:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = lengthSeed;
                    Map methodCache = ReflectionRegistry.methodCache;
                    // Method lookups are cached in a shared map under fixed keys, so each key is
                    // resolved by reflection once and reused by later calls; three sites share
                    // this key and the same two-int signature.
                    Object method = methodCache.get(-1293342587);
                    if (method == null) {
                        int nameLength = View.combineMeasuredStates(0, 0) + 39;
                        char nameKey = (char) (17520 - TextUtils.getTrimmedLength(""));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class target = (Class) ReflectionRegistry.loadClass(nameLength, nameKey,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1992);
                        byte nameSeed = (byte) (encodedBytes[3] + 1);
                        String methodName = unpackString(nameSeed, nameSeed, nameSeed);
                        method = target.getMethod(methodName, int.class, int.class);
                        methodCache.put(-1293342587, method);
                    }
                    // invoke with a null receiver calls a static method; its int result is the
                    // string length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                int fromTable;
                // A result of -1 means the length must come from the key tables instead; fromTable
                // records that and later adds one to the start position.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // Each keyBytes entry is passed through a one-int reflected method; the converted
                // copy is only tested for null below, while later reads still go to the static
                // table.
                if (fromTable != 0) {
                    byte[] bytes = PropertyView.keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-987807742);
                                if (method == null) {
                                    Class target = (Class) ReflectionRegistry.loadClass(79 - View.MeasureSpec.getSize(0),
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11005),
                                            1578 - android.os.Process.getGidForName(""));
                                    byte nameSeed = (byte) (encodedBytes[3] + 1);
                                    method = target.getMethod(unpackString(nameSeed, nameSeed, (byte) (nameSeed | 0x37)), int.class);
                                    methodCache.put(-987807742, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            converted[index] = convertedValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        // The parity of stateA picks one of two formulas for the length from
                        // keyBytes at the position returned for startSeed and keyA.
                        int step = stateA + 111;
                        stateB = step % 128;
                        int tableLength;
                        if (step % 2 == 0) {
                            byte[] source = PropertyView.keyBytes;
                            int startMask = keyA;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = startMask;
                                args[0] = startSeed;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-1293342587);
                                if (method == null) {
                                    Class target = (Class) ReflectionRegistry.loadClass(39
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (char) (17520 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            1993 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte nameSeed = (byte) (encodedBytes[3] + 1);
                                    String methodName = unpackString(nameSeed, nameSeed, nameSeed);
                                    method = target.getMethod(methodName, int.class, int.class);
                                    methodCache.put(-1293342587, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            tableLength = (byte) (int) (source[position] & 0x8c09094e0b97869L)
                                    - (int) (PropertyView.keyB * 630662916931680361L);
                        } else {
                            byte[] source = PropertyView.keyBytes;
                            int startMask = keyA;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = startMask;
                                args[0] = startSeed;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-1293342587);
                                if (method == null) {
                                    int nameLength = 39 - (android.os.Process.myTid() >> 22);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class target = (Class) ReflectionRegistry.loadClass(nameLength,
                                            (char) (17521 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1993);
                                    byte nameSeed = (byte) (encodedBytes[3] + 1);
                                    String methodName = unpackString(nameSeed, nameSeed, nameSeed);
                                    method = target.getMethod(methodName, int.class, int.class);
                                    methodCache.put(-1293342587, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            tableLength = (byte) (int) (source[position] ^ 0x8c09094e0b97869L)
                                    + (int) (PropertyView.keyB ^ 0x8c09094e0b97869L);
                        }
                        // The table-derived length is cut to the byte range.
                        length = (byte) tableLength;
                    } else {
                        // With no keyBytes the length is read from keyShorts instead, indexed by
                        // startSeed plus a key-derived offset.
                        length = (short) ((short) (int) (keyShorts[startSeed + (int) (keyA ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L) + (int) (PropertyView.keyB ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of 0 or less skips all reading, so result[0] becomes an empty string.
                if (length > 0) {
                    // state.position is the first table index to read; the loop below moves it
                    // downwards one entry per character.
                    state.position = startSeed + length - 2 + (int) (keyA ^ 0x8c09094e0b97869L)
                            + (fromTable != 1 ? 0 : 1);
                    int nameMask = PropertyView.keyC;
                    Object chunk;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = nameMask;
                        args[1] = keyArg;
                        args[0] = state;
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(1823500468);
                        if (method == null) {
                            int nameLength = 31 - android.os.Process.getGidForName("");
                            char nameKey = (char) TextUtils.getOffsetBefore("", 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class target = (Class) ReflectionRegistry.loadClass(nameLength, nameKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2156);
                            byte[] nameBytes = encodedBytes;
                            byte nameSeed = (byte) (nameBytes[3] + 1);
                            String methodName = unpackString(nameSeed, nameSeed, (byte) nameBytes.length);
                            // This reflected method takes the state, keyArg, keyC and the builder;
                            // its return value is cast to StringBuilder and receives state.current
                            // as the first character.
                            method = target.getMethod(methodName, Object.class, int.class, int.class, Object.class);
                            methodCache.put(1823500468, method);
                        }
                        chunk = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break lookup;
                    }
                    ((StringBuilder) chunk).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = PropertyView.keyBytes;
                    if (bytes != null) {
                        int step = stateB + 7;
                        stateA = step % 128;
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            converted[index] = (byte) (int) (bytes[index] ^ 0x8c09094e0b97869L);
                        }
                        bytes = converted;
                    }
                    int useBytes;
                    if (bytes != null) {
                        stateB = (stateA + 3) % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because the first character is already appended; a length
                    // of 3 adds two more characters here.
                    state.count = 1;
                    while (state.count < length) {
                        stateB = (stateA + 43) % 128;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (PropertyView.keyBytes[state.position--]
                                    ^ 0x8c09094e0b97869L);
                            // Each character is the previous one plus the transformed entry, a
                            // running sum: with previous 65 and a transformed term of 2 the new
                            // character is 67.
                            state.current = (char) (state.previous + ((byte) (value + addKey) ^ xorKey));
                        } else {
                            short value = (short) (int) (keyShorts[state.position--] ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((short) (value + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reflection wraps a called method's exception in InvocationTargetException; throwing
            // its cause surfaces the original exception instead.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes size*4+1 bytes: the first is base+67 and each next adds the next source byte to a
     * running value, starting at source index start*4+4. For size 2 that is 9 output bytes from
     * source indices start*4+4 to start*4+11.
     */
    private static String unpackString(short start, byte size, byte base) {
        int lastIndex = size * 4;
        int sourceIndex = start * 4 + 4;
        int value = base + 67;
        byte[] source = encodedBytes;
        byte[] output = new byte[lastIndex + 1];
        int outIndex;
        if (source == null) {
            outIndex = 0;
            value = sourceIndex + value;
            sourceIndex++;
        } else {
            outIndex = 0;
        }
        while (true) {
            output[outIndex] = (byte) value;
            if (outIndex == lastIndex) {
                // The high-byte constructor with 0 maps each byte to a char in 0..255 without a
                // charset.
                return new String(output, 0);
            }
            outIndex++;
            value += source[sourceIndex];
            sourceIndex++;
        }
    }

    /**
     * Called from the static initializer to assign the tables read by decode and unpackString
     * before first use.
     */
    static void initStatics() {
        encodedBytes = new byte[]{};
        decodeOffset = 235;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter T is unchecked, so checked throwables pass out
        // undeclared; the RuntimeException return type lets callers write throw rethrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
