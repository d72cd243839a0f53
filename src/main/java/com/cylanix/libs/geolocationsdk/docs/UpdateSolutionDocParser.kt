/*
 * Deserializes a single solution object into the concrete SolutionDoc class chosen by its
 * "solution" field and wraps it in UpdateSolutionParametersDoc, turning any failure into
 * InvalidSolutionParametersException.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.api.InvalidSolutionParametersException
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UpdateSolutionDocParser : JsonDeserializer<UpdateSolutionParametersDoc?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UpdateSolutionParametersDoc {
        try {
            val solutionParameters = json!!.asJsonObject
            val solutionToBeUpdated = solutionParameters.get("solution")?.asString
            val parsedSolutionDoc = GsonProvider.simpleGsonInstance.fromJson(
                solutionParameters,
                SupportedSolutions.fromSolutionKey(solutionToBeUpdated).solutionDoc
            ) as? SolutionDoc
            // If Gson returns null, this cast throws and the error reaches the catch like any
            // other.
            return UpdateSolutionParametersDoc(parsedSolutionDoc as SolutionDoc)
        } catch (exception: Exception) {
            // Every failure, from a null json to a failed cast, gets this same message, so the
            // original cause is not kept.
            throw InvalidSolutionParametersException("Primary solution not found")
        }
    }
}
