/*
 * Runs as a started background service that watches the exam table and resolves unknown patients
 * through PatientObserver. onCreate sets up the notification channel first. It then observes the
 * DAO's observable with this service as lifecycle owner, so the observation ends when the service
 * is destroyed. markExamAsErrorAndNotify is the shared error path: it saves the exam in ERROR
 * state and shows a single high-priority notification that opens ExamListActivity.
 */
package br.com.galnevio.bedside.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService

import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.ui.adm.ExamListActivity

class PatientService : LifecycleService() {

    /**
     * This is internal so PatientObserver can log under the service's tag; examHistoryDao below is
     * internal for the same reason.
     */
    internal val TAG: String = PatientService::class.java.simpleName

    private val NOTIFICATION_CHANNEL_ID = "PatientServiceChannel"
    /**
     * With one fixed id, a new error notification replaces the previous one instead of stacking.
     */
    private val NOTIFICATION_PATIENT_ERROR_ID = 5060

    internal val examHistoryDao = MainApplication.database.examHistoryDao()

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means clients cannot bind; the super call still lets LifecycleService
        // dispatch its lifecycle event.
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()

        Log.d(TAG, "Patient service is running")

        createNotificationChannel()

        examHistoryDao.getAllPatientUnknownObservable().observe(this, PatientObserver(this))

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The super call lets LifecycleService dispatch its start event. START_REDELIVER_INTENT
        // asks the system to recreate the service and redeliver the last intent if the process is
        // killed.
        super.onStartCommand(intent, flags, startId)

        return Service.START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.d(TAG, "Patient Service stopped")
    }

    /**
     * Stores the error type and message, plus the current Session.username, and persists the row
     * before notifying. The message becomes the notification text, and the title comes from the
     * error type's string resource.
     */
    fun markExamAsErrorAndNotify(examHistory: ExamHistoryPO, message: String?, error: ExamErrorType) {
        examHistory.state = ExamState.ERROR
        examHistory.errorType = error
        examHistory.username = Session.username
        examHistory.errorMessage = message
        examHistoryDao.updateExamHistory(examHistory)

        // The old notification is cancelled first, so the new one is posted afresh rather than
        // updated in place.
        getNotificationManager()?.cancel(NOTIFICATION_PATIENT_ERROR_ID)

        val pendingIntent = PendingIntent.getActivity(this, 0, Intent(this, ExamListActivity::class.java), 0)
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.btn_plus)
            .setContentTitle(getString(error.resourceId))
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.notify(NOTIFICATION_PATIENT_ERROR_ID, notification)
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Patient Service",
                NotificationManager.IMPORTANCE_HIGH
            )

            getSystemService(NotificationManager::class.java)?.createNotificationChannel(serviceChannel)
        }
    }

    private fun getNotificationManager(): NotificationManager? {
        // getSystemService(Class) needs API 23, so older versions look the manager up by name and
        // cast it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getSystemService(NotificationManager::class.java)
        else
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

}
