/*
 * Maps each app product to the host names it is served under for an environment and country.
 * getDomain joins a product prefix to the environment's domain, except that two products use fixed
 * Prod domains and Custom uses the custom URL's host. getHost puts account, and maybe a region, in
 * front of that domain, and getCookieDomain adds a leading dot.
 */
package com.cylanix.android.awwebview.types

enum class AWAppDomain(val value: Int) {
    Sportsbook(1),
    Casino(2),
    StardustCasino(3),
    MoheganSunCasino(4),
    SkilledGames(5),
    Racing(6),
    DFS(7);

    /**
     * Passing isCookieDomainConstruction makes Custom keep the product prefix here, unlike in
     * getHost, so Casino with a custom host h gives .casino.h.
     */
    internal fun getCookieDomain(environment: AWEnvironment, country: AWCountry, devStackName: String? = null, customUrl: String? = null) = ".${this.getDomain(environment, country, devStackName, customUrl, true)}"

    private fun getDomain(environment: AWEnvironment, country: AWCountry, devStackName: String? = null, customUrl: String? = null, isCookieDomainConstruction: Boolean = false): String {
        return when {
            // In Prod these five products get their prefix plus the country's Prod domain, while
            // StardustCasino and MoheganSunCasino get fixed domains whatever the country.
            Pair(Sportsbook, AWEnvironment.Prod) == Pair(this, environment) ||
                    Pair(Casino, AWEnvironment.Prod) == Pair(this, environment) ||
                    Pair(Racing, AWEnvironment.Prod) == Pair(this, environment) ||
                    Pair(DFS, AWEnvironment.Prod) == Pair(this, environment) ||
                    Pair(SkilledGames, AWEnvironment.Prod) == Pair(this, environment) -> {
                "${this.getProductPrefix(environment)}.${environment.getDomain(country)}"
            }
            Pair(StardustCasino, AWEnvironment.Prod) == Pair(this, environment) -> stardustProdDomain
            Pair(MoheganSunCasino, AWEnvironment.Prod) == Pair(this, environment) -> moheganSunProdDomain
            (environment == AWEnvironment.Custom) && !isCookieDomainConstruction -> environment.getDomain(country, customUrl = customUrl)
            else -> "${this.getProductPrefix(environment)}.${environment.getDomain(country, devStackName, customUrl)}"
        }
    }

    /**
     * Custom domains are returned unchanged. Otherwise account is prepended, and the region goes
     * in only for products other than SkilledGames, Racing and DFS when it is non-empty, so Casino
     * with region r gives account.r.<domain>.
     */
    internal fun getHost(environment: AWEnvironment, region: String?, country: AWCountry, devStackName: String? = null, customUrl: String? = null) =
            this.getDomain(environment, country, devStackName, customUrl).let { domain ->
                if (environment == AWEnvironment.Custom) domain
                else when (this) {
                    SkilledGames, Racing, DFS -> "account.$domain"
                    else -> if (region.isNullOrEmpty()) "account.$domain"
                    else "account.$region.$domain"
                }
            }

    companion object {

        /**
         * Looks up an entry by its integer value, so fromInt returns null for unknown numbers.
         */
        private val map = values().associateBy { it.value }

        fun fromInt(type: Int): AWAppDomain? = map[type]

        private const val sportsbookPrefix = "sportsbook"
        private const val casinoPrefix = "casino"
        private const val stardustCasinoPrefix = "stardustcasino"
        private const val moheganSunPrefix = "mohegansun"
        private const val stardustProdDomain = "stardustcasino.com"
        private const val moheganSunProdDomain = "mohegansuncasino.com"
        private const val skillGamesProdPrefix = "skillgames"
        private const val skillGamesNonProdPrefix = "games"
        private const val racingPrefix = "racing"
        private const val dfsPrefix = "www"
    }

    /**
     * SkilledGames switches prefix between Prod and other environments, while each other product
     * has one fixed prefix.
     */
    private fun getProductPrefix(environment: AWEnvironment) = when (this) {
        Sportsbook -> "sportsbook"
        Casino -> "casino"
        StardustCasino -> "stardustcasino"
        MoheganSunCasino -> "mohegansun"
        SkilledGames -> "$skillGamesProdPrefix".takeIf { environment == AWEnvironment.Prod } ?: "$skillGamesNonProdPrefix"
        AWAppDomain.Racing -> racingPrefix
        AWAppDomain.DFS -> dfsPrefix
    }
}
