/*
 * Static field-injection helper that the instance component's inject method calls to hand a
 * SalesforceChat its chat manager.
 */
package com.cylanix.libs.salesforcelibrary;

import com.cylanix.libs.salesforcelibrary.data.ISalesforceChatManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class SalesforceChat_MembersInjector implements MembersInjector<SalesforceChat> {
    @InjectedFieldSignature("com.cylanix.libs.salesforcelibrary.SalesforceChat.salesforceChatManager")
    public static void injectSalesforceChatManager(SalesforceChat instance, ISalesforceChatManager salesforceChatManager) {
        // Writes the field directly with no null check, so the field must stay non-private and
        // reachable from this package.
        instance.salesforceChatManager = salesforceChatManager;
    }
}
