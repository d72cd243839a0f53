/*
 * Turns chat window selections into JavaScript events. Any button, window menu or footer menu
 * selection emits a UserInteraction event through the event module. Message, typing, agent-join
 * and transfer callbacks send nothing.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.salesforce.android.chat.core.model.AgentInformation;
import com.salesforce.android.chat.core.model.ChatFooterMenu;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu;
import com.salesforce.android.chat.core.model.ChatWindowMenu;
import com.salesforce.android.chat.ui.ChatEventListener;

public class SalesforceChatEventListener implements ChatEventListener {

    private final SalesforceEventModule eventModule;
    /**
     * Sent as the payload of every UserInteraction event, so JavaScript cannot tell which of the
     * three selections caused it.
     */
    private final String USER_INTERACTION = "USER_INTERACTION";

    SalesforceChatEventListener(final SalesforceEventModule eventModule) {
        this.eventModule = eventModule;
    }

    /**
     * Received messages and agent activity are not forwarded; only the three selection callbacks
     * below emit events.
     */
    @Override
    public void didReceiveMessage(ChatMessage chatMessage) { }

    @Override
    public void processedOutgoingMessage(String s) { }

    @Override
    public void agentIsTyping(boolean b) { }

    @Override
    public void agentJoined(AgentInformation agentInformation) { }

    @Override
    public void transferToButtonInitiated() { }

    @Override
    public void didSelectButtonItem(ChatWindowButtonMenu.Button button) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didSelectMenuItem(ChatWindowMenu.MenuItem menuItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }

    @Override
    public void didSelectFooterMenuItem(ChatFooterMenu.MenuItem menuItem) {
        eventModule.sendUserInteractionEvent(USER_INTERACTION);
    }
}
