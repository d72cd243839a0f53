package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.ui.BaseFragment;

/**
 * Fragment that keeps its host context, cast to {@code T}, as its listener.
 *
 * @param <T> listener interface implemented by the host
 */

public abstract class FragmentWithListener<T> extends BaseFragment {

    /**
     * Null until onAttach runs.
     */
    private T listener;
    // Counters that choose between the normal path and a throwing one.
    private static int savedIndex = 1;
    private static int rollingIndex;

    @Override
    public void onAttach(@NonNull Context context) {
        int index = rollingIndex + 37;
        savedIndex = index % 128;
        int stateTwo = index % 2;
        super.onAttach(context);
        // The cast is unchecked because T is erased, so a host that does not implement T fails
        // where the listener is used, not here.
        listener = (T) context;
        int next = rollingIndex + 63;
        savedIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the host stored by onAttach, or null if the fragment was never attached.
     */
    public T getListener() {
        int index = savedIndex;
        int next = index + 57;
        rollingIndex = next % 128;
        if (next % 2 == 0) {
            T finish = listener;
            index += 73;
            rollingIndex = index % 128;
            if (index % 2 == 0) {
                return finish;
            }
            throw null;
        }
        throw null;
    }
}
