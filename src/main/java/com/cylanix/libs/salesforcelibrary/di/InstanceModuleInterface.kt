/*
 * Lets consumers ask for interfaces while Dagger supplies the concrete data and domain classes,
 * each of which needs an @Inject constructor for its binding to resolve.
 */
package com.cylanix.libs.salesforcelibrary.di

import com.cylanix.libs.salesforcelibrary.data.ISalesforceCharService
import com.cylanix.libs.salesforcelibrary.data.ISalesforceChatManager
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatManager
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatService
import com.cylanix.libs.salesforcelibrary.domain.GetProductNameUseCase
import com.cylanix.libs.salesforcelibrary.domain.IGetProductNameUseCase
import dagger.Binds
import dagger.Module

/**
 * Included by InstanceModule: binds the chat manager, service and product name use case to their
 * interfaces.
 */
@Module
interface InstanceModuleInterface {
    /**
     * These bindings add no scope, so lifetime comes from whatever the concrete class declares.
     */
    @Binds
    fun bindsSalesforceChatManager(manager: SalesforceChatManager): ISalesforceChatManager

    /**
     * The interface type is ISalesforceCharService as declared, and injection sites must request
     * that exact type.
     */
    @Binds
    fun bindsSalesforceChatService(service: SalesforceChatService): ISalesforceCharService

    @Binds
    fun bindsGetProductNameUseCase(useCase: GetProductNameUseCase): IGetProductNameUseCase
}
