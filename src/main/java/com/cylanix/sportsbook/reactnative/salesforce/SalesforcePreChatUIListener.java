/*
 * Reports a cancelled pre-chat form to JavaScript as a SessionEnd event with reason
 * "UserEndedPrechat"; a submitted form sends nothing.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.ui.PreChatUIListener;

public class SalesforcePreChatUIListener implements PreChatUIListener {

    private final SalesforceEventModule eventModule;

    SalesforcePreChatUIListener(final SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public void onPreChatSubmitted() {
    }

    @Override
    public void onPreChatCancelled() {
        eventModule.sendSessionEndEvent("UserEndedPrechat");
    }
}
