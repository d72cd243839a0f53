/*
 * Turns chat session callbacks into JavaScript events. An end reason is looked up in a fixed table
 * and sent as a short string in a SessionEnd event. Each listed state change is sent as a
 * SessionTransitioned event with a readable name.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.HashMap;
import java.util.Map;

public class SalesforceSessionListener implements SessionStateListener {

    private final SalesforceEventModule eventModule;
    /**
     * Filled through an anonymous HashMap subclass initializer; for example NoAgentsAvailable
     * becomes "NoAgents" and NetworkError becomes "SessionError".
     */
    private Map<ChatEndReason, String> chatEndReasons = new HashMap<ChatEndReason, String>() {{
        put(ChatEndReason.EndedByAgent, "AgentEnded");
        put(ChatEndReason.EndedByClient, "UserEnded");
        put(ChatEndReason.NoAgentsAvailable, "NoAgents");
        put(ChatEndReason.VerificationError, "VerificationError");
        put(ChatEndReason.LiveAgentTimeout, "Timeout");
        put(ChatEndReason.NetworkError, "SessionError");
        put(ChatEndReason.Unknown, "Unknown");
    }};

    SalesforceSessionListener(final SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onSessionEnded(ChatEndReason endReason) {
        String reason;
        // A reason missing from the table, including null, is sent as an empty string rather than
        // failing.
        if (chatEndReasons.containsKey(endReason)) {
            reason = chatEndReasons.get(endReason);
        } else {
            reason = "";
        }
        eventModule.sendSessionEndEvent(reason);
    }

    @Override
    public void onSessionStateChange(ChatSessionState state) {
        // InQueue is reported as "Queuing" and the other names match their state; a state not
        // listed here, or null, falls through every branch and sends no event.
        if(state == ChatSessionState.InQueue) {
            eventModule.sendSessionTransitionEvent("Queuing");
        } else if(state == ChatSessionState.Connecting) {
            eventModule.sendSessionTransitionEvent("Connecting");
        } else if(state == ChatSessionState.Connected) {
            eventModule.sendSessionTransitionEvent("Connected");
        } else if(state == ChatSessionState.Disconnected) {
            eventModule.sendSessionTransitionEvent("Disconnected");
        } else if(state == ChatSessionState.Ending) {
            eventModule.sendSessionTransitionEvent("Ending");
        } else if(state == ChatSessionState.Verification) {
            eventModule.sendSessionTransitionEvent("Verification");
        } else if(state == ChatSessionState.Initializing) {
            eventModule.sendSessionTransitionEvent("Initializing");
        } else if(state == ChatSessionState.Ready) {
            eventModule.sendSessionTransitionEvent("Ready");
        }
    }
}
