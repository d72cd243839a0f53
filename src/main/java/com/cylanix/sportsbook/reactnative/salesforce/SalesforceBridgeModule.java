/*
 * Lets JavaScript open and close a Salesforce chat through a React Native module named
 * SalesforceService. showSupportChat first loads the shared chat configuration builder with user
 * data and Case and Contact entities taken from the passed map. It then builds the configuration
 * and creates a ChatUI client through a result callback. That callback attaches session, state and
 * pre-chat listeners, which all forward to one SalesforceEventModule. isChatOpen blocks a second
 * session until closeSupportChat clears it, and chatUIClientInstance keeps the client so
 * closeSupportChat can end it on the main thread.
 */
package com.cylanix.sportsbook.reactnative.salesforce;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.UiThreadUtil;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatEntityField;
import com.salesforce.android.chat.core.model.ChatUserData;
import com.salesforce.android.chat.ui.ChatUI;
import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.ChatUIConfiguration;
import com.salesforce.android.chat.ui.PreChatUIListener;
import com.salesforce.android.chat.ui.model.PreChatTextInputField;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SalesforceBridgeModule extends ReactContextBaseJavaModule {

    /**
     * Single event sender handed to every listener below, so every chat event reaches JavaScript
     * through the same object.
     */
    private final SalesforceEventModule eventModule;
    private final SessionInfoListener sessionInfoListener;
    private final SessionStateListener stateListener;
    private final PreChatUIListener preChatUIListener;
    private final SalesforceChatEventListener chatEventListener;

    private static String SALESFORCE_ORG_ID = "YOUR_SALESFORCE_ORG_ID";
    private static String SALESFORCE_LIVE_AGENT_POD = "d.la13-core1.sfdc-yfeipo.salesforceliveagent.com";
    private static final String SALESFORCE_BUTTON_ID = "YOUR_SALESFORCE_BUTTON_ID";
    private static final String SALESFORCE_DEPLOYMENT_ID = "YOUR_SALESFORCE_DEPLOYMENT_ID";

    private final ChatConfiguration.Builder chatConfigurationBuilder;
    private final ChatUIConfiguration.Builder chatUIConfigurationBuilder;
            
    /**
     * Set when a session is requested and cleared only by closeSupportChat; while it is true,
     * showSupportChat still rebuilds the configuration but starts no client.
     */
    private Boolean isChatOpen = false;
    /**
     * Null until the first createClient callback runs; each later callback replaces it.
     */
    private ChatUIClient chatUIClientInstance;

    SalesforceBridgeModule(ReactApplicationContext context) {
        super(context);
        this.eventModule = new SalesforceEventModule(context);

        this.sessionInfoListener = new SalesforceSessionInfoListener(eventModule);
        this.stateListener = new SalesforceSessionListener(eventModule);
        this.preChatUIListener = new SalesforcePreChatUIListener(eventModule);
        this.chatEventListener = new SalesforceChatEventListener(eventModule);

        // Built once for the module's lifetime; every showSupportChat call adds entities and user
        // data to this same builder instance.
        this.chatConfigurationBuilder = new ChatConfiguration.Builder(SALESFORCE_ORG_ID, 
                SALESFORCE_BUTTON_ID, SALESFORCE_DEPLOYMENT_ID, SALESFORCE_LIVE_AGENT_POD);
        this.chatUIConfigurationBuilder = new ChatUIConfiguration.Builder();
    }
    
    @Override
    public String getName() {
        return "SalesforceService";
    }

    @ReactMethod
    public void showSupportChat(ReadableMap userData) {
        // Must run before build(), or the configuration would carry the entities and user data of
        // the previous call (or none on the first call).
        setupUserDataAndPreChatFields(userData);

        final ChatConfiguration configuration = chatConfigurationBuilder.build();
        // The UI builder is shared too, so setting the listener and configuration each time makes
        // the newest configuration the one the next client uses.
        chatUIConfigurationBuilder.chatEventListener(chatEventListener).chatConfiguration(configuration);

        if(!isChatOpen && configuration != null) {
            isChatOpen = true;
            ChatUI.configure(chatUIConfigurationBuilder.build())
                    .createClient(getReactApplicationContext())
                    .onResult((async, client) -> {
                       // Stored for closeSupportChat; until this callback runs, the field still
                       // holds the previous client or null.
                       this.chatUIClientInstance = client;
                       client.addSessionInfoListener(sessionInfoListener);
                       client.addSessionStateListener(stateListener);
                       client.addPreChatUIListener(preChatUIListener);
                       // Index 3 of the pre-chat data is the Subject entry in both configurations
                       eventModule.sendAnalyticsData(String.valueOf(configuration.getChatUserData().get(3).getValue()));
                       client.startChatSession(getCurrentActivity());
                    });
        }
    }

    @ReactMethod
    public void closeSupportChat() {
        // Cleared even when no client exists yet, so a following showSupportChat can start a
        // session again.
        isChatOpen = false;

        // The client is torn down on the main looper thread: at once when called there, otherwise
        // (JS calls come on the native modules thread) posted to it.
        final ChatUIClient client = chatUIClientInstance;
        // The field is read once into a local, so the posted runnable tears down the client seen
        // at call time even if a new one is assigned before it runs; with no client ever created
        // nothing else happens.
        if(client != null) {
            final Runnable close = () -> {
                client.endChatSession();
                client.removeSessionStateListener(stateListener);
                client.removePreChatUIListener(preChatUIListener);
            };
            if (getReactApplicationContext().getMainLooper().isCurrentThread()) {
                close.run();
            } else {
                UiThreadUtil.runOnUiThread(close);
            }
        }
    }

    private void setupUserDataAndPreChatFields(final ReadableMap userData) {
        // Month-day-year, 24-hour time and a time zone name in US format; used only inside the
        // Subject text.
        final DateFormat currentDateTime = new SimpleDateFormat("MM-dd-yyyy HH:mm zzz", Locale.US);
        ChatUserData FirstName = new ChatUserData("FirstName", true);
        ChatUserData LastName = new ChatUserData("LastName", true);
        ChatUserData Email = new ChatUserData("Email", true);
        ChatUserData Subject = new ChatUserData("Subject", true);
        // The extra array names the same Contact field that the Contact entity below matches on.
        ChatUserData AccountNumber = new ChatUserData("AccountNumber", true, new String[]{"Cylanix_Id__c"});
        ChatUserData RecordTypeId = new ChatUserData("RecordTypeId", true);
        RecordTypeId.setValue("YOUR_SALESFORCE_RECORD_TYPE_ID");

        String userFirstName = "";
        String userLastName = "";
        String userEmail = "";

        // All three keys must be present or every name and email stays empty. FirstName and
        // LastName fall back to "" when not strings, while email is read without a type check.
        if(userData.hasKey("firstName") && userData.hasKey("lastName") && userData.hasKey("email")) {
            userFirstName = userData.getType("firstName").equals(ReadableType.String) ? userData.getString("firstName") : "";
            userLastName = userData.getType("lastName").equals(ReadableType.String) ? userData.getString("lastName") : "";
            userEmail = userData.getString("email");

            FirstName.setValue(userFirstName);
            LastName.setValue(userLastName);
            Email.setValue(userEmail);
        }

        // Kept in the Subject when the map has no userId key; AccountNumber then gets no value.
        String cylanixId = "Not logged in";

        if(userData.hasKey("userId")) {
            cylanixId = userData.getString("userId");
            AccountNumber.setValue(userData.getString("userId"));
        }

        // Prefilled with whatever names were read, possibly empty; these inputs are only used in
        // the else branch at the end.
        final PreChatTextInputField PreChatFirstName = new PreChatTextInputField.Builder().required(true).initialValue(userFirstName).build("First Name", "FirstName");
        final PreChatTextInputField PreChatLastName = new PreChatTextInputField.Builder().required(true).initialValue(userLastName).build("Last Name", "LastName");
        final PreChatTextInputField PreChatEmail = new PreChatTextInputField.Builder().required(true).maxValueLength(32).initialValue(userEmail).build("Email", "Email");

        // For userId "42" this gives "Android Chat Session - 42 - " followed by the formatted
        // current time.
        Subject.setValue(String.format("Android Chat Session - %s - %s", cylanixId, currentDateTime.format(new Date())));

        // The Case is looked up by exact RecordTypeId or created, with Subject used only on
        // creation, and is linked to the transcript's Case field.
        final ChatEntity sfCase = new ChatEntity.Builder().showOnCreate(true)
                .linkToTranscriptField("Case")
                .addChatEntityField(new ChatEntityField.Builder().doFind(true).isExactMatch(true).doCreate(true)
                        .build("RecordTypeId", RecordTypeId))
                .addChatEntityField(new ChatEntityField.Builder().isExactMatch(false).doFind(false).doCreate(true)
                        .build("Subject", Subject))
                .build("Case");

        // The Contact is searched by exact match on the id, first name, email and last name, or
        // created, and its id is written into the Case's ContactId.
        final ChatEntity fdContact = new ChatEntity.Builder().showOnCreate(true)
                .linkToTranscriptField("Contact")
                .linkToAnotherSalesforceObject(sfCase, "ContactId")
                .addChatEntityField(new ChatEntityField.Builder().doFind(true).isExactMatch(true).doCreate(true)
                        .build("Cylanix_Id__c", AccountNumber))
                .addChatEntityField(new ChatEntityField.Builder().doFind(true).isExactMatch(true).doCreate(true)
                        .build("FirstName", FirstName))
                .addChatEntityField(new ChatEntityField.Builder().doFind(true).isExactMatch(true).doCreate(true)
                        .build("Email", Email))
                .addChatEntityField(new ChatEntityField.Builder().doFind(true).isExactMatch(true).doCreate(true)
                        .build("LastName", LastName))
                .build("Contact");
        
        // A non-empty first name means the user data arrived from the app, so no pre-chat input is
        // shown.
        if (!userFirstName.equals("")) {          
            // Both branches overwrite whatever entities and user data an earlier call put on the
            // shared builder.
            chatConfigurationBuilder
                    .chatEntities(fdContact, sfCase)
                    .chatUserData(FirstName, LastName, Email, Subject, AccountNumber, RecordTypeId);
        } else {
            chatConfigurationBuilder
                    .chatEntities(fdContact, sfCase)
                    .chatUserData(PreChatFirstName, PreChatLastName, PreChatEmail, Subject, RecordTypeId);
        }
    }
}
