// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core.model;

public class ChatWindowButtonMenu {
  public static class Button {
    private final String label;

    public Button(String label) { this.label = label; }

    /** The item's label. */
    public String getLabel() { return label; }
  }
}
