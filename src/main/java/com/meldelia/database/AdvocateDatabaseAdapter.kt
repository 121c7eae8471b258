/*
 * A single SQLiteOpenHelper holds one advocate table keyed by user and company. getInstance
 * creates it on the first call that has a Context and afterwards returns that one, and
 * advocateDao() hands out a writer over its writable database.
 */
package com.meldelia.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The accounts signed in on this device. Opened once with a Context; later callers may pass null.
 */
class AdvocateDatabaseAdapter private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_ADVOCATE ($COLUMN_USER_ID INTEGER NOT NULL, " +
                    "$COLUMN_COMPANY_CODE INTEGER NOT NULL, $COLUMN_NAME_IN_APP TEXT, " +
                    "$COLUMN_APP_LOGO TEXT, $COLUMN_EMAIL TEXT, $COLUMN_API_KEY TEXT, " +
                    "PRIMARY KEY ($COLUMN_USER_ID, $COLUMN_COMPANY_CODE))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and recreates it empty, so every stored account is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_ADVOCATE")
        onCreate(db)
    }

    fun advocateDao(): AdvocateDao? = AdvocateDao(writableDatabase)

    companion object {
        private const val DATABASE_NAME = "advocate.db"
        private const val DATABASE_VERSION = 1
        const val TABLE_ADVOCATE = "advocate"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_COMPANY_CODE = "company_code"
        const val COLUMN_NAME_IN_APP = "name_in_app"
        const val COLUMN_APP_LOGO = "app_logo"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_API_KEY = "api_key"

        private var instance: AdvocateDatabaseAdapter? = null

        @Synchronized
        fun getInstance(context: Context?): AdvocateDatabaseAdapter? {
            // With no instance yet and a null context this returns null.
            if (instance == null && context != null) {
                // The application context is kept so the helper does not hold on to an activity.
                instance = AdvocateDatabaseAdapter(context.applicationContext)
            }
            return instance
        }
    }
}
