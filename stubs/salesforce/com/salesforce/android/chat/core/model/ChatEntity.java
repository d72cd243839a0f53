// Stand-in for the Salesforce Live Agent chat SDK (not served by any registry here): only the members
// the app calls. A Salesforce record (Case, Contact, ...) that a chat creates or finds.
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatEntity {
  private final String salesforceObjectType;
  private final boolean showOnCreate;
  private final String linkToTranscriptField;
  private final List<ChatEntityField> fields;
  private final ChatEntity linkedEntity;
  private final String linkedEntityField;

  ChatEntity(String salesforceObjectType, Builder builder) {
    this.salesforceObjectType = salesforceObjectType;
    this.showOnCreate = builder.showOnCreate;
    this.linkToTranscriptField = builder.linkToTranscriptField;
    this.fields = Collections.unmodifiableList(new ArrayList<>(builder.fields));
    this.linkedEntity = builder.linkedEntity;
    this.linkedEntityField = builder.linkedEntityField;
  }

  public String getSalesforceObjectType() { return salesforceObjectType; }
  public boolean showOnCreate() { return showOnCreate; }
  public String getLinkToTranscriptField() { return linkToTranscriptField; }
  public List<ChatEntityField> getFields() { return fields; }
  public ChatEntity getLinkedEntity() { return linkedEntity; }
  public String getLinkedEntityField() { return linkedEntityField; }

  public static class Builder {
    private boolean showOnCreate;
    private String linkToTranscriptField;
    private final List<ChatEntityField> fields = new ArrayList<>();
    private ChatEntity linkedEntity;
    private String linkedEntityField;

    public Builder showOnCreate(boolean value) { showOnCreate = value; return this; }

    public Builder linkToTranscriptField(String transcriptField) { linkToTranscriptField = transcriptField; return this; }

    /** Links another entity into the field of this one. */
    public Builder linkToAnotherSalesforceObject(ChatEntity entity, String fieldName) { linkedEntity = entity; linkedEntityField = fieldName; return this; }

    public Builder addChatEntityField(ChatEntityField field) { fields.add(field); return this; }

    public ChatEntity build(String salesforceObjectType) { return new ChatEntity(salesforceObjectType, this); }
  }
}
