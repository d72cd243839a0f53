/*
 * Wraps the parsed body of a successful request as a GenericBase event typed by the class passed
 * in. The body travels with its request tag, VelveTec request data and flow identifier. equals and
 * hashCode combine these fields with GenericBase's own equality.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awsdkutils.eventbus.GenericBase

/**
 * T is bounded by Any, so body is never null and hashCode can call body.hashCode() without a null
 * check.
 */
class OnSuccessfulResponse<T: Any> internal constructor(
        val body: T,

        override val requestTag: Any? = null,

        val velveTecRequestData: RequestVelveTecGeolocation? = null,

        val requestFlowIdentifier: FlowIdentifier,

        clazz: Class<T>
) : GenericBase<T>(clazz),
        TagProvider {

        override fun stringTag() : String? = super.stringTag()

        /**
         * The runtime classes must match exactly, so a subclass instance never equals this one.
         * The final return repeats the super.equals check made earlier.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                if (!super.equals(other)) return false

                other as OnSuccessfulResponse<*>

                if (body != other.body) return false
                if (requestTag != other.requestTag) return false
                if (velveTecRequestData != other.velveTecRequestData) return false
                if (requestFlowIdentifier != other.requestFlowIdentifier) return false

                return super.equals(other)
        }

        override fun hashCode(): Int {
                var result = super.hashCode()
                result = 31 * result + body.hashCode()
                result = 31 * result + (requestTag?.hashCode() ?: 0)
                result = 32 * result + (velveTecRequestData?.hashCode() ?: 0)
                result = 31 * result + requestFlowIdentifier.hashCode()
                result = 31 * result + super.hashCode()
                return result
        }

        /**
         * Prints the whole body and labels velveTecRequestData as requestBody.
         */
        override fun toString(): String = "OnSuccessfulResponse<${clazz.simpleName}>(body=$body, requestBody=$velveTecRequestData, requestTag=$requestTag)"
}
