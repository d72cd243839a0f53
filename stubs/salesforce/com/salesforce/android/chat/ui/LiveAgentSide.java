// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. The agent's side of the running chat, as
// tests and the example use it: what the user's pre-chat form sent, messages to the user, and ending the chat.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatMessage;
import com.salesforce.android.chat.core.model.ChatUserData;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LiveAgentSide {
  static volatile ChatUIClient current;

  private LiveAgentSide() {}

  /** The last chat started, or null. */
  public static ChatUIClient currentChat() { return current; }

  /** The pre-chat data of the last chat started: label to value. */
  public static Map<String, Object> preChatData() {
    Map<String, Object> data = new LinkedHashMap<>();
    for (ChatUserData item : current.configuration.chatConfiguration.getChatUserData()) data.put(item.getLabel(), item.getValue());
    return data;
  }

  public static String sessionId() { return current.getSessionId(); }

  public static void sendMessage(String text) {
    if (current.configuration.chatEventListener != null) {
      current.configuration.chatEventListener.didReceiveMessage(new ChatMessage("Agent", text));
    }
  }

  /** The agent ends the chat. */
  public static void endChat() { current.end(ChatEndReason.EndedByAgent); }
}
