/*
 * Lists the web screens the account flow can open. Each screen pairs a path or URL with a title
 * string resource and an AuthMode. Fixed screens are singleton objects. LinkAccount and
 * TermsUrlBlocklistPage are data classes built from constructor arguments, so two instances with
 * equal arguments compare equal. Callers read source, titleResId and authMode through the base
 * class without knowing the subtype.
 */
package com.cylanix.core.libs.accountcommon

import androidx.annotation.StringRes
import com.cylanix.coremodules.webview.AuthMode

sealed class Screen(
    val source: String,
    val titleResId: Int,
    val authMode: AuthMode,
) {
    object Support : Screen(
        source = "/support",
        titleResId = R.string.account_support_modal_title,
        authMode = AuthMode.Silent,
    )

    object Verification : Screen(
        source = "/verification",
        titleResId = R.string.account_verification_modal_title,
        authMode = AuthMode.Normal,
    )

    /**
     * UserOnboarding, LogIn and SignUp use AuthMode.Clear, while LogIn reuses the UserOnboarding
     * title resource.
     */
    object UserOnboarding : Screen(
        source = "/user-onboarding",
        titleResId = R.string.account_session_login_with_ui_title,
        authMode = AuthMode.Clear,
    )

    object LogIn : Screen(
        source = "/login",
        titleResId = R.string.account_session_login_with_ui_title,
        authMode = AuthMode.Clear,
    )

    object SignUp : Screen(
        source = "/join",
        titleResId = R.string.account_session_signup_with_ui_title,
        authMode = AuthMode.Clear,
    )

    object AcceptTerms : Screen(
        source = "/user-onboarding/accept-terms",
        titleResId = R.string.account_terms_accept_terms_title_text,
        authMode = AuthMode.Normal,
    )

    object Settings : Screen(
        source = "/account/settings/webview",
        titleResId = R.string.account_settings_modal_title,
        authMode = AuthMode.Normal,
    )

    object SetupMFA : Screen(
        source = "/account/two-factor-authentication",
        titleResId = R.string.account_mfa_setup_title_text,
        authMode = AuthMode.Normal,
    )

    /**
     * source is "/link" followed directly by relativePath with no separator added. For example,
     * "/abc" gives "/link/abc", but "abc" gives "/linkabc".
     */
    data class LinkAccount(private val relativePath: String) : Screen(
        source = "/link$relativePath",
        titleResId = R.string.account_link_title,
        authMode = AuthMode.Normal,
    )

    /**
     * Unlike the other screens, source is the url passed in unchanged, the title comes from the
     * caller, and the mode is AuthMode.Current rather than a fixed one.
     */
    data class TermsUrlBlocklistPage(
        private val url: String,
        @StringRes private val titleRes: Int
    ) : Screen(
        source = url,
        titleResId = titleRes,
        authMode = AuthMode.Current,
    )
}
