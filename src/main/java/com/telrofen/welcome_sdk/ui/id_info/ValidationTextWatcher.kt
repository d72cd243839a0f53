/*
 * Text watcher that re-runs the activity's field validation after every edit.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.text.Editable
import android.text.TextWatcher

internal class ValidationTextWatcher(private val activity: IdInfoActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Called once the edit is applied, so validateFields sees the new text.
        activity.validateFields()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
