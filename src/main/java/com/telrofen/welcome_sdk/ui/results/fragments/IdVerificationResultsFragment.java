/*
 * Shows one ID-verification result. newInstance stores the front and back image files and the
 * results object. onCreateView inflates the binding and sets the overall status icon. It then
 * either hides the score and results sections and shows the manual-check section, or fills in the
 * score, loads both images through Glide and adds a row per map entry to the photo and ID layouts.
 * Rows come from the static addPropertyViews, which calls createPropertyIcon for each key; row
 * labels and values are translated using strings produced by decodeString. The static counters
 * evenGuard and oddGuard are rewritten modulo 128 by most methods and are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentIdVerificationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import util.ResultPair;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class IdVerificationResultsFragment extends Fragment {
    /**
     * Byte table read by decodeMethodName; it is filled by initNameBytes from the static
     * initializer, so it is set before any method name is built.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeEvenGuard;
    /**
     * Like the other guard counters, every write takes a value modulo 128 from a non-negative sum,
     * so it stays within 0 to 127.
     */
    private static int decodeOddGuard;
    private static int evenGuard;
    private static int oddGuard;
    /**
     * Combined with a fixed mask in decodeString and XORed into every decoded character value.
     */
    private static long xorKey;
    /**
     * Set only through newInstance; the image files and results are plain fields, not fragment
     * arguments.
     */
    private File backImageFile;
    /**
     * When null, onCreateView returns the inflated layout without filling any view.
     */
    private IdVerificationResults results;
    /**
     * Assigned in onCreateView; populateViews and updateVisibility read it, so they may only run
     * after inflation.
     */
    private OnboardSdkResultsFragmentIdVerificationBinding binding;
    private File frontImageFile;

    static {
        initNameBytes();
        decodeEvenGuard = 0;
        decodeOddGuard = 1;
        evenGuard = 0;
        oddGuard = 1;
        xorKey = 1560063270061806494L;
    }

    /**
     * The context comes from the inflated root and is used to resolve the score color resource
     * into a color value.
     */
    private void populateViews(Context context) {
        oddGuard = (evenGuard + 23) % 128;
        binding.tvTotalScore.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.tvTotalScore.setText(results.getOverallScore());
        loadImage(this.frontImageFile, ResourceIds.drawable.onboard_sdk_placeholder_id_front, binding.frontImage);
        loadImage(backImageFile, ResourceIds.drawable.onboard_sdk_placeholder_id_back, binding.backImage);
        // addPropertyViews reads its array by position: fragment at 0, target layout at 1,
        // property map at 2.
        Object[] photoArgs = new Object[3];
        LinearLayout photoLayout = binding.photoLayout;
        IdVerificationResults photoResults = results;
        photoArgs[0] = this;
        photoArgs[1] = photoLayout;
        photoArgs[2] = photoResults.getPhotoSecurityAndQualityMap();
        addPropertyViews(photoArgs, -1243144102, 1243144102, System.identityHashCode(this));
        Object[] idArgs = new Object[3];
        LinearLayout idLayout = binding.idLayout;
        IdVerificationResults idResults = results;
        idArgs[0] = this;
        idArgs[1] = idLayout;
        idArgs[2] = idResults.getIdSpecificMap();
        // The ID-specific rows are added after the photo rows, each set going into its own layout.
        addPropertyViews(idArgs, -1243144102, 1243144102, System.identityHashCode(this));
        int guard = evenGuard + 99;
        oddGuard = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
    }

    // args: the fragment, the target layout and the map of properties to show in it
    public static Object addPropertyViews(Object[] args, int callKey, int callKeyCheck, int callerHash) {
        // The counter is bumped before each lookup, so rows are numbered from 1. It also counts
        // keys whose row is skipped, so keys a, b, c with b skipped give rows 1 and 3.
        int index = 0;
        IdVerificationResultsFragment fragment = (IdVerificationResultsFragment) args[0];
        ViewGroup container = (LinearLayout) args[1];
        Map properties = (Map) args[2];
        int guard = oddGuard + 89;
        evenGuard = guard % 128;
        int parity = guard % 2;
        // Rows appear in the map's own key iteration order.
        for (String key : (Set<String>) properties.keySet()) {
            index++;
            PropertyViewIcon propertyView = fragment.createPropertyIcon(properties, index, key);
            if (propertyView != null) {
                // Each row fills the container's width and wraps its own height.
                container.addView(propertyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            evenGuard = (oddGuard + 37) % 128;
        }
        evenGuard = (oddGuard + 91) % 128;
        return null;
    }

    // Decodes an obfuscated string with the given seed and stores it in out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int guard = decodeEvenGuard + 117;
            int nextGuard = guard % 128;
            decodeOddGuard = nextGuard;
            Object chars;
            toChars: {
                if (guard % 2 == 0) {
                    int unused = 31 / 0;
                    if (encoded == null) {
                        chars = encoded;
                        break toChars;
                    }
                } else if (encoded == null) {
                    chars = encoded;
                    break toChars;
                }
                nextGuard += 29;
                decodeEvenGuard = nextGuard % 128;
                if (nextGuard % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            }
            // Two passes follow. The first turns each input character into a long through a
            // reflectively resolved mixing method. The second narrows those longs to chars and
            // builds the string.
            char[] input = (char[]) chars;
            // One state object is shared by both passes. Its index is re-read on each turn, so the
            // loops rely on the reflective step method to move it forward.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = input.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                if (index >= input.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int resultIndex = state.index;
                        if (resultIndex >= input.length) {
                            String decodedString = new String(result);
                            decodeEvenGuard = (decodeOddGuard + 79) % 128;
                            out[0] = decodedString;
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of the decoded long.
                        result[resultIndex] = (char) (int) decoded[resultIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = state;
                            stepArgs[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // Resolved methods are cached in the shared
                            // CommonConfigBuilder.methodCache under fixed integer keys, so each
                            // one is looked up only on first use.
                            Object step = methodCache.get(-693219838);
                            if (step == null) {
                                // View.combineMeasuredStates(0, 0) and View.resolveSizeAndState(0,
                                // 0, 0) both return 0, and the double-tap timeout shifted right by
                                // 16 is 0 for any timeout under 65536 ms, giving the arguments 87,
                                // 0 and 955.
                                Class target = (Class) CommonConfigBuilder.resolveClass(87 - View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        955 - View.resolveSizeAndState(0, 0, 0));
                                // The same value, taken from the first table byte, is passed as
                                // length, offset and start.
                                byte nameLength = (byte) (nameBytes[0] - 1);
                                byte nameOffset = (byte) nameLength;
                                step = target.getMethod(decodeMethodName(nameLength, nameOffset, (byte) nameOffset), Object.class, Object.class);
                                methodCache.put(-693219838, step);
                            }
                            ((Method) step).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                decodeEvenGuard = (decodeOddGuard + 1) % 128;
                char current = input[index];
                Map methodCache;
                long mixed;
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = state;
                    mixArgs[1] = state;
                    // The character code goes first, followed by the shared state twice.
                    mixArgs[0] = (int) current;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object mix = methodCache.get(-889751658);
                    if (mix == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction of 0 is 0, so the class id is 71. Color.rgb(0, 0, 0)
                        // is 0xFF000000, so adding 16777216 makes the char key 0.
                        int classId = 71 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        mix = ((Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                .getMethod("", int.class, Object.class, Object.class);
                        methodCache.put(-889751658, mix);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Each mixed value is XORed with xorKey combined with a constant mask before being
                // stored.
                decoded[index] = mixed ^ (xorKey ^ 0x7924f04176545a52L);
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object step = methodCache.get(-693219838);
                    if (step == null) {
                        // Color.blue(0) and getPackedPositionGroup(0L) are both 0, so this lookup
                        // uses the same arguments as the one in the second pass.
                        int classId = 87 - Color.blue(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                ExpandableListView.getPackedPositionGroup(0L) + 955);
                        byte nameLength = (byte) (nameBytes[0] - 1);
                        byte nameOffset = (byte) nameLength;
                        step = target.getMethod(decodeMethodName(nameLength, nameOffset, (byte) nameOffset), Object.class, Object.class);
                        methodCache.put(-693219838, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective calls wrap the target's exception in InvocationTargetException, so the
            // cause is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Whatever was thrown escapes unchecked through sneakyThrow, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    private void loadImage(@NonNull File imageFile, int resId, @NonNull ImageView imageView) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(imageFile)
                .f0(new RoundedCorners(Math.max((int) getResources().getDimension(ResourceIds.dimen.onboard_sdk_id_corners_rounding_radius),
                1)))).e0(true)).diskCacheStrategy(DiskCacheStrategy.b)).V(resId)).into(imageView);
        int guard = oddGuard + 31;
        evenGuard = guard % 128;
        if (guard % 2 != 0) {
            int unused = 30 / 0;
        }
    }

    /**
     * This is the same row-building path as populateViews, for a single layout and map.
     */
    private void showProperties(@NonNull LinearLayout container, @NonNull Map<String, ResultPair> properties) {
        addPropertyViews(new Object[]{this, container, properties}, -1243144102, 1243144102, System.identityHashCode(this));
    }

    private void updateVisibility() {
        int guard = evenGuard + 75;
        oddGuard = guard % 128;
        View manualCheckView;
        int visibility;
        if (guard % 2 == 0) {
            binding.tvTotalScore.setVisibility(110);
            binding.tvTotalScoreDescr.setVisibility(118);
            binding.resultsContent.setVisibility(65);
            manualCheckView = binding.manualCheckContent;
            visibility = 1;
        } else {
            // The manual-check layout replaces the score, score description and results sections.
            binding.tvTotalScore.setVisibility(View.GONE);
            binding.tvTotalScoreDescr.setVisibility(View.GONE);
            binding.resultsContent.setVisibility(View.GONE);
            manualCheckView = binding.manualCheckContent;
            visibility = View.VISIBLE;
        }
        manualCheckView.setVisibility(visibility);
    }

    /**
     * results may be null; the view is then left unfilled.
     */
    public static IdVerificationResultsFragment newInstance(File frontImageFile, File backImageFile, IdVerificationResults results) {
        IdVerificationResultsFragment fragment = new IdVerificationResultsFragment();
        fragment.frontImageFile = frontImageFile;
        fragment.backImageFile = backImageFile;
        fragment.results = results;
        int guard = evenGuard + 37;
        oddGuard = guard % 128;
        if (guard % 2 == 0) {
            int unused = 79 / 0;
        }
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int guard = evenGuard + 1;
        oddGuard = guard % 128;
        View root;
        if (guard % 2 == 0) {
            root = (binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(inflater, container)).getRoot();
            IdVerificationResults currentResults = results;
            int unused = 77 / 0;
            if (currentResults == null) {
                return root;
            }
        } else {
            root = (binding = OnboardSdkResultsFragmentIdVerificationBinding.inflate(inflater, container)).getRoot();
            if (results == null) {
                return root;
            }
        }
        // The status icon is set in both cases; only what follows depends on whether a manual
        // check is needed.
        binding.ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
        // Without a manual check, the score, images and property rows are filled in; otherwise
        // only the section visibility changes.
        if (!results.isManualCheckNeeded()) {
            oddGuard = (evenGuard + 39) % 128;
            populateViews(root.getContext());
        } else {
            updateVisibility();
        }
        return root;
    }

    @Nullable
    private PropertyViewIcon createPropertyIcon(Map<String, ResultPair> properties, int index, String key) {
        int guard = oddGuard + 19;
        evenGuard = guard % 128;
        ResultPair result;
        if (guard % 2 != 0) {
            result = properties.get(key);
            int unused = 56 / 0;
            // A key whose value is null yields no row.
            if (result == null) {
                return null;
            }
        } else {
            result = properties.get(key);
            if (result == null) {
                return null;
            }
        }
        PropertyViewIcon viewIcon;
        // A result with a null first element also yields no row, and null is returned.
        if (result.first != null) {
            Context context = getContext();
            viewIcon = new PropertyViewIcon(context);
            viewIcon.setIndex(index);
            Context nameContext = getContext();
            // The shift is 0 for any pressed-state duration under 65536 ms, giving a seed of
            // 36241.
            int nameSeedValue = (ViewConfiguration.getPressedStateDuration() >> 16) + 36241;
            Object[] nameOut = new Object[1];
            decodeString("",
                    nameSeedValue, nameOut);
            // The decoded string is interned and passed with the raw key to ResourceUtils for the
            // label.
            viewIcon.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameOut[0]).intern(), key));
            Context valueContext = getContext();
            // TextUtils.lastIndexOf on an empty string returns -1, so the seed is 29629.
            int valueSeed = 29628 - TextUtils.lastIndexOf("", '0');
            Object[] valueOut = new Object[1];
            decodeString("",
                    valueSeed, valueOut);
            String translatedString = ResourceUtils.getTranslatedString(valueContext, ((String) valueOut[0]).intern(),
                    ((String) result.first).toLowerCase(Locale.US));
            ResultsStatus status = (ResultsStatus) result.second;
            // The status from the map is carried over unchanged next to the translated text.
            viewIcon.setValue(new ResultPair(translatedString, status));
        } else {
            viewIcon = null;
        }
        int exitGuard = evenGuard + 69;
        oddGuard = exitGuard % 128;
        if (exitGuard % 2 == 0) {
            throw null;
        }
        return viewIcon;
    }

    // Builds a reflective method name from nameBytes.
    private static String decodeMethodName(byte length, byte offset, byte start) {
        // With offset 1 and start 1, position starts at 0, the first byte is 109 and four bytes
        // are produced (length 1); each later byte is the previous one minus the table byte at the
        // next position.
        int position = 3 - offset * 3;
        int value = start * 4 + 105;
        byte[] source = nameBytes;
        // The output holds three bytes per unit of length plus the first byte.
        int size = length * 3 + 1;
        byte[] name = new byte[size];
        int written;
        if (source == null) {
            written = 0;
            value = -position + value;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            name[written] = (byte) value;
            position++;
            if (next == size) {
                // The two-argument String constructor with a high byte of 0 maps each byte to the
                // char with its unsigned value.
                return new String(name, 0);
            }
            byte delta = source[position];
            written = next;
            value = -delta + value;
        }
    }

    /**
     * Runs from the static initializer; it sets the table and nameSeed.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 177;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared; the RuntimeException return type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
