/*
 * Holds one nullable Uri; a null uri is a valid value.
 */
package com.cylanix.sportsbook.activityresult

import android.net.Uri

data class ShowFileChooserResult(val uri: Uri?)
