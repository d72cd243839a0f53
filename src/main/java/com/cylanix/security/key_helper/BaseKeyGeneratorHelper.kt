package com.cylanix.security.key_helper

import com.cylanix.security.AlgorithmParameters
import com.cylanix.security.KeyGeneratorHelper

/**
 * Filename: BaseKeyGeneratorHelper
 *
 * Purpose: Implementation of [KeyGeneratorHelper] for providing key generation logic.
 *
 * @param algorithmParameters object for algorithm details is needed to generate the key.
 *
 * Dependencies: [AlgorithmParameters]
 */
abstract class BaseKeyGeneratorHelper(algorithmParameters: AlgorithmParameters): KeyGeneratorHelper {

    /**
     * Return a [String] representation of the cipher to be used
     */
    override fun cipherTransformation(): String {
        val blockMode: String? = getAlgorithmParameters().blockModes.firstOrNull()
        val paddingMode: String? = getAlgorithmParameters().encryptionPaddings.firstOrNull()

        // Only the first block mode and padding are used. For example, "AES" with ["GCM"] and
        // ["NoPadding"] gives "AES/GCM/NoPadding". An empty or blank list leaves its segment
        // empty, so "RSA" with no modes or paddings gives "RSA//".
        return "${getAlgorithmParameters().algorithm}/${if (blockMode?.isNotBlank() == true) blockMode else ""}/${if (paddingMode?.isNotBlank() == true) paddingMode else ""}"
    }

    protected abstract fun getAlgorithmParameters(): AlgorithmParameters
}
