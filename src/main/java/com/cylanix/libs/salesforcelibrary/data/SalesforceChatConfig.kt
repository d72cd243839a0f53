/*
 * Turns a PreChatUserData and a SalesforceConfig into a ChatConfiguration for the Salesforce chat
 * SDK. getChatConfig creates ChatUserData entries and fills them from the user data. It then
 * builds the editable pre-chat text fields and groups the entries into a Case entity and a Contact
 * entity that links to that Case. Everything is built fresh on each call, so the class keeps no
 * state, and each call stamps the subject with the time it runs.
 */
package com.cylanix.libs.salesforcelibrary.data

import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Generates a properly configured ChatConfiguration for Salesforce with the provided settings.
 *
 * @param userData User data containing prechat information
 * @param configData Salesforce configuration data with org and deployment details
 * @return Configured ChatConfiguration object
 */
class SalesforceChatConfig {
    /**
     * Each call returns a new configuration, and values are copied from userData without checks,
     * so empty strings pass through as empty values.
     */
    fun getChatConfig(
        userData: PreChatUserData,
        configData: SalesforceConfig,
    ): ChatConfiguration {
        // The four SalesforceConfig values are passed as orgId, buttonId, deploymentId,
        // liveAgentPod; swapping two of them would still compile but would point the chat at the
        // wrong settings.
        val builder =
            ChatConfiguration.Builder(
                configData.orgId,
                configData.buttonId,
                configData.deploymentId,
                configData.liveAgentPod,
            )

        // Locale.US fixes the digits and names regardless of the device locale, and zzz appends
        // the time zone name, so the subject timestamp has the same shape on every device.
        val sdf = SimpleDateFormat("MM-dd-yyyy HH:mm zzz", Locale.US)
        // CONTACT SECTION
        val firstName = ChatUserData("FirstName", true)
        val lastName = ChatUserData("LastName", true)
        val email = ChatUserData("Email", true)

        // CASE SECTION
        val subject = ChatUserData("Subject", true)

        // CUSTOM SECTION
        val accountId = ChatUserData("AccountNumber", true, "Cylanix_Id__c")

        // RECORD TYPE SECTION
        val recordType = ChatUserData("RecordTypeId", true)

        // PRODUCT SECTION
        val product = ChatUserData("Product", true, "SDK_Product__c")
        // Like Product and Authentication, this entry takes a third argument naming a custom
        // field, which the contact-name entries above do not.
        val osVersion = ChatUserData("OS Version", true, "OS_Version__c")
        val device = ChatUserData("Device", true, "SDK_Device__c")
        val authenticated = ChatUserData("Authentication", true, "Logged_In_or_Out__c")

        //  END SECTION
        // GETS USER INFORMATION
        val inputFName = userData.firstName
        // The ChatUserData objects filled here are the same instances that the entity fields and
        // the chatUserData list below refer to, so each value is set only once.
        firstName.setValue(inputFName)
        val inputLName = userData.lastName
        lastName.setValue(inputLName)
        val inputEmail = userData.email
        email.setValue(inputEmail)
        // The user ID fills the "AccountNumber" entry, which maps to the Cylanix_Id__c field on
        // the Contact entity.
        val uuid = userData.userId // set UUID as the account id
        accountId.setValue(uuid)
        val inputProduct = userData.product
        product.setValue(inputProduct)
        val inputOsVersion = userData.osVersion
        osVersion.setValue(inputOsVersion)
        val inputDevice = userData.device
        device.setValue(inputDevice)
        // isAuthenticated is a String in PreChatUserData, so whatever text the caller produced,
        // such as "true", is sent unchanged.
        val inputAuthenticated = userData.isAuthenticated
        authenticated.setValue(inputAuthenticated)

        // RECORD TYPE SECTION
        recordType.setValue("0125Y000001bL5rQAE")

        // PRE-CHAT FIELD SECTION
        val firstNameField =
            PreChatTextInputField.Builder()
                .required(true)
                .initialValue(inputFName)
                .build("First Name", "FirstName")
        // Each pre-chat field starts with the same input as its ChatUserData entry, and its second
        // build argument repeats the strings FirstName, LastName and Email used by the contact
        // entries.
        val lastNameField =
            PreChatTextInputField.Builder()
                .required(true)
                .initialValue(inputLName)
                .build("Last Name", "LastName")
        // Unlike the name fields, the email input is limited to 32 characters by maxValueLength.
        val emailField =
            PreChatTextInputField.Builder()
                .required(true)
                .maxValueLength(32)
                .initialValue(inputEmail)
                .build("Email", "Email")

        // CHAT SUBJECT SECTION
        // Uses the user ID if present, otherwise the email.
        val name = if (uuid.length > 0) uuid else inputEmail
        // For example, userId "u1" gives "Android Chat Session - u1 - " followed by the current
        // time in the sdf pattern; with an empty userId, the email takes its place.
        val nameToDate = String.format("Android Chat Session - %s - %s", name, sdf.format(Date()))
        subject.setValue(nameToDate)

        // ROUTING INFORMATION SECTION
        // Maps the user data onto Case and Contact records.
        val caseEntity =
            ChatEntity.Builder()
                .showOnCreate(true)
                .linkToTranscriptField("Case")
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .doFind(false)
                        .isExactMatch(true)
                        .doCreate(true)
                        .build("RecordTypeId", recordType),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .isExactMatch(true)
                        .doFind(false)
                        .doCreate(true)
                        .build("Subject", subject),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .isExactMatch(true)
                        .doFind(false)
                        .doCreate(true)
                        .build("Product", product),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .isExactMatch(true)
                        .doFind(false)
                        .doCreate(true)
                        .build("OS Version", osVersion),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .isExactMatch(true)
                        .doFind(true)
                        .doCreate(true)
                        .build("Device", device),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .isExactMatch(true)
                        .doFind(true)
                        .doCreate(true)
                        .build("Authentication", authenticated),
                )
                .build("Case")

        // This entity is built after caseEntity because linkToAnotherSalesforceObject takes the
        // finished Case entity, tying the Case's ContactId to this Contact. Among its four fields
        // only Email has doFind set to true, while all four have doCreate set to true.
        val contactEntity =
            ChatEntity.Builder()
                .showOnCreate(true)
                .linkToTranscriptField("Contact")
                .linkToAnotherSalesforceObject(caseEntity, "ContactId")
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .doFind(false)
                        .isExactMatch(true)
                        .doCreate(true)
                        .build("Cylanix_Id__c", accountId),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .doFind(false)
                        .isExactMatch(true)
                        .doCreate(true)
                        .build("FirstName", firstName),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .doFind(true)
                        .isExactMatch(true)
                        .doCreate(true)
                        .build("Email", email),
                )
                .addChatEntityField(
                    ChatEntityField.Builder()
                        .doFind(false)
                        .isExactMatch(true)
                        .doCreate(true)
                        .build("LastName", lastName),
                )
                .build("Contact")

        // ADD TO BUILDER
        builder.chatEntities(contactEntity, caseEntity).chatUserData(
            firstNameField,
            lastNameField,
            emailField,
            subject,
            accountId,
            recordType,
            product,
            osVersion,
            device,
            authenticated,
        )

        // chatUserData receives the pre-chat text fields in place of the firstName, lastName and
        // email entries, which reach the configuration only through contactEntity.
        return builder.build()
    }
}
