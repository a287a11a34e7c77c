/*
 * Checks that a database file laid out as schema version 5 is migrated when the app opens it.
 * Existing exams keep their fields, the version becomes 6, and app_error rows can then carry
 * appVersion and androidVersion. The old file is built with raw SQL and closed by the use block
 * before the test first queries the app's database.
 */
package br.com.galnevio.bedside.app.persistence

import android.database.sqlite.SQLiteDatabase
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.AppErrorPO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppDatabaseTest {

    @Test
    fun version5DatabaseOpensAsVersion6KeepingItsExams() {
        // The file name is the one the app opens, so the migration runs on this file; the parent
        // directory may not exist yet in a fresh sandbox.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE logged_user_history (username TEXT NOT NULL, name TEXT, lastLogin INTEGER, PRIMARY KEY(username))")
            db.execSQL("CREATE TABLE exam_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, cdAtendimento INTEGER, state TEXT, username TEXT, cdVitalSign INTEGER, receivedDate INTEGER, sentDate INTEGER, errorMessage TEXT, errorType TEXT, collectionDate INTEGER, temperature REAL, heartFrequency INTEGER, systolicAP INTEGER, diastolicAP INTEGER, meanAP INTEGER, oximetry INTEGER, respiratoryFrequency INTEGER, painScale INTEGER, awarenessScale INTEGER, patientName TEXT, patientId INTEGER, birthday INTEGER)")
            // This old app_error table has no appVersion or androidVersion column, so the insert
            // at the end passes only if the migration added them.
            db.execSQL("CREATE TABLE app_error (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, errorMessage TEXT, stackTrace TEXT, threadName TEXT, username TEXT, errorTimestamp INTEGER)")
            db.execSQL("INSERT INTO exam_history (cdAtendimento, state, errorType, oximetry, patientName) VALUES (1234, 'SENT', 'NO_ERROR', 98, 'NAME SURNAME')")
            db.execSQL("INSERT INTO exam_history (cdAtendimento, state, errorType) VALUES (5678, 'WAITING', 'NO_INFO')")
            // Setting SQLite's user_version to 5 is what marks this file as the old schema to be
            // migrated up to 6.
            db.version = 5
        }

        val database = MainApplication.database
        val exams = database.examHistoryDao().listExams().sortedBy { it.id }
        assertEquals(listOf(1234L to ExamState.SENT, 5678L to ExamState.WAITING), exams.map { it.cdAtendimento to it.state })
        assertEquals(98, exams[0].exam!!.oximetry)
        assertEquals("NAME SURNAME", exams[0].patient!!.patientName)
        assertEquals(6, database.openHelper.readableDatabase.version)

        database.appErrorDao().insertAppError(AppErrorPO(errorMessage = "novo", appVersion = "1.4.4", androidVersion = "15"))
        assertEquals(listOf("1.4.4" to "15"), database.appErrorDao().listPendingAppError().map { it.appVersion to it.androidVersion })
    }
}
