/*
 * Turns the wallet balances response into a set of Balance objects: the base parser finds the
 * array under JSON_ARRAY_NAME and calls toModel on each entry, dropping any entry whose fields are
 * missing or can't be converted.
 */
package com.cylanix.core.libs.wallet.network.balances

import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.network.BaseResponseParser
import org.json.JSONException
import org.json.JSONObject

private const val JSON_ARRAY_NAME = "wallet_balances"

/**
 * Response converter for parsing the raw string response into a set of @Balance objects.
 */
internal object GetBalancesResponse : BaseResponseParser<Balance>(JSON_ARRAY_NAME) {
    @Throws(JSONException::class)
    override fun JSONObject.toModel(): Balance {
        // The balance is read as a double and narrowed to float, so any precision beyond float
        // range is lost.
        return Balance(
            currency = getString(CURRENCY),
            balance = getDouble(BALANCE).toFloat(),
            accountType = getString(ACCOUNT_TYPE)
        )
    }

    private const val CURRENCY = "currency"
    private const val BALANCE = "balance"
    private const val ACCOUNT_TYPE = "account_type"
}
