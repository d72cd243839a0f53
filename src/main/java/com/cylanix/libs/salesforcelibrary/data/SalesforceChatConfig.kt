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
    fun getChatConfig(
        userData: PreChatUserData,
        configData: SalesforceConfig,
    ): ChatConfiguration {
        // The four configuration values are positional and must stay in the order orgId, buttonId,
        // deploymentId, liveAgentPod.
        val builder =
            ChatConfiguration.Builder(
                configData.orgId,
                configData.buttonId,
                configData.deploymentId,
                configData.liveAgentPod,
            )

        // Locale.US keeps the digits and the time zone abbreviation the same on every device. The
        // time itself follows the device's default time zone. A new formatter is made on each
        // call, so no instance is shared between calls.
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
        // The third argument ends in "__c", the Salesforce suffix for a custom field.
        val osVersion = ChatUserData("OS Version", true, "OS_Version__c")
        val device = ChatUserData("Device", true, "SDK_Device__c")
        val authenticated = ChatUserData("Authentication", true, "Logged_In_or_Out__c")

        //  END SECTION
        // GETS USER INFORMATION
        val inputFName = userData.firstName
        firstName.f(inputFName)
        val inputLName = userData.lastName
        lastName.f(inputLName)
        val inputEmail = userData.email
        email.f(inputEmail)
        // The user ID fills the "AccountNumber" entry, which maps to the Cylanix_Id__c field on
        // the Contact entity.
        val uuid = userData.userId // set UUID as the account id
        accountId.f(uuid)
        val inputProduct = userData.product
        product.f(inputProduct)
        val inputOsVersion = userData.osVersion
        osVersion.f(inputOsVersion)
        val inputDevice = userData.device
        device.f(inputDevice)
        // isAuthenticated is already a String here, so it is passed on without conversion.
        val inputAuthenticated = userData.isAuthenticated
        authenticated.f(inputAuthenticated)

        // RECORD TYPE SECTION
        recordType.f("0125Y000001bL5rQAE")

        // PRE-CHAT FIELD SECTION
        val firstNameField =
            PreChatTextInputField.Builder()
                .o(true)
                .m(inputFName)
                .l("First Name", "FirstName")
        val lastNameField =
            PreChatTextInputField.Builder()
                .o(true)
                .m(inputLName)
                .l("Last Name", "LastName")
        val emailField =
            PreChatTextInputField.Builder()
                .o(true)
                .n(32)
                .m(inputEmail)
                .l("Email", "Email")

        // CHAT SUBJECT SECTION
        // Uses the user ID if present, otherwise the email.
        val name = if (uuid.length > 0) uuid else inputEmail
        // Example: a userId of "abc123" gives "Android Chat Session - abc123 - " followed by the
        // time in the MM-dd-yyyy HH:mm zzz pattern. An empty userId puts the email in its place
        // instead. A userId made only of spaces is not empty, so it is still used.
        val nameToDate = String.format("Android Chat Session - %s - %s", name, sdf.format(Date()))
        subject.f(nameToDate)

        // ROUTING INFORMATION SECTION
        // Maps the user data onto Case and Contact records.
        val caseEntity =
            ChatEntity.Builder()
                .k(true)
                .j("Case")
                .g(
                    ChatEntityField.Builder()
                        .h(false)
                        .i(true)
                        .g(true)
                        .f("RecordTypeId", recordType),
                )
                .g(
                    ChatEntityField.Builder()
                        .i(true)
                        .h(false)
                        .g(true)
                        .f("Subject", subject),
                )
                .g(
                    ChatEntityField.Builder()
                        .i(true)
                        .h(false)
                        .g(true)
                        .f("Product", product),
                )
                .g(
                    ChatEntityField.Builder()
                        .i(true)
                        .h(false)
                        .g(true)
                        .f("OS Version", osVersion),
                )
                .g(
                    ChatEntityField.Builder()
                        .i(true)
                        .h(true)
                        .g(true)
                        .f("Device", device),
                )
                .g(
                    ChatEntityField.Builder()
                        .i(true)
                        .h(true)
                        .g(true)
                        .f("Authentication", authenticated),
                )
                .h("Case")

        // Built after caseEntity because it refers to that entity through the "ContactId" field.
        val contactEntity =
            ChatEntity.Builder()
                .k(true)
                .j("Contact")
                .i(caseEntity, "ContactId")
                .g(
                    ChatEntityField.Builder()
                        .h(false)
                        .i(true)
                        .g(true)
                        .f("Cylanix_Id__c", accountId),
                )
                .g(
                    ChatEntityField.Builder()
                        .h(false)
                        .i(true)
                        .g(true)
                        .f("FirstName", firstName),
                )
                .g(
                    ChatEntityField.Builder()
                        .h(true)
                        .i(true)
                        .g(true)
                        .f("Email", email),
                )
                .g(
                    ChatEntityField.Builder()
                        .h(false)
                        .i(true)
                        .g(true)
                        .f("LastName", lastName),
                )
                .h("Contact")

        // ADD TO BUILDER
        builder.b(contactEntity, caseEntity).c(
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

        // The builder is local to this call, so every call returns a new configuration with a
        // subject stamped at that call's time.
        return builder.a()
    }
}
