// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. A field of a Salesforce record that a chat creates or finds, filled from pre-chat data.
package com.salesforce.android.chat.core.model;

public class ChatEntityField {
  private final String fieldName;
  private final ChatUserData userData;
  private final boolean doFind;
  private final boolean isExactMatch;
  private final boolean doCreate;

  ChatEntityField(String fieldName, ChatUserData userData, Builder builder) {
    this.fieldName = fieldName;
    this.userData = userData;
    this.doFind = builder.doFind;
    this.isExactMatch = builder.isExactMatch;
    this.doCreate = builder.doCreate;
  }

  public String getFieldName() { return fieldName; }
  public ChatUserData getUserData() { return userData; }
  public boolean doFind() { return doFind; }
  public boolean isExactMatch() { return isExactMatch; }
  public boolean doCreate() { return doCreate; }

  public static class Builder {
    private boolean doFind;
    private boolean isExactMatch;
    private boolean doCreate;

    /** Find the record by this field. */
    public Builder doFind(boolean value) { doFind = value; return this; }

    /** Match exactly. */
    public Builder isExactMatch(boolean value) { isExactMatch = value; return this; }

    /** Create the record with this field. */
    public Builder doCreate(boolean value) { doCreate = value; return this; }

    public ChatEntityField build(String fieldName, ChatUserData userData) {
      return new ChatEntityField(fieldName, userData, this);
    }
  }
}
