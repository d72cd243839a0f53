/*
 * Builds an explicit Intent that targets the given activity class from the given context.
 */
package com.cylanix.core.libs.modalpresenter

import android.app.Activity
import android.content.Context
import android.content.Intent

internal class IntentFactory {
    fun create(context: Context, clazz: Class<out Activity>): Intent {
        return Intent(context, clazz)
    }
}
