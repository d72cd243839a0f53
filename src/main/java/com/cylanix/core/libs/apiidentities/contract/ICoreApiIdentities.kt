/*
 * Declares the host plus product-key and region values that API identity providers expose; the
 * three deprecated properties point callers to getters that take a nullable AppDomain, with null
 * as the suggested replacement argument.
 */
package com.cylanix.core.libs.apiidentities.contract

interface ICoreApiIdentities {
    val host: String

    @Deprecated(
        "Use getProductKey(appDomain: AppDomain?) instead. This method will be removed in a future release.",
        replaceWith = ReplaceWith("getProductKey(appDomain = null)")
    )
    val productKey: String

    @Deprecated(
        "Use getProductKeyOptional(appDomain: AppDomain?) instead. This method will be removed in a future release.",
        replaceWith = ReplaceWith("getProductKeyOptional(appDomain = null)")
    )
    val productKeyOptional: String?

    @Deprecated(
        "Use getRegionOptional(appDomain: AppDomain?) instead. This method will be removed in a future release.",
        replaceWith = ReplaceWith("getRegionOptional(appDomain = null)")
    )
    val regionOptional: String?
}
