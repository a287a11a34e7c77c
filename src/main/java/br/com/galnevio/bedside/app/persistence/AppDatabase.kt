/*
 * Defines the Room database over the login history, exam history and app error tables, exposes one
 * DAO per table, and registers converters so enums and dates map to SQLite columns. The companion
 * holds the chain of schema upgrades from version 1 to 6. When an older database file is opened,
 * Room runs each matching step in order, provided the migrations array is passed to the database
 * builder.
 */
package br.com.galnevio.bedside.app.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import br.com.galnevio.bedside.app.persistence.converters.DateConverter
import br.com.galnevio.bedside.app.persistence.converters.ExamErrorTypeConverter
import br.com.galnevio.bedside.app.persistence.converters.ExamStateConverter
import br.com.galnevio.bedside.app.persistence.dao.AppErrorDao
import br.com.galnevio.bedside.app.persistence.dao.ExamHistoryDao
import br.com.galnevio.bedside.app.persistence.dao.LoggedUserHistoryDao
import br.com.galnevio.bedside.app.persistence.po.AppErrorPO
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.persistence.po.LoggedUserHistoryPO

/**
 * The version must equal the end version of the last migration. Raising it without adding a
 * matching Migration makes Room fail on open unless a destructive fallback is configured.
 */
@Database(entities = [LoggedUserHistoryPO::class, ExamHistoryPO::class, AppErrorPO::class],
        version = 6,
        exportSchema = false)
/**
 * Converters declared here apply to every entity and DAO of this database.
 */
@TypeConverters(ExamErrorTypeConverter::class, ExamStateConverter::class, DateConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun loggedUserHistoryDao(): LoggedUserHistoryDao
    abstract fun examHistoryDao(): ExamHistoryDao
    abstract fun appErrorDao(): AppErrorDao

    companion object {
        private val Migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is added as nullable with a NULL default, so existing rows stay valid
                // without a value.
                database.execSQL("ALTER TABLE exam_history ADD COLUMN receivedDate INTEGER DEFAULT NULL")
            }
        }
        private val Migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE exam_history ADD COLUMN sentDate INTEGER DEFAULT NULL")
            }
        }
        private val Migration3to4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS keeps this step from failing if app_error is already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS app_error (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, throwable TEXT, threadName TEXT, username TEXT, errorTimestamp INTEGER)")
            }
        }
        private val Migration4to5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing error rows are discarded, and the table is recreated with errorMessage
                // and stackTrace in place of throwable.
                database.execSQL("DROP TABLE app_error;")
                database.execSQL("CREATE TABLE app_error (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, errorMessage TEXT, stackTrace TEXT, threadName TEXT, username TEXT, errorTimestamp INTEGER)")
            }
        }
        private val Migration5to6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Stored errors are dropped again, and app_error is recreated with appVersion and
                // androidVersion, matching AppErrorPO.
                database.execSQL("DROP TABLE app_error")
                database.execSQL("CREATE TABLE app_error(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, errorMessage TEXT, stackTrace TEXT, threadName TEXT, username TEXT, errorTimestamp INTEGER, appVersion TEXT, androidVersion TEXT)")
                // SQLite cannot change column constraints in place, so exam_history is rebuilt
                // through a temp table. There, state and errorType are NOT NULL with defaults
                // 'ERROR' and 'NO_INFO'.
                database.execSQL("CREATE TABLE exam_history_temp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, cdAtendimento INTEGER, state TEXT NOT NULL DEFAULT 'ERROR', username TEXT, cdVitalSign INTEGER, receivedDate INTEGER, sentDate INTEGER, errorMessage TEXT, errorType TEXT NOT NULL DEFAULT 'NO_INFO', collectionDate INTEGER, temperature REAL, heartFrequency INTEGER, systolicAP INTEGER, diastolicAP INTEGER, meanAP INTEGER, oximetry INTEGER, respiratoryFrequency INTEGER, painScale INTEGER, awarenessScale INTEGER, patientName TEXT, patientId INTEGER, birthday INTEGER)")
                // Both column lists are in the same order, so each value lands in its like-named
                // column and ids are kept.
                database.execSQL("INSERT INTO exam_history_temp (id, cdAtendimento, state, username, cdVitalSign, receivedDate, sentDate, errorMessage, errorType, collectionDate, temperature, heartFrequency, systolicAP, diastolicAP, meanAP, oximetry, respiratoryFrequency, painScale, awarenessScale, patientName, patientId, birthday) SELECT id, cdAtendimento, state, username, cdVitalSign, receivedDate, sentDate, errorMessage, errorType, collectionDate, temperature, heartFrequency, systolicAP, diastolicAP, meanAP, oximetry, respiratoryFrequency, painScale, awarenessScale, patientName, patientId, birthday FROM exam_history")
                database.execSQL("DROP TABLE exam_history")
                // Renaming restores the table name the entity expects.
                database.execSQL("ALTER TABLE exam_history_temp RENAME TO exam_history")
            }
        }
        /**
         * Each entry spans one version, so a database at any version from 1 to 5 reaches 6 by
         * chaining them.
         */
        val migrations = arrayOf(Migration1to2,
                Migration2to3,
                Migration3to4,
                Migration4to5,
                Migration5to6)
    }
}
