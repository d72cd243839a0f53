/*
 * Displays three recognition measurements (spoof confidence, blurriness and brightness) in a
 * dialog and tells the hosting context when the dialog closes. newInstance packs the three doubles
 * into the fragment arguments, onCreate reads them back into fields, and onCreateView formats each
 * one into a label string. The host must implement RecogDataDialogListener: onAttach stores it,
 * onDismiss calls it, and onDetach drops it. Every argument key, format pattern and error message
 * is produced at run time by decodeString, which drives helper methods looked up by reflection and
 * cached in a shared map.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogRecogDataBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class RecogDataDialog extends DialogFragment {

    /**
     * nameData holds the byte deltas that decodeMethodName adds after its first byte. nameSeed
     * feeds the name lookup for the combine helper, where 20 >>> 2 gives a name base of 5. Both
     * are set by initNameData from the static initializer, before any decode runs.
     */
    private static byte[] nameData = null;
    private static int nameSeed;
    /**
     * Three constants set by initKeys. decodeString XORs each with one fixed 64-bit mask and folds
     * all three into every output char.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * decodeCount/decodeToggle and lifecycleCount/lifecycleToggle are only ever assigned as (other
     * + constant) % 128, so they stay in 0..127. They carry no dialog data.
     */
    private static int decodeCount;
    private static int decodeToggle;
    private static int lifecycleCount;
    private static int lifecycleToggle;
    /**
     * The three displayed values. They stay 0.0 until onCreate reads them from the arguments, and
     * remain 0.0 if there are no arguments.
     */
    private double brightness;
    /**
     * Host callback, non-null only between onAttach and onDetach.
     */
    private RecogDataDialogListener listener;
    private double blurriness;
    private double spoofConfidence;

    static {
        nameSeed = 0;
        // Has to run before any decodeString call, since method-name decoding reads nameData and
        // nameSeed.
        initNameData();
        decodeCount = 0;
        decodeToggle = 1;
        lifecycleCount = 0;
        lifecycleToggle = 1;
        initKeys();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ExpandableListView.getPackedPositionGroup(0L);
        Color.argb(0, 0, 0, 0);
        View.getDefaultSize(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.getTrimmedLength("");
        int branch = lifecycleCount + 107;
        lifecycleToggle = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
    }

    static void initKeys() {
        longKey = -6347918340708178871L;
        intKey = -555293623;
        charKey = '\ucf79';
    }

    /**
     * The values travel in the arguments Bundle rather than in fields set here, so a recreated
     * fragment can read them again in onCreate. Each key is decoded at call time and has to equal
     * the key onCreate decodes for the same value; otherwise getDouble there falls back to 0.0.
     */
    public static RecogDataDialog newInstance(
            double spoofConfidence,
            double blurriness,
            double brightness
    ) {
        RecogDataDialog dialog = new RecogDataDialog();
        Bundle arguments = new Bundle();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int shift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
        char mask = (char) (Color.red(0) + 58999);
        Object[] decoded = new Object[1];
        decodeString("\0\0\0\0", shift, mask, "",
                "",
                decoded);
        // putSerializable boxes the double as a Double, which Bundle.getDouble in onCreate casts
        // back to a double.
        arguments.putSerializable(((String) decoded[0]).intern(), spoofConfidence);

        int shift2 = (android.os.Process.myTid() >> 22) - 1568128900;
        char mask2 = (char) (39576 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] decoded2 = new Object[1];
        decodeString("\0\0\0\0", shift2, mask2, "",
                "", decoded2);
        arguments.putSerializable(((String) decoded2[0]).intern(), blurriness);

        int shift3 = -665698814 - TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        char mask3 = (char) (55185 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] decoded3 = new Object[1];
        decodeString("\0\0\0\0", shift3, mask3, "",
                "", decoded3);
        arguments.putSerializable(((String) decoded3[0]).intern(), brightness);
        // Arguments are set before the fragment is attached, so FragmentManager can hand them back
        // through getArguments.
        dialog.setArguments(arguments);

        int branch = lifecycleCount + 45;
        lifecycleToggle = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs after onCreate, so the three fields already hold the argument values here.
        lifecycleCount = (lifecycleToggle + 89) % 128;
        OnboardSdkDialogRecogDataBinding binding = OnboardSdkDialogRecogDataBinding.inflate(inflater, container);
        // Each text is the label resource, with the value text from formatValue substituted into
        // it.
        binding.spoofConfidenceValue.setText(formatValue(ResourceIds.string.onboard_sdk_spoof_confidence, spoofConfidence));
        binding.blurrinessValue.setText(formatValue(ResourceIds.string.onboard_sdk_blurriness, blurriness));
        binding.brightnessValue.setText(formatValue(ResourceIds.string.onboard_sdk_brightness, brightness));
        // Close only dismisses. The listener hears about it through onDismiss, which also covers
        // other dismissal paths such as a back press.
        binding.closeButton.setOnClickListener(this::onCloseClicked);

        LinearLayout root = binding.getRoot();
        lifecycleCount = (lifecycleToggle + 79) % 128;
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int branch = lifecycleCount + 97;
        lifecycleToggle = branch % 128;
        if (branch % 2 == 0) {
            super.onCreate(savedInstanceState);
            getArguments();
            throw null;
        }
        super.onCreate(savedInstanceState);

        // Null when the fragment was created without newInstance. In that case the fields keep
        // 0.0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The shift and mask here are computed by different expressions than in newInstance,
            // but the decoded key must come out identical to the stored one for the value to
            // round-trip.
            int shift = -1 - TextUtils.indexOf("", '0');
            char mask = (char) (58998 - android.os.Process.getGidForName(""));
            Object[] decoded = new Object[1];
            decodeString("\0\0\0\0", shift, mask, "",
                    "",
                    decoded);
            // getDouble returns 0.0 if the key is absent.
            spoofConfidence = arguments.getDouble(((String) decoded[0]).intern());

            int shift2 = View.combineMeasuredStates(0, 0) - 1568128900;
            char mask2 = (char) (39576 - TextUtils.indexOf("", '0', 0));
            Object[] decoded2 = new Object[1];
            decodeString("\0\0\0\0", shift2, mask2, "",
                    "", decoded2);
            blurriness = arguments.getDouble(((String) decoded2[0]).intern());

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int shift3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 665698814;
            char mask3 = (char) (55184 - ExpandableListView.getPackedPositionGroup(0L));
            Object[] decoded3 = new Object[1];
            decodeString("\0\0\0\0", shift3, mask3, "",
                    "", decoded3);
            brightness = arguments.getDouble(((String) decoded3[0]).intern());
        }
        lifecycleToggle = (lifecycleCount + 91) % 128;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        lifecycleToggle = (lifecycleCount + 63) % 128;
        super.onAttach(context);

        // The host context must implement RecogDataDialogListener. Any other context stops the
        // attach with a RuntimeException whose message is decoded below.
        if (context instanceof RecogDataDialogListener) {
            listener = (RecogDataDialogListener) context;
            int branch = lifecycleCount + 115;
            lifecycleToggle = branch % 128;
            if (branch % 2 == 0) {
                throw null;
            }
        } else {
            int shift = 637130119 - Color.rgb(0, 0, 0);
            char mask = (char) TextUtils.getOffsetBefore("", 0);
            Object[] decoded = new Object[1];
            decodeString("\0\0\0\0", shift, mask, "",
                    "",
                    decoded);
            String message = ((String) decoded[0]).intern();
            throw new RuntimeException(message);
        }
    }

    @Override
    public void onDetach() {
        lifecycleToggle = (lifecycleCount + 67) % 128;
        super.onDetach();

        // Cleared so the fragment holds no reference to the detached host. This is why onDismiss
        // checks for null.
        listener = null;
        int branch = lifecycleCount + 23;
        lifecycleToggle = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Read into a local once, so the null check and the call use the same reference.
        RecogDataDialogListener currentListener = listener;
        if (currentListener != null) {
            int branch = lifecycleToggle + 29;
            lifecycleCount = branch % 128;
            if (branch % 2 != 0) {
                currentListener.onRecogDataDialogDismissed();
                int trap = 87 / 0;
            } else {
                currentListener.onRecogDataDialogDismissed();
            }
        }
        lifecycleToggle = (lifecycleCount + 43) % 128;
    }

    /**
     * Target of the close button's method reference. dismiss() leads to onDismiss and, from there,
     * to the listener callback.
     */
    private void onCloseClicked(View view) {
        int branch = lifecycleToggle + 31;
        lifecycleCount = branch % 128;
        int parity = branch % 2;
        dismiss();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Formats in two steps. First the value becomes text through a decoded format pattern in the
     * default locale, so the decimal separator follows the device setting. Then getString inserts
     * that text as the single argument of the label string resource.
     */
    private String formatValue(int labelResId, double value) {
        lifecycleCount = (lifecycleToggle + 105) % 128;
        Object[] formatArgs = new Object[1];
        Locale locale = Locale.getDefault();
        int shift = android.os.Process.myTid() >> 22;
        char mask = (char) (28919 - TextUtils.indexOf("", "", 0));
        Object[] decoded = new Object[1];
        decodeString("\0\0\0\0", shift, mask, "", "", decoded);
        formatArgs[0] = String.format(locale, ((String) decoded[0]).intern(), Double.valueOf(value));
        String text = getString(labelResId, formatArgs);
        int branch = lifecycleCount + 71;
        lifecycleToggle = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return text;
    }

    public interface RecogDataDialogListener {
        void onRecogDataDialogDismissed();
    }

    // Decodes an obfuscated string into out[0], using helper methods resolved by reflection.
    private static void decodeString(String table, int tableShift, char keyMask, String key, String encoded, Object[] out) {
        // The whole body is wrapped, so any Throwable, including checked ones from reflection,
        // leaves through sneakyThrow without a throws clause.
        try {
            char[] encodedChars;
            if (encoded != null) {
                decodeCount = (decodeToggle + 73) % 128;
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = null;
            }
            char[] keySource;
            if (key != null) {
                int branch = decodeCount + 81;
                decodeToggle = branch % 128;
                if (branch % 2 == 0) {
                    key.toCharArray();
                    throw null;
                }
                keySource = key.toCharArray();
            } else {
                keySource = null;
            }
            char[] tableSource;
            if (table != null) {
                decodeCount = (decodeToggle + 83) % 128;
                tableSource = table.toCharArray();
            } else {
                tableSource = null;
            }
            DecodeState state = new DecodeState();
            // Working copies of key and table are modified below, leaving the caller's strings
            // untouched. The first key char is XORed with keyMask and table char 2 is shifted by
            // tableShift, so the table needs at least three chars.
            int keyLength = keySource.length;
            char[] keyChars = new char[keyLength];
            int tableLength = tableSource.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(keySource, 0, keyChars, 0, keyLength);
            System.arraycopy(tableSource, 0, tableChars, 0, tableLength);
            keyChars[0] ^= keyMask;
            tableChars[2] += (char) tableShift;
            int length = encodedChars.length;
            char[] result = new char[length];
            // state carries the loop index and the current char between this loop and the
            // reflective helpers. The helpers read and write it, and only this loop advances the
            // index, after a full step.
            state.index = 0;
            // Each pass produces one output char in four steps. Two helpers give a table index and
            // a swap index. A third mixes state with a key product and a table char. A fourth
            // combines another product and table char into a new table char. The labeled block
            // lets any failing step jump to the shared rethrow below.
            while (state.index < length) {
                Throwable failure;
                step: {
                    Map methodCache;
                    int tableIndex;
                    int swapIndex;
                    try {
                        Object[] indexArgs = {state};
                        methodCache = CommonConfigBuilder.methodCache;
                        // Methods are cached in the static CommonConfigBuilder.methodCache under
                        // fixed int ids. Class resolution and name decoding therefore happen once
                        // per id across all calls, not once per char.
                        Object indexMethod = methodCache.get(-741942535);
                        if (indexMethod == null) {
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 46,
                                    (char) (TextUtils.indexOf("", "", 0) + 4878),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 3305);
                            byte nameBase = (byte) 1;
                            byte nameOffset = (byte) (nameBase - 1);
                            // With base 1 and offset 0, decodeMethodName gets count 0, so the name
                            // is a single byte of value 113 and nameData is never read.
                            indexMethod = helperClass.getMethod(decodeMethodName(nameBase, nameOffset, (byte) nameOffset), Object.class);
                            methodCache.put(-741942535, indexMethod);
                        }
                        tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        Object[] swapArgs = {state};
                        Object swapMethod = methodCache.get(-926250207);
                        if (swapMethod == null) {
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 79,
                                    (char) (12795 - TextUtils.lastIndexOf("", '0')), 876 - Color.alpha(0));
                            byte nameBase = (byte) 0;
                            byte nameOffset = (byte) nameBase;
                            // Base and offset 0 give a one-byte name of value 112.
                            swapMethod = helperClass.getMethod(decodeMethodName(nameBase, nameOffset, (byte) nameOffset), Object.class);
                            methodCache.put(-926250207, swapMethod);
                        }
                        swapIndex = (Integer) ((Method) swapMethod).invoke(null, swapArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The key char cycles every four positions; for example, index 5 uses
                    // keyChars[1].
                    int mixedKey = keyChars[state.index % 4] * 32718;
                    char tableChar = tableChars[tableIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = mixedKey;
                        mixArgs[0] = state;
                        Object mixMethod = methodCache.get(-1287371856);
                        if (mixMethod == null) {
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(77 - View.MeasureSpec.getSize(0),
                                    (char) Gravity.getAbsoluteGravity(0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 3799);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            mixMethod = helperClass.getMethod("", parameterTypes);
                            methodCache.put(-1287371856, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int swapKey = keyChars[swapIndex] * 32718;
                    char swapTableChar = tableChars[tableIndex];
                    char combined;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) swapTableChar;
                        combineArgs[0] = swapKey;
                        Object combineMethod = methodCache.get(-1881309358);
                        if (combineMethod == null) {
                            int classSeed = 36 - TextUtils.lastIndexOf("", '0', 0);
                            char classChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(classSeed, classChar,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3467);
                            // nameSeed is 20, so base is 5 and offset is 0. count is also 0,
                            // giving a one-byte name of value 117.
                            byte nameBase = (byte) (nameSeed >>> 2);
                            byte nameOffset = (byte) (nameBase - 5);
                            String methodName = decodeMethodName(nameBase, nameOffset, (byte) nameOffset);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            combineMethod = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-1881309358, combineMethod);
                        }
                        combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The table char at swapIndex is replaced and the key char there takes
                    // state.currentChar, so later positions decode against the updated table and
                    // key.
                    tableChars[swapIndex] = combined;
                    char keyChar = keyChars[swapIndex] = state.currentChar;
                    int index = state.index;
                    // The output char is the updated key char XOR the input char XOR the three
                    // keys, each first XORed with the same mask and narrowed. Only the low 16 bits
                    // survive the final char cast.
                    result[index] = (char) (int) (keyChar ^ encodedChars[index] ^ (longKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (intKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (char) (int) (charKey ^ 0xa7e7a9e6dee6e449L));
                    state.index = index + 1;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException. The cause
                // is rethrown when present, so the caller sees the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the nameData deltas.
    private static String decodeMethodName(int base, int offset, short count) {
        // count sets the length as 1 - 2*count, so 0 gives 1 byte and -1 gives 3. The first byte
        // is base + 112, and each later byte adds the next delta from nameData, starting at index
        // 4 - 3*offset.
        int length = 1 - count * 2;
        int value = base + 112;
        int position = 4 - offset * 3;
        byte[] data = nameData;
        byte[] bytes = new byte[length];
        int written;
        // Without a data array, the first byte is position + length instead of base + 112.
        if (data == null) {
            int next = position;
            written = 0;
            next++;
            value = position + length;
            position = next;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == length) {
                // new String(bytes, 0) uses the high-byte constructor: each char is the byte's
                // unsigned value with a high byte of 0.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    static void initNameData() {
        // An empty delta array is enough for the one-byte names that decodeString requests, since
        // a one-byte name returns before reading any delta.
        nameData = new byte[]{};
        nameSeed = 20;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is, checked or not. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), so the statement
     * ends control flow.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
