// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core.model;

public class AgentInformation {
  private final String agentName;

  public AgentInformation(String agentName) { this.agentName = agentName; }

  public String getAgentName() { return agentName; }
}
