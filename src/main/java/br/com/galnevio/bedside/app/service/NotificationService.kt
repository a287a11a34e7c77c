/*
 * Watches the database's pending exams and keeps one status notification showing how many are
 * pending. onCreate creates the channel and observes listPendingExamObservable with the service as
 * lifecycle owner, comparing each emission's size with countPendingExams, the size from the
 * previous emission. Going from zero to exactly one pending exam opens LoginActivity in a new
 * task; an empty list cancels the notification, and a changed non-empty count rebuilds it through
 * pendingExamNotification. The stored count is updated only after those checks, so each check
 * compares against the prior emission.
 */
package br.com.galnevio.bedside.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.ui.login.LoginActivity

class NotificationService : LifecycleService() {

  private val TAG = "NotificationService"
  private val NOTIFICATION_CHANNEL_ID = "NotificationServiceChannel"
  private val NOTIFICATION_RECEIVED_ID = 5051
  private val examHistoryDao = MainApplication.database.examHistoryDao()
  /**
   * One builder is reused for every update, so each notify call replaces the same notification
   * with new text.
   */
  private val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
  /**
   * Starts at 0, so the first emission is compared against having no pending exams.
   */
  private var countPendingExams: Int = 0

  override fun onBind(intent: Intent): IBinder? {
    super.onBind(intent)
    return null
  }

  override fun onCreate() {
    super.onCreate()
    Log.d(TAG, "Notification service is running")

    createNotificationChannel()

    // With the service as lifecycle owner, LiveData stops delivering once the service is
    // destroyed.
    examHistoryDao.listPendingExamObservable().observe(this, Observer {
      it?.let {
        val countPendingExamsMsg = it.size

        // Previous 0 and new 1 launches the activity; previous 0 and new 2 only updates the
        // notification.
        if (countPendingExamsMsg == 1 && countPendingExams == 0) {
          val intent = Intent(this, LoginActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
          }

          startActivity(intent)
        }

        if (it.isEmpty()) {
          getNotificationManager()?.cancel(NOTIFICATION_RECEIVED_ID)
        } else {
          // A count of 3 followed by 3 skips the rebuild; 3 followed by 2 rebuilds it showing 2.
          if (countPendingExams != countPendingExamsMsg) {
            pendingExamNotification(countPendingExamsMsg)
          }
        }
        countPendingExams = countPendingExamsMsg
      }
    })

  }

  private fun pendingExamNotification(count: Int) {
    // countPendingExams still holds the old size here; when the count grows the notification is
    // cancelled and posted anew rather than updated, which setOnlyAlertOnce would otherwise keep
    // silent.
    if (countPendingExams < count) {
      getNotificationManager()?.cancel(NOTIFICATION_RECEIVED_ID)
    }

    // Create an explicit intent for an Activity in your app
    val intent = Intent(applicationContext, LoginActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // TaskStackBuilder adds LoginActivity's declared parent stack; FLAG_UPDATE_CURRENT reuses an
    // existing PendingIntent and replaces its extras.
    val pendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
      addNextIntentWithParentStack(intent)
      getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    notificationBuilder.apply {
      setContentTitle(getString(R.string.receiver_notification_title))
      setContentText(getString(R.string.receiver_notification_message, count))
      setSmallIcon(android.R.drawable.btn_plus)
      // Ongoing notifications cannot be swiped away, so this one goes only through the cancel on
      // an empty list.
      setOngoing(true)
      setOnlyAlertOnce(true)
      setContentIntent(pendingIntent)
      setPriority(NotificationCompat.PRIORITY_HIGH)
    }
    val notification = notificationBuilder.build()

    with(NotificationManagerCompat.from(this)) {
      notify(NOTIFICATION_RECEIVED_ID, notification)
    }
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    return Service.START_REDELIVER_INTENT
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.d(TAG, "Notification Service stopped")
  }

  private fun createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID, "Notification Service",
        NotificationManager.IMPORTANCE_HIGH
      )

      getNotificationManager()?.createNotificationChannel(notificationChannel)
    }
  }

  /**
   * Before Android O the manager is looked up by its string name and cast.
   */
  private fun getNotificationManager(): NotificationManager? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getSystemService(NotificationManager::class.java)
    else -> getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }
}
