/*
 * Hands the session id from each session info callback to the event module, which stores it for
 * the SessionEnd event rather than emitting it right away.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.model.ChatSessionInfo;

public class SalesforceSessionInfoListener implements SessionInfoListener {

    private final SalesforceEventModule eventModule;

    SalesforceSessionInfoListener(final SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onSessionInfoReceived(ChatSessionInfo sessionInfo) {
        String sessionId = sessionInfo.getSessionId();
        eventModule.sendSessionIdEvent(sessionId);
    }
}
