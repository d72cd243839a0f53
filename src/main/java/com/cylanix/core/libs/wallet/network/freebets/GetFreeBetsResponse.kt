/*
 * Turns a wallets JSON payload, shaped like the sample below, into FreeBet models. The parser is
 * built with the "wallets" key, and toModel maps one wallet object's fields onto a FreeBet. It
 * hands that wallet's context_rules array to parseContextRules, which builds one ContextRule per
 * entry.
 */
package com.cylanix.core.libs.wallet.network.freebets

import com.cylanix.core.libs.wallet.contract.ContextRule
import com.cylanix.core.libs.wallet.contract.FreeBet
import com.cylanix.core.libs.wallet.network.BaseResponseParser
import org.json.JSONArray
import org.json.JSONObject

/**
 * {
 *   "wallets": [
 *     {
 *       "id": 502588345,
 *       "account_type": "free-bet",
 *       "account_type_id": 1005,
 *       "balance": 50,
 *       "currency": "USD",
 *       "description": "Welcome Free Bet",
 *       "expiry": "2018-07-08T21:20:02.000Z",
 *       "context_rules": [
 *         {
 *           "operand_name": "localityName",
 *           "operation": "EQUALS",
 *           "right_operand": [
 *             "NY"
 *           ]
 *         }
 *       ]
 *     }
 *   ]
 * }
 */
internal object GetFreeBetsResponse : BaseResponseParser<FreeBet>(jsonArrayKey = "wallets") {

    /**
     * Rules keep their order from the JSON array, and an empty array gives an empty list.
     */
    private fun parseContextRules(jsonArray: JSONArray): List<ContextRule> {
        val length = jsonArray.length()
        val rules = ArrayList<ContextRule>(length)

        for (index in 0 until length) {
            val contextRuleJSONObject =
                jsonArray.getJSONObject(index)

            val operand = contextRuleJSONObject.getString("operand_name")
            val operation = contextRuleJSONObject.getString("operation")

            // right_operand must be a JSON array even for a single value, as in ["NY"].
            val rightOperand = contextRuleJSONObject.getJSONArray("right_operand")
            val rightOperandSize = rightOperand.length()
            val rightOperandList =
                ArrayList<String>(rightOperandSize)
            for (rightOperandIndex in 0 until rightOperandSize) {
                rightOperandList.add(
                    rightOperand.get(rightOperandIndex) as String
                )
            }

            val contextRule = ContextRule(operand, operation, rightOperandList)
            rules.add(contextRule)
        }

        return rules
    }

    /**
     * Every field uses a required org.json getter, so a missing key throws JSONException instead
     * of falling back to a default.
     */
    override fun JSONObject.toModel(): FreeBet {
        val id = getLong("id")
        val accountType = getString("account_type")
        val accountTypeId = getLong("account_type_id")
        // The balance is read as a double and narrowed to Float, so 50 becomes 50.0f.
        val balance = getDouble("balance").toFloat()
        val currency = getString("currency")
        val description = getString("description")
        // Expiry stays as the raw timestamp string and is not parsed into a date here.
        val expiry = getString("expiry")

        val contextRules = parseContextRules(getJSONArray("context_rules"))

        return FreeBet(
            id,
            accountType,
            accountTypeId,
            balance,
            currency,
            description,
            expiry,
            contextRules
        )
    }

}
