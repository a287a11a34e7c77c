/*
 * Sets up process-wide singletons in the companion (API client, Room database, default preferences
 * and their wrapper), so other code reaches them through MainApplication; those lateinit fields
 * are usable only after onCreate has run. It installs a crash handler that stores the error in the
 * database, relaunches MainActivity and kills the process. It also schedules the periodic
 * AppErrorSender worker and starts Stetho.
 */
package br.com.galnevio.bedside.app

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Process
import android.util.Log

import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import br.com.galnevio.bedside.app.api.ApiClient
import br.com.galnevio.bedside.app.data.PreferenceWrapper
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.AppDatabase
import br.com.galnevio.bedside.app.persistence.po.AppErrorPO
import br.com.galnevio.bedside.app.service.AppErrorSenderWorker
import br.com.galnevio.bedside.app.ui.MainActivity

import com.facebook.stetho.Stetho

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

class MainApplication : Application() {

    companion object {

        /**
         * When true, storeAppError only logs and writes nothing to the database.
         */
        val DEVELOPMENT = false

        /**
         * Assigned once in onCreate; the private setter keeps all other code from reassigning it.
         */
        lateinit var instance: MainApplication
            private set

        /**
         * Reading this or the fields below before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedPreferences: SharedPreferences

        lateinit var preferenceWrapper: PreferenceWrapper

        lateinit var database: AppDatabase

        lateinit var apiClient: ApiClient

    }

    private val TAG = "MainApplication"

    override fun onCreate() {
        super.onCreate()

        instance = this

        apiClient = ApiClient()

        // Main-thread queries are allowed because storeAppError inserts synchronously from the
        // crash handler, which can run on the main thread. Without this, Room would throw there.
        database = Room.databaseBuilder(this, AppDatabase::class.java, "database")
                .allowMainThreadQueries()
                .addMigrations(*AppDatabase.migrations)
                .build()

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferenceWrapper = PreferenceWrapper(sharedPreferences)
        // SharedPreferences holds its listeners weakly, so keeping the wrapper in the companion
        // keeps it registered.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceWrapper)

        // Replaces the default handler, so uncaught exceptions from every thread end up here.
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {

            override fun uncaughtException(t: Thread, e: Throwable) {
                try {
                    // Stores the error first, so the record is persisted before the process is
                    // killed.
                    storeAppError(t, e)
                    val intent = Intent(this@MainApplication, MainActivity::class.java)
                    // NEW_TASK is required when starting an activity from the Application context.
                    // CLEAR_TASK discards the old task, so MainActivity starts fresh.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                } catch (ex: Exception) {
                    Log.e(TAG, "Error send Application Error", ex)
                } finally {
                    // Runs whether storing or relaunching failed, so the process always ends after
                    // a crash.
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                }
            }

        })

        // The worker runs only while a network connection is available.
        val constraints = Constraints.Builder()
                .setRequiresCharging(false) // Default=false
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
        val senderAppErrorRequest = PeriodicWorkRequest.Builder(AppErrorSenderWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
        // With REPLACE, each app start cancels any existing work under this name and restarts the
        // schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("AppErrorSender", ExistingPeriodicWorkPolicy.REPLACE, senderAppErrorRequest)

        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                        .build())
    }

    /**
     * Builds an AppErrorPO from the thread and throwable and inserts it synchronously. Null
     * message and username fall back to fixed text.
     */
    fun storeAppError(t: Thread, e: Throwable) {
        Log.d(TAG, "storeAppError: " + t.name + ", " + e.message + ", " + e.localizedMessage + ", " + (Session.username
                ?: "username null"))

        if (DEVELOPMENT) return

        // printStackTrace into a StringWriter turns the full trace, including causes, into one
        // string.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        val stackTrace = sw.toString()

        val appError = AppErrorPO(errorMessage = e.message ?: "Unknown error",
                stackTrace = stackTrace,
                threadName = t.name,
                username = Session.username ?: "Unknown user",
                errorTimestamp = Date().time,
                appVersion = "1.4.4",
                androidVersion = Build.VERSION.RELEASE)

        database.appErrorDao().insertAppError(appError)
    }

}
