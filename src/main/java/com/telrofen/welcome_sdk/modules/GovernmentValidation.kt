package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Module for government id validation.
 *
 * @property skipAnimation whether the UI skips the animation
 *
 */
@Keep
class GovernmentValidation(

        /**
         * true to skip the animation, false to show it.
         *
         */
        skipAnimation: Boolean = false

) : BaseModule(Modules.INE_VALIDATION) {

    /**
     * Fixed at construction; the constructor and Builder are the only ways to set it.
     */
    val skipAnimation: Boolean = skipAnimation
        get() {
            var i = counterBase
            val i1 = i + 47
            coordinateSkipAnimation = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val skip = field
            i += 77
            coordinateSkipAnimation = i % 128
            if (i % 2 != 0) {
                val i2 = 4 / 0
            }
            return skip
        }

    /**
     * Builder for the government validation module.
     *
     */
    @Keep
    class Builder {
        private var skipAnimation = false

        /**
         * set a skip animation.
         *
         *
         * true to skip the animation, false to show it.
         *
         * @param skipAnimation is flag
         * @return is a builder
         */
        fun setSkipAnimation(skipAnimation: Boolean): Builder {
            val i = (builderIndex + 67) % 128
            builderValue = i
            // A later call overwrites an earlier value, and returning this lets calls chain.
            this.skipAnimation = skipAnimation
            val i1 = i + 85
            builderIndex = i1 % 128
            if (i1 % 2 != 0) {
                val i2 = 51 / 0
            }
            return this
        }

        /**
         * Creates the module with the configured values.
         */
        fun build(): GovernmentValidation {
            // Only the flag set through setSkipAnimation reaches the module, and it is false
            // unless set.
            val validation = GovernmentValidation(skipAnimation)
            val i = builderIndex + 81
            builderValue = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return validation
        }


        private companion object {
            private var builderValue = 1
            private var builderIndex = (1 + 53) % 128
        }
    }

    /**
     * Verify configuration.
     *
     * @param modules is module list.
     * @throws ModuleConfigurationException is exception
     */
    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        coordinateSkipAnimation = (counterBase + 123) % 128
        // Each check can throw ModuleConfigurationException, which reaches the caller as declared
        // by @Throws.
        verifyAddAndProcessDataNotAfterApprove(modules)
        verifyIfAfter(modules, Modules.SELFIE)
        // Either ID or QR_SCAN satisfies this check, so the flow needs only one of them.
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN)
        val i = counterBase + 65
        coordinateSkipAnimation = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }


    private companion object {
        private var coordinateSkipAnimation = 0
        private var counterBase = 39 % 128

        init {
            if (39 % 2 == 0) {
                val i = 93 / 0
            }
        }
    }
}
