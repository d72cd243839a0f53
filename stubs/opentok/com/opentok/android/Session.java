// Stand-in for the OpenTok (Vonage Video) Android SDK (com.opentok.android; no registry here serves it;
// no video session here): the session's signal listener type, as the SDK implements it (with no
// members: the SDK's listener overrides none).
package com.opentok.android;

public class Session {
    public interface SignalListener {}
}
