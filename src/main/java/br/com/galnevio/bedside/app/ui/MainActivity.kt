/*
 * Serves as the launch entry point. It starts three background services, then checks the database
 * for pending exams. If there are any, it opens LoginActivity; otherwise it shows a blocking
 * dialog that finishes this activity. The last step only logs the screen size class.
 */
package br.com.galnevio.bedside.app.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.service.HL7Service
import br.com.galnevio.bedside.app.service.NotificationService
import br.com.galnevio.bedside.app.service.PatientService
import br.com.galnevio.bedside.app.ui.login.LoginActivity

class MainActivity : AppCompatActivity() {

    private val TAG = MainActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Permits every operation on the main thread, so StrictMode does not flag the synchronous
        // database query below.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        val hl7ServiceIntent = Intent(this, HL7Service::class.java)
        // From API 26 the HL7 service is started as a foreground service; the other two use plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(hl7ServiceIntent)
        } else {
            startService(hl7ServiceIntent)
        }

        startService(Intent(this, PatientService::class.java))

        startService(Intent(this, NotificationService::class.java))

        // This query runs synchronously on the main thread before any UI is shown.
        val listPendingExam = MainApplication.database.examHistoryDao().listPendingExam()

        //verifying to start login or cancel application if none exams pending
        if (listPendingExam.isNotEmpty()) {
            //Going to login/home
            val intent = Intent(applicationContext, LoginActivity::class.java)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            AlertDialog.Builder(this, R.style.AlertDialogTheme).apply {
                setTitle(getString(R.string.no_pending_exam_found_title))
                setMessage(getString(R.string.no_pending_exam_found_message))
                // The dialog cannot be cancelled, so OK is the only way out, and it always
                // finishes the activity.
                setCancelable(false)
                setPositiveButton("OK", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        finish()
                    }
                })
            }.create().show()
        }

        // Masked size values follow Configuration's constants: 1 small, 2 normal, 3 large, 4
        // xlarge. Zero or a null configuration falls to the last branch.
        val layout = resources.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK)
        if (layout == 4) {
            Log.d(TAG, "Screen Size: XLarge")
        } else if (layout == 3) {
            Log.d(TAG, "Screen Size: Large")
        } else if (layout == 2) {
            Log.d(TAG, "Screen Size: Normal")
        } else if (layout == 1) {
            Log.d(TAG, "Screen Size: Smal")
        } else {
            Log.d(TAG, "Screen Size: Undefined or not identified")
        }
    }

}
