/*
 * Holds a process result: a process id, two string maps, a value, its signature, and a separate id
 * that stays 0. Each getter returns its field as stored but first advances the companion counters
 * flowState and flowStep modulo 128. Most getters throw when a sum has a given parity, often when
 * flowStep is even. getValue goes through dispatchValue and readValue.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

class ProcessIdResultEntity(private val process_id: Long,
                            private val featureMap: Map<String, String>,
                            private val valueMap: Map<String, String>,
                            private val value: String,
                            private val value_signature: String) {
    /**
     * Fixed at 0 and never tied to process_id; getId returns this value.
     */
    private val id: Long = 0L

    companion object {
        private var flowState = 0
        private var flowStep = 1

        /**
         * Throws when flowState + 85 is even, that is when flowState is odd. From the initial
         * flowState 0 the sum is 85 and the value is returned.
         */
        private fun readValue(args: Array<Any?>): Any? {
            val entity = args[0] as ProcessIdResultEntity
            val step = flowState + 85
            flowStep = step % 128
            val parity = step % 2
            val r = entity.value
            if (parity == 0) {
                throw NullPointerException()
            }
            return r
        }

        @JvmStatic
        fun dispatchValue(args: Array<Any?>, token: Int, negatedToken: Int, identity: Int): Any? {
            return readValue(args)
        }
    }

    fun getId(): Long {
        // The additions total 198, so next has the same parity as flowStep, and the getter throws
        // when flowStep is even.
        val step = (flowStep + 119) % 128
        flowState = step
        val r = id
        val next = step + 79
        flowStep = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return r
    }

    fun getFeatureMap(): Map<String, String> {
        // The additions total 152, so the getter throws exactly when flowStep is even.
        val step = (flowStep + 53) % 128
        flowState = step
        val r = featureMap
        val next = step + 99
        flowStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return r
    }

    fun getValueMap(): Map<String, String> {
        // Throws when flowStep + 19 is odd, that is when flowStep is even.
        val step = flowStep + 19
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return valueMap
    }

    fun getValueSignature(): String {
        // Throws when flowStep is even; otherwise flowStep becomes the updated flowState plus one.
        val step = flowStep + 69
        var next = step % 128
        flowState = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val r = value_signature
        next++
        flowStep = next % 128
        return r
    }

    fun getValue(): String {
        return dispatchValue(arrayOf<Any?>(this), 442709058, -442709058, System.identityHashCode(this)) as String
    }

    fun getProcess_id(): Long {
        // Both checks fail on the same condition, an even flowStep. From the initial 1 the sums
        // are 2 and 20, so both pass.
        var step = flowStep
        val next = step + 1
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val l = process_id
        step += 19
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return l
    }
}
