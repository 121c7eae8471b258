/*
 * One SQLite table holds each company's label and tab texts, keyed by company code, language, type
 * and key. saveLanguage replaces the rows for a company and language in one transaction;
 * getTitleName and getTabData read them back through read(), which uses the shared instance and
 * opens it on demand from the application context. Company codes pass through cleanCode on every
 * write and read, so differently formatted codes meet the same rows.
 */
package com.meldelia.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.meldelia.application.AdvocateApp

/**
 * The company's own words for screen titles, menu entries and referral tabs, per company code and
 * language, as the server sends them (reslangdata). Screens fall back to their default text.
 */
class DBHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_LABEL ($COLUMN_COMPANY_CODE TEXT NOT NULL, $COLUMN_LANG_CODE TEXT NOT NULL, " +
                    "$COLUMN_TYPE TEXT NOT NULL, $COLUMN_KEY TEXT NOT NULL, $COLUMN_VALUE TEXT, " +
                    "PRIMARY KEY ($COLUMN_COMPANY_CODE, $COLUMN_LANG_CODE, $COLUMN_TYPE, $COLUMN_KEY))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_LABEL")
        onCreate(db)
    }

    /**
     * Replaces what is stored for the company and language with the labels and tab names given.
     */
    fun saveLanguage(
        companyCode: String,
        langCode: String,
        labels: Map<String, String>,
        tabs: Map<String, String>
    ) {
        val db = writableDatabase
        // The delete and the inserts commit together: if any insert throws, endTransaction without
        // setTransactionSuccessful rolls back and the previous texts stay.
        db.beginTransaction()
        try {
            // Label and tab rows for the pair are both removed first, so a key absent from the new
            // maps disappears rather than keeping an old value.
            db.delete(
                TABLE_LABEL, "$COLUMN_COMPANY_CODE = ? AND $COLUMN_LANG_CODE = ?",
                arrayOf(cleanCode(companyCode), langCode)
            )
            insert(db, companyCode, langCode, TYPE_LABEL, labels)
            insert(db, companyCode, langCode, TYPE_TAB, tabs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun insert(
        db: SQLiteDatabase, companyCode: String, langCode: String, type: String,
        values: Map<String, String>
    ) {
        for ((key, value) in values) {
            val row = ContentValues()
            row.put(COLUMN_COMPANY_CODE, cleanCode(companyCode))
            row.put(COLUMN_LANG_CODE, langCode)
            row.put(COLUMN_TYPE, type)
            row.put(COLUMN_KEY, key)
            row.put(COLUMN_VALUE, value)
            // With type and key both in the primary key, the same key can exist once as a label
            // and once as a tab.
            db.insertWithOnConflict(TABLE_LABEL, null, row, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    private fun read(langCode: String, companyCode: String, type: String, key: String?): HashMap<String, String> {
        val values = HashMap<String, String>()
        var selection = "$COLUMN_COMPANY_CODE = ? AND $COLUMN_LANG_CODE = ? AND $COLUMN_TYPE = ?"
        var args = arrayOf(cleanCode(companyCode), langCode, type)
        // Without a key, every row of that type is returned, which is how getTabData uses it.
        if (key != null) {
            selection += " AND $COLUMN_KEY = ?"
            args += key
        }
        readableDatabase.query(
            TABLE_LABEL, arrayOf(COLUMN_KEY, COLUMN_VALUE), selection, args, null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // A stored null value is returned as an empty string.
                values[cursor.getString(0)] = cursor.getString(1) ?: ""
            }
        }
        return values
    }

    companion object {
        private const val DATABASE_NAME = "meldelia_language.db"
        private const val DATABASE_VERSION = 1
        const val DEFAULT_LANGUAGE = "en-us"
        private const val TABLE_LABEL = "company_label"
        private const val COLUMN_COMPANY_CODE = "company_code"
        private const val COLUMN_LANG_CODE = "lang_code"
        private const val COLUMN_TYPE = "label_type"
        private const val COLUMN_KEY = "label_key"
        private const val COLUMN_VALUE = "label_value"
        private const val TYPE_LABEL = "label"
        private const val TYPE_TAB = "tab"

        private var instance: DBHelper? = null

        @Synchronized
        fun getInstance(context: Context): DBHelper {
            if (instance == null) {
                instance = DBHelper(context.applicationContext)
            }
            return instance!!
        }

        /**
         * Opens the database with AdvocateApp's context when no screen has called getInstance yet.
         */
        private val helper: DBHelper
            get() = instance ?: getInstance(AdvocateApp.meldeliaAppApplicationContext)

        // Company codes may be stored as number strings, e.g. "1042.0".
        private fun cleanCode(companyCode: String) = companyCode.replace(".0", "")

        /**
         * The company's text for key, or defaultValue when it has none.
         */
        fun getTitleName(key: String, companyCode: String, defaultValue: String): String {
            // Only the default language is looked up, whatever language the tabs use.
            val value = helper.read(DEFAULT_LANGUAGE, companyCode, TYPE_LABEL, key)[key]
            // Missing and blank texts both fall back, e.g. a stored "  " returns defaultValue.
            return if (value.isNullOrBlank()) defaultValue else value
        }

        /**
         * The referral tab names by tab number ("1" to "6"); empty when the company sent none.
         */
        fun getTabData(langCode: String = DEFAULT_LANGUAGE, companyCode: String): HashMap<String, String>? {
            // Example: company "1042.0" with language "en-us" returns the tab rows saved under
            // "1042", as key to text.
            return helper.read(langCode, companyCode, TYPE_TAB, null)
        }
    }
}
