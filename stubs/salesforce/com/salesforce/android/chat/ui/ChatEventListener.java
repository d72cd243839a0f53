// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.model.AgentInformation;
import com.salesforce.android.chat.core.model.ChatFooterMenu;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.chat.core.model.ChatWindowButtonMenu;
import com.salesforce.android.chat.core.model.ChatWindowMenu;

public interface ChatEventListener {
  void agentJoined(AgentInformation agentInformation);

  void agentIsTyping(boolean isTyping);

  void didReceiveMessage(ChatMessage message);

  void processedOutgoingMessage(String message);

  void transferToButtonInitiated();

  void didSelectButtonItem(ChatWindowButtonMenu.Button button);

  void didSelectMenuItem(ChatWindowMenu.MenuItem menuItem);

  void didSelectFooterMenuItem(ChatFooterMenu.MenuItem menuItem);
}
