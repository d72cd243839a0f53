/*
 * Groups the DAOs of the delayed-onboarding store under one RoomDatabase subclass, so callers get
 * every table's accessor from a single database object. The class holds no state or logic of its
 * own. Every member is an abstract accessor that returns one DAO, and the concrete class that
 * instantiates it supplies the bodies. Each capture module has a pair of DAOs, one for its module
 * row and one for its result rows. Alongside them are DAOs for the onboarding record, its flow and
 * session configs, the modules of a flow and the module types.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao

abstract class DelayedOnboardingDatabase : RoomDatabase() {

    /**
     * Onboarding records carry the flow-config id that flowConfigDao resolves, through
     * DelayedOnboardingDao.getFlowConfigId.
     */
    abstract fun delayedOnboardingDao(): DelayedOnboardingDao
    abstract fun flowConfigDao(): FlowConfigDao
    abstract fun sessionConfigDao(): SessionConfigDao
    abstract fun flowModulesDao(): FlowModulesDao
    /**
     * DelayedOnboardingDatabaseCallback saves ModuleTypeEntity rows through the repository when
     * the database is first created, and this DAO reads their names.
     */
    abstract fun moduleTypeDao(): ModuleTypeDao
    abstract fun documentScanDao(): DocumentScanDao
    abstract fun documentScanResultDao(): DocumentScanResultDao
    abstract fun faceMatchDao(): FaceMatchDao
    abstract fun faceMatchResultDao(): FaceMatchResultDao
    abstract fun idScanDao(): IdScanDao
    abstract fun idScanResultDao(): IdScanResultDao
    abstract fun processIdDao(): ProcessIdDao
    abstract fun processIdResultDao(): ProcessIdResultDao
    abstract fun combinedConsentDao(): CombinedConsentDao
    abstract fun combinedConsentResultDao(): CombinedConsentResultDao
    abstract fun selfieScanDao(): SelfieScanDao
    abstract fun selfieScanResultDao(): SelfieScanResultDao

}
