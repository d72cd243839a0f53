/*
 * Builds a SolutionParametersDoc in two passes: each entry under
 * aggregated_initialization_parameters.solutions becomes the concrete SolutionDoc class chosen by
 * its own "solution" value, then the rest of that object is deserialized and the collected map is
 * attached. Failures surface as InvalidSolutionParametersException.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.api.InvalidSolutionParametersException
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.NoSuchElementException

class SolutionParametersDocParser: JsonDeserializer<SolutionParametersDoc?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SolutionParametersDoc {
        try {
            val aggregateSolutionParametersElement = json!!
                .asJsonObject?.getAsJsonObject("aggregated_initialization_parameters")
            val solutionParameters = aggregateSolutionParametersElement?.getAsJsonObject("solutions")
                ?: throw InvalidSolutionParametersException("No solution returned in response")
            val supportedSolutions = mutableMapOf<String, SolutionDoc>()
            solutionParameters.entrySet().forEach { solution ->
                // Entries without a usable solution key are skipped
                try {
                    val solutionClassKey = solution.value.asJsonObject.get("solution").asString
                    val parsedSolutionDoc = GsonProvider.simpleGsonInstance.fromJson(
                        solution.value,
                        SupportedSolutions.fromSolutionKey(solutionClassKey).solutionDoc
                    ) as? SolutionDoc
                    // Keyed by the entry's "solution" value rather than its JSON key, so two
                    // entries naming the same solution leave only the later one.
                    supportedSolutions[solutionClassKey] = parsedSolutionDoc as SolutionDoc
                } catch (e: Exception) {
                    // Only these two are swallowed, which drops, for example, an entry with no
                    // "solution" field (null .asString); any other error aborts the whole parse.
                    if (e !is NoSuchElementException && e !is NullPointerException) {
                        throw e
                    }
                }
            }
            // Removed before the second pass because Gson cannot build SolutionDoc interface
            // values on its own; note that this mutates the caller's JSON tree.
            aggregateSolutionParametersElement?.remove("solutions")
            return GsonProvider.simpleGsonInstance.fromJson(
                aggregateSolutionParametersElement,
                SolutionParametersDoc::class.java
            ).apply {
                solutions = supportedSolutions
                // An empty map means no entry survived the loop, for example when every entry
                // lacked "solution".
                if (solutions.isEmpty()) {
                    throw InvalidSolutionParametersException("No supported solutions available")
                }
            }
        } catch (exception: Exception) {
            // Specific messages from above are kept; anything else, such as a null json, is
            // rewrapped under one generic message.
            throw if (exception is InvalidSolutionParametersException) {
                exception
            } else {
                InvalidSolutionParametersException("Null or Blank solution details found")
            }
        }
    }

}
