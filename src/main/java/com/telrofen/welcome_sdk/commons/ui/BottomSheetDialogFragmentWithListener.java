package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet fragment that keeps its host context, cast to {@code T}, as its listener.
 *
 * @param <T> listener interface implemented by the host
 */

@Keep
public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {
    // Counters that choose between the normal path and a throwing one.
    private static int rollingIndex = 1;
    /**
     * Null until onAttach runs, so getListener returns null before the first attach.
     */
    private T mListener;

    /**
     * Both counters are only assigned values taken modulo 128, so they stay within 0..127.
     */
    private static int savedIndex;

    @Override
    public void onAttach(@NonNull Context context) {
        int index = savedIndex + 97;
        rollingIndex = index % 128;
        int result = index % 2;
        // The base fragment is attached first, and only then is the host stored as the listener.
        super.onAttach(context);
        // The cast is unchecked because T is erased, so a host that does not implement T fails
        // where the listener is used, not here.
        mListener = (T) context;
        int next = savedIndex + 61;
        rollingIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns whatever onAttach stored, without checking that the fragment is attached.
     */
    public T getListener() {
        int index = rollingIndex + 75;
        int saved = savedIndex = index % 128;
        int res = index % 2;
        T returnValue = mListener;
        int next = saved + 123;
        rollingIndex = next % 128;
        int res2 = next % 2;
        return returnValue;
    }

    /**
     * Soft input mode to use for this sheet.
     *
     * @return soft input mode, zero when nothing special is needed
     */
    public int getSoftInputMode() {
        // Always returns zero here; a subclass that needs a specific soft input mode must override
        // this.
        int index = savedIndex + 73;
        int rolled = rollingIndex = index % 128;
        int qu = index % 2;
        int next = rolled + 117;
        savedIndex = next % 128;
        int il = next % 2;
        return 0;
    }

    /**
     * Handles a back press.
     *
     * @return the result of handling the back press
     */

    public boolean onBackPressed() {
        int index = savedIndex + 93;
        int rolled = index % 128;
        rollingIndex = rolled;
        final boolean handled = index % 2 == 0;
        rolled += 57;
        savedIndex = rolled % 128;
        int ans = rolled % 2;
        return handled;
    }

}
