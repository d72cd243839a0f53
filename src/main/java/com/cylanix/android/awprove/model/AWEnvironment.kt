package com.cylanix.android.awprove.model

/**
 * This enum contains all available environment identity providers.
 *
 * Note on [DevStack]: its domain is a template that needs an additional sub-domain filled in.
 *
 * @property value numeric identifier, used as the key of [map]
 */
internal enum class AWEnvironment(private val value: Int) {

    /**
     * The numbers in parentheses are look-up keys for map, not the enum's order. Each must be
     * unique, because associateBy keeps only the last entry for a repeated key.
     */
    Prod(1),
    QA(2),
    Dev(3),
    Cert(4),
    DevStack(5);

    /**
     * HTTPS scheme.
     */
    internal val scheme: String
        get() = when (this) {
            // Every environment uses the same scheme. The when lists every constant and has no
            // else, so a new constant will not compile until it is added here.
            Prod,
            QA,
            Dev,
            Cert,
            DevStack -> "https"
        }

    companion object {

        /**
         * CylaNix production domain.
         */
        private const val cylanixProdDomain = "identity.prod.example"

        /**
         * Generic CylaNix domain.
         */
        private const val otherDomain = "identity.example"

        /**
         * Sub-domain for the QA environment.
         */
        private const val qaSubDomain = "qa"

        /**
         * Sub-domain for the Development environment.
         */
        private const val devSubDomain = "dev"

        /**
         * Sub-domain for the Cert environment.
         */
        private const val certSubDomain = "cert"

        /**
         * DevStack domain template; the placeholder takes an additional sub-domain.
         */
        private const val devStackDomain = "stack-%s.identity.example"

        /** Environments keyed by their [value]. */
        private val map = values().associateBy { it.value }
    }

}
