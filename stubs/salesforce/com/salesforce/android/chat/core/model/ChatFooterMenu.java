// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls.
package com.salesforce.android.chat.core.model;

public class ChatFooterMenu {
  public static class MenuItem {
    private final String label;

    public MenuItem(String label) { this.label = label; }

    /** The item's label. */
    public String getText() { return label; }
  }
}
