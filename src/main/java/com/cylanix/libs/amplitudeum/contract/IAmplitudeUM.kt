package com.cylanix.libs.amplitudeum.contract

/**
 * Amplitude UM
 *
 * Retrieving Amplitude UM to perform actions can be done via IoC/Service Locator
 * ex:
 * val amplitudeUM = CoreIoC.instance.resolve(IAmplitudeUM::class.java)
 * amplitudeUM.setDeviceId(amplitudeDeviceId = "amplitude-device-id")
 */
interface IAmplitudeUM {

    /**
     * Set the Amplitude Device ID for the session
     * @param amplitudeDeviceId amplitudeDeviceId
     */
    fun setDeviceId(amplitudeDeviceId: String)

    /**
     * Set the Amplitude Session ID for the session
     * @param amplitudeSessionId amplitudeSessionId
     */
    fun setSessionId(amplitudeSessionId: String)

}
