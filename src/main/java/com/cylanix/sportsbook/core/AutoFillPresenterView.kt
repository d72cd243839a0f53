/*
 * View side of autofill, which either launches autofill for a request code or shows a promotion
 * dialog.
 */
package com.cylanix.sportsbook.core

interface AutoFillPresenterView {
    fun launchAutoFill(requestCode: Int)

    fun presentAutoFillPromoteDialog()
}
