/*
 * Builds the JCA transformation string from whatever IAlgorithmParameters a subclass supplies by
 * overriding algorithmParameters.
 */
package com.cylanix.android.awencryption.key_helper

import com.cylanix.android.awencryption.IAlgorithmParameters
import com.cylanix.android.awencryption.IKeyGeneratorHelper

abstract class BaseKeyGeneratorHelper(algorithmParameters: IAlgorithmParameters) : IKeyGeneratorHelper {

    protected abstract val algorithmParameters: IAlgorithmParameters

    /**
     * Only the first block mode and the first padding are used, and a missing or blank one leaves
     * an empty segment: "AES" with ["CBC"] and [] gives "AES/CBC/".
     */
    override fun cipherTransformation(): String {
        val blockMode = algorithmParameters.blockModes.firstOrNull()
        val blockString = if (blockMode.isNullOrBlank()) "" else blockMode
        val encryptionMode = algorithmParameters.encryptionPaddings.firstOrNull()
        val encryptionString = if (encryptionMode.isNullOrBlank()) "" else encryptionMode
        return "${algorithmParameters.algorithm}/$blockString/$encryptionString"
    }

}
