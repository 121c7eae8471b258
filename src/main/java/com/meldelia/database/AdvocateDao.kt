/*
 * Writes Advocate rows into AdvocateDatabaseAdapter's advocate table through the database it is
 * given.
 */
package com.meldelia.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.meldelia.entity.Advocate

class AdvocateDao(private val database: SQLiteDatabase) {

    /**
     * Signing in again to the same company replaces that account's row.
     */
    fun insert(advocate: Advocate) {
        val values = ContentValues().apply {
            put(AdvocateDatabaseAdapter.COLUMN_USER_ID, advocate.userId)
            put(AdvocateDatabaseAdapter.COLUMN_COMPANY_CODE, advocate.companyCode)
            put(AdvocateDatabaseAdapter.COLUMN_NAME_IN_APP, advocate.nameInApp)
            put(AdvocateDatabaseAdapter.COLUMN_APP_LOGO, advocate.appLogo)
            put(AdvocateDatabaseAdapter.COLUMN_EMAIL, advocate.email)
            put(AdvocateDatabaseAdapter.COLUMN_API_KEY, advocate.apiKey)
        }
        // The table's key is user_id plus company_code: CONFLICT_REPLACE swaps out the row for
        // that pair, while the same user with another company code gets a second row.
        database.insertWithOnConflict(
            AdvocateDatabaseAdapter.TABLE_ADVOCATE, null, values, SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
