package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.View;

/** Hears a click on one row of {@link CheckboxRecyclerViewAdapter}. */
public interface CheckboxRecyclerViewClickListener {
    void onClick(View view, int position);
}
