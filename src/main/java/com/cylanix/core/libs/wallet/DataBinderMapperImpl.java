/*
 * Starts an empty layout-id lookup table and adds nothing to it, so this library maps no layouts
 * of its own.
 */
package com.cylanix.core.libs.wallet;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

public class DataBinderMapperImpl extends c_2 {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
