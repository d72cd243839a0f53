package com.telrofen.welcome_sdk.data.local.db.dao

import com.telrofen.welcome_sdk.data.TemplateModel
import io.reactivex.Completable

/**
 * The DAO of the face templates, with the queries that its
 * checked-in Room implementation TemplateModelDao_Impl implements.
 */
interface TemplateModelDao {
    fun deleteAll(): Completable

    fun getAll(): List<TemplateModel>

    fun getTemplate(): TemplateModel?

    fun insert(model: TemplateModel): Completable
}
