package com.cylanix.sportsbook.biometric

import javax.crypto.Cipher

/**
 * A response to show that a given attempt to authenticate succeeded.
 * @property cipher is the cipher object unlocked by the successful authentication.
 */
data class BiometricAuthenticationSucceeded(val cipher: Cipher?)
