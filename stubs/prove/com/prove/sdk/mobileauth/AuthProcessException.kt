// Stand-in for the Prove mobile-auth SDK (com.prove.sdk): the failure of an authentication run;
// its cause is what stopped the step.
package com.prove.sdk.mobileauth

class AuthProcessException(message: String, cause: Throwable?) : Exception(message, cause)
