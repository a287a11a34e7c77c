/*
 * Runs a foreground service that listens on TCP port 4201 for HL7 connections, turns the messages
 * read from each connection into exam history records and stores them in the database. onCreate
 * opens the server socket, starts a background HandlerThread whose ServiceHandler runs a blocking
 * accept loop, and posts the foreground notification. Each accepted socket goes to a coroutine on
 * serviceScope running processBm1Request, which reads messages through HL7Support with an
 * ORUMessageInterpreter, closes the socket, then inserts the batch. A STOP intent from the
 * notification's action calls stopSelf, and onDestroy closes the sockets, quits the looper and
 * cancels pending coroutines.
 */
package br.com.galnevio.bedside.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.ui.adm.ExamListActivity
import br.com.galnevio.bedside.hl7.HL7Support
import br.com.galnevio.bedside.hl7.interpreters.events.ORUMessageInterpreter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket

class HL7Service : LifecycleService() {

  private val TAG = "HL7Service"
  private val NOTIFICATION_CHANNEL_ID = "HL7ServiceChannel"
  private val PORT = 4201
  private val STOP_ACTION = "STOP"
  private val NOTIFICATION_SERVER_ID = 5050
  /**
   * Opened in onCreate before the handler exists; closing it in ServiceHandler.stop is what ends
   * the accept loop.
   */
  private lateinit var socketService: ServerSocket
  private lateinit var serviceHandler: ServiceHandler
  /**
   * Kept so onDestroy can quit the handler thread once the accept loop has been released.
   */
  private var serviceLooper: Looper? = null
  /**
   * Parent of every per-connection coroutine, so cancelling it in onDestroy cancels any connection
   * still being processed.
   */
  private val serviceJob = Job()
  private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
  /**
   * Holds only the most recently accepted connection, overwritten on every accept; it is the one
   * closeClientSocket closes.
   */
  var socketClient: Socket? = null

  override fun onBind(intent: Intent): IBinder? {
    super.onBind(intent)
    return null
  }

  override fun onCreate() {
    super.onCreate()

    // The port is bound here, so if it is already taken the ServerSocket constructor throws an
    // IOException and the service fails to create.
    socketService = ServerSocket(PORT)
    Log.d(TAG, "Service started and listening in $PORT")

    // accept blocks its thread until a client connects, so the loop runs on its own background
    // looper instead of the main thread.
    HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
      start()
      serviceLooper = looper
      serviceHandler = ServiceHandler(looper)
    }

    startServiceNotification()

    // running is only set inside handleMessage, so at this point it is false and this message
    // starts the accept loop.
    if (!serviceHandler.running) {
      val msg = serviceHandler.obtainMessage()
      serviceHandler.sendMessage(msg)
    }
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    if (!serviceHandler.running) {
      val msg = serviceHandler.obtainMessage()
      serviceHandler.sendMessage(msg)
    }

    // The stop PendingIntent built in startServiceNotification carries this action; stopSelf leads
    // to onDestroy, which shuts the sockets.
    if (intent?.action == STOP_ACTION) {
      Log.d(TAG, "Action to stop BM1 service")
      stopSelf()
    }

    // If the process is killed, the system restarts the service and hands the last intent to
    // onStartCommand again.
    return Service.START_REDELIVER_INTENT
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.d(TAG, "HL7 Service stopped")
    // Closing the sockets first makes the blocked accept throw and handleMessage return, so the
    // looper can then quit cleanly.
    serviceHandler.stop()
    serviceLooper?.quit()
    serviceJob.cancel()
  }

  private fun startServiceNotification() {
    createNotificationChannel()
    val stopIntent = Intent(this, HL7Service::class.java)
    stopIntent.action = STOP_ACTION
    // FLAG_CANCEL_CURRENT drops any earlier stop PendingIntent and replaces it with this one.
    val stopPendingIntent = PendingIntent.getService(
      this, 0, stopIntent,
      PendingIntent.FLAG_CANCEL_CURRENT
    )

    val examListIntent = Intent(this, ExamListActivity::class.java)
    val pendingExamListIntent = PendingIntent.getActivity(this, 0, examListIntent, 0)

    val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
      .setSmallIcon(android.R.drawable.ic_popup_sync)
      .setContentTitle(getString(R.string.service_notification_title))
      .setContentText(getString(R.string.service_notification_message))
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setContentIntent(pendingExamListIntent)
      .addAction(
        android.R.drawable.ic_media_pause,
        getString(R.string.stop_service),
        stopPendingIntent
      )

    startForeground(NOTIFICATION_SERVER_ID, notificationBuilder.build())
  }

  private fun createNotificationChannel() {
    // Notification channels exist only from Android O on; older versions rely on the builder's
    // priority alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID, "HL7 Service",
        NotificationManager.IMPORTANCE_LOW
      )
      val manager = getSystemService(NotificationManager::class.java)
      manager?.createNotificationChannel(notificationChannel)
    }
  }

  /**
   * The insert runs after the try, so messages parsed before an exception are still saved: a
   * connection that yields three messages and then fails stores three records. A null socket does
   * nothing.
   */
  suspend fun processBm1Request(clientSocket: Socket?) {
    withContext(Dispatchers.IO) {
      val messageList: MutableList<ExamHistoryPO> = mutableListOf()

      clientSocket?.let {
        try {
          val hl7Support = HL7Support(clientSocket, ORUMessageInterpreter())
          hl7Support.forEach { vitalSignMessage ->
            messageList.add(ExamHistoryPO.fromVitalSignMessage(vitalSignMessage))
          }
        } catch (e: Exception) {
          Log.e(TAG, e.message, e)
        } finally {
          // Runs whether parsing succeeds or fails, so the connection is always released before
          // the insert.
          clientSocket.close()
        }

        // Runs inside the IO context, so the blocking DAO call stays off the main thread; an empty
        // list is passed when nothing was parsed.
        MainApplication.database.examHistoryDao().insertAllExamHistory(messageList)
      }
    }
  }

  inner class ServiceHandler(looper: Looper,
                             var running: Boolean = false,
                             var toStop: Boolean = false) : Handler(looper) {

    /**
     * Loops until the server socket is closed, logging accept failures and retrying; once stop
     * closes the socket, isClosed turns true, the loop ends and running goes back to false.
     */
    override fun handleMessage(msg: Message) {
      while(!socketService.isClosed) {
        running = true
        try {
          // Each connection is read on its own until it ends, even when another device connects.
          val client = socketService.accept()
          socketClient = client
          serviceScope.launch {
            processBm1Request(client)
          }
        } catch (e: IOException) {
          Log.e(TAG, e.message, e)
        } catch(e: Exception) {
          Log.e(TAG, e.message, e)
        }
      }
      running = false
    }

    fun closeClientSocket() {
      if (socketClient != null) {
        socketClient?.close()
        socketClient = null
      }
    }

    /**
     * The latest client is closed first, then the server socket, which makes a pending accept
     * throw and ends the loop.
     */
    fun stop() {
      toStop = true
      closeClientSocket()
      try {
        socketService.close()
      } catch (e: IOException) {
        Log.e(TAG, "The server socket is already closed", e)
      }
    }
  }
}
