package com.cylanix.android.awwebview.types

import com.cylanix.android.awwebview.tools.UrlObject

/**
 * A page within AccountWeb.
 */
public enum class AWPage(private val value: Int) {
    None(0),
    Home(1),
    Deposit(2),
    Withdrawal(3),
    Transactions(4),
    Login(5),
    Join(6),
    ResponsiblePlay(7),
    TaxInfo(8),
    UserLimits(9),
    SetUpMfa(10),
    Verification(11),
    Support(12),
    AcceptTerms(13),
    Activity(14),
    Terms(15),
    ProfitBoosts(16),
    RealityCheck(17),
    ProvePrefill(18),
    TopUpFunds(19),
    Settings(20);

    companion object {
        /**
         * The path of the "Deposit" page
         */
        public const val depositPath: String = "/account/deposit"

        /**
         * The path of the "Withdrawal" page
         */
        public const val withdrawalPath: String = "/withdrawals"

        /**
         * The path of the "Settings" page
         */
        public const val settingsPath: String = "/account/settings/webview"

        /**
         * The path of the "Activity statement" page
         */
        public const val activityPath: String = "/account/activity-statement"

        /**
         * The path of the "Transactions" page
         */
        public const val transactionsPath: String = "/account/transactions"

        /**
         * The path of the "Tax Information" page
         */
        public const val taxPath: String = "/account/tax-information"

        /**
         * The path of the "Responsible play" page
         */
        public const val responsiblePlayPath: String = "/responsible-play"

        /**
         * The path of the "User limits" page
         */
        public const val userLimitsPath: String = "/account/user-limits"

        /**
         * The path of the "Set up MFA" page
         */
        public const val setUpMfaPath: String = "/account/set-up-mfa"

        /**
         * The path of the "Verification" page
         */
        public const val verificationPath: String = "/verification"

        /**
         * The path of the "Reality Check" page
         */
        public const val realityCheckPath: String = "/reality-check"

        /**
         * The path of the "Support" page
         */
        public const val supportPath: String = "/support"

        /**
         * The path of the profit boosts page
         */
        public const val profitBoostsPath: String = "/account/profitboosts"

        /**
         * The path of the "User Onboarding - Accept Terms" page
         */
        public const val acceptTermPath: String = "/user-onboarding/accept-terms"

        /**
         * The path of the Terms & Conditions page
         */
        public const val termsPath: String = "/terms"

        /**
         * The path of the "/login" page
         */
        public const val loginPath: String = "/login"

        /**
         * The path of the "/join" page
         */
        public const val joinPath: String = "/join"

        /**
         * The path of the "/account" page
         */
        public const val homePath: String =  "/account"

        /**
         * The path of the verification options page
         */
        public const val provePrefill: String = "/verification-options"

        /** The query parameter key to pass the top up amount */
        public const val topUpFundsTopUpAmountQueryParam: String = "topUpAmount"

        /** The query parameter key to pass the required balance */
        public const val topUpFundsBalanceRequiredQueryParam: String = "balanceRequired"

        /** The path of the "Top Up Funds" page */
        public const val topUpFundsPath: String = "/account/deposit/reload-balance"

        /**
         * Built once from every entry. fromInt returns null for an integer that no entry uses, for
         * example 21 or -1.
         */
        private val map = AWPage.values().associateBy(AWPage::value)
        public fun fromInt(type: Int): AWPage? = map[type]
    }

    /** The query parameters or null if no query params exists for this page */
    private fun queryParams(config: AWWebViewConfig): String? {
        // TopUpFunds is the only page with a query string. Every other page returns null, so
        // getUrl adds nothing after the path.
        return when (this) {
            TopUpFunds -> {
                val topUpAmountParam = "${Companion.topUpFundsTopUpAmountQueryParam}=${config.topUpAmount}"
                val balanceRequiredParam = "${Companion.topUpFundsBalanceRequiredQueryParam}=${config.balanceRequired}"
                // Values are inserted exactly as their string form, with no encoding. For example,
                // a top-up amount of 25 and a required balance of 10 give
                // "?topUpAmount=25&balanceRequired=10".
                val params = "$topUpAmountParam&$balanceRequiredParam"
                "?$params"
            }

            else -> null
        }
    }

    /**
     * The URL is assembled as scheme, "://", host, an optional custom prefix, the page path and
     * the optional query. The host depends on the domain, environment, region, country, dev stack
     * name and custom web URL from config.
     */
    internal fun getUrl(config: AWWebViewConfig): String {
        val scheme = config.environment.getScheme(config.customEnvWeb)
        val host = config.domain.getHost(config.environment, config.region, config.country, config.devStackName, config.customEnvWeb)
        val path = getPath()
        val queryParams = queryParams(config)
        var base = "$scheme://$host"

        // Only in the Custom environment, the path component of customEnvWeb becomes a prefix
        // after the host so pages resolve beneath it. If customEnvWeb is null, a bare "/" is still
        // appended.
        if (config.environment == AWEnvironment.Custom) {
            base += "/${config.customEnvWeb?.let { UrlObject.parse(it).pathComponent } ?: ""}"
        }

        return base + path + (queryParams ?: "")
    }

    /**
     * This when has no else branch, so adding an entry to the enum will not compile until it is
     * given a path here.
     */
    internal fun getPath(): String = when(this) {
        Deposit -> depositPath
        Withdrawal -> withdrawalPath
        Settings -> settingsPath
        Activity -> activityPath
        Transactions -> transactionsPath
        TaxInfo -> taxPath
        ResponsiblePlay -> responsiblePlayPath
        UserLimits -> userLimitsPath
        SetUpMfa -> setUpMfaPath
        Verification -> verificationPath
        RealityCheck -> realityCheckPath
        Support -> supportPath
        ProfitBoosts -> profitBoostsPath
        AcceptTerms -> acceptTermPath
        Terms -> termsPath
        Login -> loginPath
        Join -> joinPath
        Home -> homePath
        ProvePrefill -> provePrefill
        TopUpFunds -> topUpFundsPath
        // With an empty path, the URL for None ends at the host, or at the custom prefix.
        None -> ""
    }
}
