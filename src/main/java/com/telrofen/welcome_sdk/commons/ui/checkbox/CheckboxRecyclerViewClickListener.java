package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.View;

/** Gap (missing from the first commit): hears a click on one row of {@link CheckboxRecyclerViewAdapter}. */
public interface CheckboxRecyclerViewClickListener {
    void onClick(View view, int position);
}
