/*
 * Seeds the module-type rows when the database is first created. onCreate calls a companion
 * helper, which builds one ModuleTypeEntity per listed table kind. It then saves them through the
 * SDK's delayed-onboarding repository on the io scheduler. The save runs asynchronously, so
 * onCreate returns before those rows are written.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {

    /**
     * Room calls this only when the database file is created, not on later opens, so the seeding
     * happens once per fresh database.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        prepopulateModuleTypes()
    }

    private companion object {

        // Stores the known module types on the io scheduler right after the database is created.
        private fun prepopulateModuleTypes() {
            // Six entries, one for each ModuleTypeTables value named here, each stored under the
            // string from its typeName().
            val moduleTypes = arrayOf(
                ModuleTypeEntity(ModuleTypeTables.VALIDATION_TABLE.typeName()),
                ModuleTypeEntity(ModuleTypeTables.CONSENT_TABLE.typeName()),
                ModuleTypeEntity(ModuleTypeTables.ID_CAPTURE_TABLE.typeName()),
                ModuleTypeEntity(ModuleTypeTables.DOCUMENT_CAPTURE_TABLE.typeName()),
                ModuleTypeEntity(ModuleTypeTables.FACE_MATCH_TABLE.typeName()),
                ModuleTypeEntity(ModuleTypeTables.PROCESS_TABLE.typeName()),
            )
            // Runs the save on an io thread after onCreate returns, so code that opens the
            // database must not assume the module types are already present.
            Completable.fromAction {
                saveModuleTypes(moduleTypes)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        }

        /**
         * Reaches the repository through the global IncodeWelcome instance, so that instance and
         * its repository component must exist before the database is first created.
         */
        private fun saveModuleTypes(moduleTypes: Array<ModuleTypeEntity>) {
            IncodeWelcome.instance
                .delayedOnboardingRepositoryComponent
                .delayedOnboardingRepository
                .insertModuleTypes(moduleTypes)
        }
    }
}
