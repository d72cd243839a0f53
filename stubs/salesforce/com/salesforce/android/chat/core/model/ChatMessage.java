// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core.model;

public class ChatMessage {
  private final String agentName;
  private final String text;

  public ChatMessage(String agentName, String text) { this.agentName = agentName; this.text = text; }

  public String getAgentName() { return agentName; }

  /** The message text. */
  public String getText() { return text; }
}
