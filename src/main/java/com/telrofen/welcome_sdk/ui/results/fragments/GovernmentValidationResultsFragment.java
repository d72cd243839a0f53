/*
 * Shows the outcome of a government identity validation: either an error message chosen from a
 * numeric status code, or the full results with overall score, face match verdict, face image and
 * one row per OCR-validated field. newInstance stores the image file and results object on plain
 * fields. onCreateView inflates the binding first and then calls showError or populateResults,
 * both of which write into that binding. Translation keys for field rows come from decodeString,
 * which looks up transform and step methods by reflection and caches them in the shared
 * CommonConfigBuilder.methodCache map.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentGovernmentValidationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import model.ResultPair;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class GovernmentValidationResultsFragment extends Fragment {

    /**
     * XORed with a second constant in decodeString to form the mask applied to every transformed
     * character.
     */
    private static final long STRING_KEY = -1690852703264318255L;
    /**
     * Byte table read by methodName; with a zero length seed the loop returns before reading it.
     */
    private static byte[] methodNameData = new byte[]{};

    /**
     * Set only by newInstance and kept in memory, not in the arguments bundle; when results is
     * null, onCreateView returns the inflated view without filling it.
     */
    private File file;
    private GovernmentValidationResults results;
    private OnboardSdkResultsFragmentGovernmentValidationBinding binding;

    /**
     * Requires binding and results to be set. The face match text is written only when a
     * recognition pair exists, and it shows a mismatch unless the pair's second value is a
     * positive ResultsStatus, so a null status also counts as a mismatch.
     */
    private void populateResults(Context context) {
        binding.resultsContainer.setVisibility(View.VISIBLE);
        binding.statusIcon.setImageResource(results.getOverallStatusIconResId());
        binding.overallScore.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.overallScore.setText(results.getOverallScore());
        boolean validRecognition = false;
        ResultPair<?, ?> match = results.getRecognitionConfidence();
        if (match != null) {
            if (match.second != null && ((ResultsStatus) match.second).isPositive()){
                validRecognition = true;
            }
            binding.faceMatchResult.setText(!validRecognition ? R.string.onboard_sdk_government_face_mismatch : R.string.onboard_sdk_government_face_match);
        }

        // with(this) ties the Glide load to this fragment's lifecycle, so the image request is
        // dropped if the fragment goes away.
        Glide.with(this).load(file)
                .e0(true)
                .diskCacheStrategy(DiskCacheStrategy.b)
                .V(R.drawable.onboard_sdk_placeholder_face)
                .into(binding.faceImage);

        binding.faceRecognitionConfidence.setValue(results.getRecognitionConfidence());

        // Incremented before entries are checked, so skipped entries still use up an index; for
        // example, with a null pair under key A and a valid pair under B, B gets index 2. The
        // title and container are hidden only when the map has no keys.
        int validationCount = 0;
        for (String key : results.getOcrValidationMap().keySet()) {
            PropertyViewIcon propertyViewIcon = new PropertyViewIcon(getContext());
            propertyViewIcon.setIndex(++validationCount);
            Object[] nameKey = new Object[1];
            // Writes into nameKey[0] the string passed as the first argument to
            // getTranslatedString, which is interned before use.
            decodeString("", 39659, nameKey);
            propertyViewIcon.setName(ResourceUtils.getTranslatedString(getContext(), ((String) nameKey[0]).intern(), key));

            // Entries with no pair or no first value get no row, but they already consumed an
            // index above.
            ResultPair localResultPair = (ResultPair) results.getOcrValidationMap().get(key);
            if (localResultPair == null) {
                continue;
            }
            if (localResultPair.first == null) {
                continue;
            }
            Object[] valueKey = new Object[1];
            decodeString("", 57637, valueKey);
            // Locale.US keeps the lowercased lookup key the same on every device, so
            // locale-specific casing rules such as the Turkish dotted i cannot change it.
            String value = ResourceUtils.getTranslatedString(getContext(), ((String) valueKey[0]).intern(), ((String)localResultPair.first).toLowerCase(Locale.US));
            // This local shadows the results field for the rest of the loop body.
            ResultsStatus results = (ResultsStatus)localResultPair.second;

            propertyViewIcon.setValue(new ResultPair(value, results));
            // -1 and -2 are the values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so
            // each row fills the container's width and wraps its own height.
            binding.ocrValidationContainer.addView(propertyViewIcon, -1, -2);
        }

        if (validationCount == 0) {
            binding.ocrValidationTitle.setVisibility(View.GONE);
            binding.ocrValidationContainer.setVisibility(View.GONE);
        }
    }

    // Decodes an encoded string by running each character through reflectively resolved cipher steps.
    private static void decodeString(String encoded, int key, Object[] out) {
        // Works in two passes over the same length. The first calls the transform with the
        // character code and the state, XORs the returned long with the mask, and stores it. The
        // second narrows each stored long to a char, keeping its low 16 bits. The index moves only
        // through advance, so both loops end only when the step method pushes state.index past the
        // end. The caller reads the result from out[0].
        try {
            char[] chars = encoded.toCharArray();
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            try {
                while (state.index < chars.length) {
                    int index = state.index;
                    Map methodCache = CommonConfigBuilder.methodCache;
                    // The transform is resolved once, through loadClass and getMethod, and is then
                    // reused from the shared cache under a fixed integer key.
                    Object transform = methodCache.get(-889751658);
                    if (transform == null) {
                        transform = ((Class) CommonConfigBuilder.loadClass(71, (char) 0, 0))
                                .getMethod("", int.class, Object.class, Object.class);
                        methodCache.put(-889751658, transform);
                    }
                    long value = (Long) ((Method) transform).invoke(null, (int) chars[index], state, state);
                    decoded[index] = value ^ (STRING_KEY ^ 0x7924f04176545a52L);
                    advance(state);
                }
                char[] result = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    result[state.index] = (char) decoded[state.index];
                    advance(state);
                }
                out[0] = new String(result);
            } catch (Throwable e) {
                // Reflection wraps the real failure; surface the underlying cause when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Moves the cipher state on by one position.
    private static void advance(CipherState state) throws Throwable {
        Map methodCache = CommonConfigBuilder.methodCache;
        // Cached under its own key, so the step method is resolved through reflection only on the
        // first call.
        Object step = methodCache.get(-693219838);
        if (step == null) {
            Class cipherClass = (Class) CommonConfigBuilder.loadClass(87, (char) 0, 955);
            byte zero = (byte) 0;
            step = cipherClass.getMethod(methodName(zero, zero, zero), Object.class, Object.class);
            methodCache.put(-693219838, step);
        }
        ((Method) step).invoke(null, state, state);
    }

    /**
     * Each code from 2 to 9 has its own message; any other code keeps the generic validation
     * failure text. The error icon replaces the status icon and the message view is made visible.
     */
    private void showError(int code) {
        binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ine_error_small);
        binding.errorMessage.setVisibility(View.VISIBLE);

        int messageRes = R.string.onboard_sdk_ine_validation_failure;
        switch (code) {
            case 2: {
                messageRes = R.string.onboard_sdk_ine_validation_connection_error;
                break;
            }
            case 3: {
                messageRes = R.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;
            }
            case 4: {
                messageRes = R.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;
            }
            case 5: {
                messageRes = R.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;
            }
            case 6: {
                messageRes = R.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;
            }
            case 7: {
                messageRes = R.string.onboard_sdk_ine_validation_user_not_found_error;
                break;
            }
            case 8: {
                messageRes = R.string.onboard_sdk_ine_validation_user_not_in_database;
                break;
            }
            case 9: {
                messageRes = R.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
            }
        }
        binding.errorMessage.setText(messageRes);
    }

    /**
     * Fields are assigned directly on the new instance, so they must be set before the fragment's
     * view is created.
     */
    public static GovernmentValidationResultsFragment newInstance(File file, GovernmentValidationResults results) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.file = file;
        fragment.results = results;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OnboardSdkResultsFragmentGovernmentValidationBinding.inflate(inflater, container);
        View view = binding.getRoot();

        if (results != null) {
            // Status stays 0 when the status pair, its inner pair or its text is missing or empty,
            // which leads to populateResults. For example, inner text "3" calls showError(3) and
            // gets the infrastructure error message, while "1" shows the results. Text that is not
            // a number makes parseInt throw NumberFormatException.
            int status = 0;
            if (results.getStatus() != null && results.getStatus().second != null
                    && !TextUtils.isEmpty((CharSequence) ((ResultPair) results.getStatus().second).first)) {
                status = Integer.parseInt((String) ((ResultPair) results.getStatus().second).first);
            }

            switch (status) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    showError(status);
                    break;
                default:
                    populateResults(view.getContext());
                    break;
            }
        }

        return view;
    }

    // Builds a reflective method name from the encoded byte table.
    private static String methodName(byte seed, byte lengthSeed, short start) {
        // The first byte comes from start, and each later byte is the previous value minus the
        // next table byte. The result holds 1 - 3 * lengthSeed bytes, and the loop stops once
        // index equals last.
        int value = start * 2 + 105;
        int lengthOffset = lengthSeed * 3;
        byte[] data = methodNameData;
        int position = seed * 3 + 4;
        byte[] result = new byte[1 - lengthOffset];
        int last = 0 - lengthOffset;
        int index;
        // With no table, the first value and the read position come from position and last instead
        // of start.
        if (data == null) {
            int next = position + 1;
            index = 0;
            value = -position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor turns each byte into a char whose high byte is zero.
                return new String(result, 0);
            }
            index++;
            byte current = data[position];
            position++;
            value = -current + value;
        }
    }

    /**
     * The unchecked cast to T lets the compiler treat a checked Throwable as unchecked, so callers
     * can throw it unchanged while still writing throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
