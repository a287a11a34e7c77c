/*
 * Shows the list of exams and the state of the server and device connections, and routes each
 * tapped exam to a dialog or to another screen. ExamListViewModel supplies the data through
 * LiveData: exams refills the adapter, networkResult drives the two status labels, and
 * patientObserving follows an exam while its send is retried. A tapped exam in ERROR goes through
 * a retry dialog and then to login or a cancel dialog. A CANCELED_WITH_ERROR exam opens read-only
 * after a confirmation. Connections are checked again in every onStart and from a button. The
 * options menu opens settings or a dialog that writes an example BM1 message to a local socket.
 */
package br.com.galnevio.bedside.app.ui.adm

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.data.model.NetworkStatus
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.ui.exam.ExamActivity
import br.com.galnevio.bedside.app.ui.login.LoginActivity
import br.com.galnevio.bedside.app.ui.settings.SettingsActivity
import br.com.galnevio.bedside.hl7.example.VitalSingsBM1Example
import java.io.OutputStreamWriter
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import kotlin.concurrent.thread

class ExamListActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so it is ready before onStart and the listeners use it.
     */
    private lateinit var examListViewModel : ExamListViewModel
    private val TAG: String = "ExamListActivity"

    /*
    * Configure the exams' list
    * Shows the connections' status (with server and with equipment) on the screen
    *
    * */
    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_exam)
        val pendingExamListView = findViewById<ListView>(R.id.pending_exam)

        // ViewModelProvider(this) scopes the model to this activity, so its LiveData and
        // patientObserving survive a configuration change.
        examListViewModel = ViewModelProvider(this).get(ExamListViewModel::class.java)
        val context = applicationContext
        // The adapter starts with the current list from listExams() and is then refreshed by the
        // exams observer below.
        val examAdapter = ExamAdapter(context, examListViewModel.listExams())
        pendingExamListView.adapter = examAdapter

        val exams = examListViewModel.exams
        exams.observe(this
        ) { examHistoryList ->
            if(examHistoryList != null) {
                examAdapter.setExamHistoryList(examHistoryList)
            }
        }

        val listExamHandlerListener = OnItemClickListener { _, _, i, _ ->
            val exam = examAdapter.getItem(i) as ExamHistoryPO
            Log.d(TAG, "Selected: ${exam.cdAtendimento}")
            when (exam.state) {
                ExamState.ERROR -> {
                    showRetrySendExamDialog(exam)
                }
                ExamState.CANCELED_WITH_ERROR -> {
                    showCanceledErrorDialog(exam)
                }
                else -> {
                    // Only WAITING gives viewOnly false, which sends the user through
                    // LoginActivity to work on the exam. Every other state here opens ExamActivity
                    // read-only.
                    openExamActivity(exam, exam.state != ExamState.WAITING)
                }
            }
        }
       pendingExamListView.onItemClickListener = listExamHandlerListener

        examListViewModel.networkResult
                .observe(this) { networkResult ->
                    if(networkResult != null) {
                        Log.d(TAG, "networkResult: $networkResult")

                        val strServer = getString(R.string.connection_with_server)
                        val strDevice = getString(R.string.connection_with_device)

                        var serverText = ""
                        var serverColor = 0

                        // Each branch sets a text and a colour. Verifying shows only the verifying
                        // string, without the server prefix. Success and Failed add the time of
                        // the check, formatted with the resource pattern.
                        when (networkResult.server) {
                            is NetworkStatus.Verifying -> {
                                serverText = getString(R.string.connection_verifying)
                                serverColor = ContextCompat.getColor(applicationContext, R.color.received_color_list)
                            }
                            is NetworkStatus.Success -> {
                                // The @SuppressLint on onCreate covers this SimpleDateFormat
                                // without an explicit Locale. A new formatter is built on each
                                // update.
                                val sdf = SimpleDateFormat(getString(R.string.time_with_sec_pattern))
                                val currentDate = sdf.format(networkResult.server.date)

                                serverText = "$strServer ${getString(R.string.connection_ok)} (em $currentDate)"
                                serverColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                            }
                            is NetworkStatus.Failed -> {
                                val sdf = SimpleDateFormat(getString(R.string.time_with_sec_pattern))
                                val currentDate = sdf.format(networkResult.server.date)

                                serverText = "$strServer ${getString(R.string.connection_failed)} (em $currentDate)"
                                serverColor = ContextCompat.getColor(applicationContext, R.color.error_color_list)
                            }
                        }

                        var deviceText = ""
                        var deviceColor = 0

                        // Same mapping as for the server, applied to the bm1 status with the
                        // device prefix.
                        when (networkResult.bm1) {
                            is NetworkStatus.Verifying -> {
                                deviceText = getString(R.string.connection_verifying)
                                deviceColor = ContextCompat.getColor(applicationContext, R.color.received_color_list)
                            }
                            is NetworkStatus.Success -> {
                                val sdf = SimpleDateFormat(getString(R.string.time_with_sec_pattern))
                                val currentDate = sdf.format(networkResult.bm1.date)

                                deviceText = "$strDevice ${getString(R.string.connection_ok)} (em $currentDate)"
                                deviceColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                            }
                            is NetworkStatus.Failed -> {
                                val sdf = SimpleDateFormat(getString(R.string.time_with_sec_pattern))
                                val currentDate = sdf.format(networkResult.bm1.date)

                                deviceText = "$strDevice ${getString(R.string.connection_failed)} (em $currentDate)"
                                deviceColor = ContextCompat.getColor(applicationContext, R.color.error_color_list)
                            }
                        }

                        // The views are looked up again on every emission. The colour of 0 set
                        // above is only a starting value, because each status branch assigns one.
                        findViewById<TextView>(R.id.serverConnectionStatus).text = serverText
                        findViewById<TextView>(R.id.serverConnectionStatus).setTextColor(serverColor)

                        findViewById<TextView>(R.id.bm1ConnectionStatus).text = deviceText
                        findViewById<TextView>(R.id.bm1ConnectionStatus).setTextColor(deviceColor)
                    }
                }

        val progressButton = findViewById<Button>(R.id.checkConnections)
        // The button only starts a check. Its results reach the labels through the networkResult
        // observer.
        progressButton.setOnClickListener {
            examListViewModel.verifyConnections()
        }
    }

    override fun onStart()  {
        super.onStart()
        // Runs each time the activity becomes visible again, for example after returning from
        // ExamActivity, so the statuses are refreshed.
        examListViewModel.verifyConnections()
    }

    private fun showCanceledErrorDialog(exam: ExamHistoryPO) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        dialogBuilder.setTitle(getString(R.string.canceled_exam_with_error_title))
        // A null errorMessage stays null after the safe call and is passed as the format argument.
        dialogBuilder.setMessage(getString(R.string.canceled_exam_with_error_message, exam.errorMessage?.trim()))
        // Not cancelable, so only Yes or No close the dialog. No has a null listener and just
        // dismisses it.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            openExamActivity(exam, true)
        }
        dialogBuilder.setNegativeButton(getString(R.string.no), null)
        dialogBuilder.create().show()
    }

    private fun showRetrySendExamDialog(exam: ExamHistoryPO) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        dialogBuilder.setTitle(getString(R.string.retry_send_exam_title))
        dialogBuilder.setMessage(getString(R.string.retry_send_exam_message, exam.errorMessage?.trim()))
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            retrySendExam(exam)
        }
        dialogBuilder.setNegativeButton(getString(R.string.no), null)
        dialogBuilder.create().show()
    }

    /**
     * Reached only from the retry observer, when the exam falls back to ERROR.
     */
    private fun showCancelExamDialog(exam: ExamHistoryPO) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        dialogBuilder.setTitle(getString(R.string.cancel_exam_with_error_title))
        dialogBuilder.setMessage(getString(R.string.cancel_exam_with_error_message))
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            examListViewModel.markExamAsCanceledWithError(exam)
        }
        dialogBuilder.setNegativeButton(getString(R.string.no), null)
        dialogBuilder.create().show()
    }

    /**
     * Both targets get the same extras, and only viewOnly picks the destination.
     */
    private fun openExamActivity(examHistory: ExamHistoryPO, viewOnly: Boolean) {
        Log.d(TAG, "openExamActivity to exam: ${examHistory.id} e viewOnly: $viewOnly")

        val intent = if (viewOnly)
                        Intent(applicationContext, ExamActivity::class.java)
                     else
                        Intent(applicationContext, LoginActivity::class.java)

        // VIEW_ONLY and EXAM_ID are the keys the target screens read.
        intent.putExtra("VIEW_ONLY", viewOnly)
        intent.putExtra("EXAM_ID", examHistory.id)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task and
        // finishes the activities above it, instead of stacking duplicates.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
    }

    private fun retrySendExam (examHistory: ExamHistoryPO ) {
        Log.d(TAG, "Retry find patient")
        // The previous retry's observer goes first, so each state change opens one screen.
        examListViewModel.patientObserving?.removeObservers(this)
        // This call must come before the observe below, because observe registers on the
        // patientObserving that this call leaves in place.
        examListViewModel.markExamAsNoErrorAndObserve(examHistory)
        examListViewModel.patientObserving?.observe(this) {
            if (it != null) {
                // WAITING means the error was cleared, so the exam opens for editing. ERROR again
                // offers cancellation. Any other state is ignored.
                if (it.state == ExamState.WAITING) {
                    Log.d(TAG, "We fix the error of exam: ${it.id}")
                    openExamActivity(it, false)
                } else if (it.state == ExamState.ERROR) {
                    showCancelExamDialog(it)
                }
            }
        }
    }

    /*
    * Create the option menu (with settings button)
    *
    * */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options, menu)
        // Returning true makes the inflated menu visible.
        return true
    }


    /*
    * Action of option item selected (the settings button or test button)
    *
    * */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            startActivity(Intent(applicationContext, SettingsActivity::class.java))
        } else {
            // Any other item opens the dialog that sends an example BM1 message for an attendance number
            val setAtendNumberDialog = SendTextMessageDialogFragment()
            setAtendNumberDialog.show(supportFragmentManager, "SetAtendNumberDialogFragment")
        }
        // True for every item, so no selection is passed on to the superclass.
        return true
    }

    /**
     * A nested, not inner, class, so it holds no reference to the activity. Its default
     * no-argument constructor lets the fragment manager recreate it.
     */
    class SendTextMessageDialogFragment : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.set_atend_number_dialog, container)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val cancelButton = view.findViewById<Button>(R.id.cancel_button)
            val confirmButton = view.findViewById<Button>(R.id.confirm_button)
            val btNumberAtendEditText = view.findViewById<EditText>(R.id.atendNumber)

            cancelButton.setOnClickListener {
                dismiss()
            }

            confirmButton.setOnClickListener {
                // The text is read when the button is clicked. The dialog closes at once while the
                // send continues on its background thread.
                sendMessage(btNumberAtendEditText.text.toString())
                dismiss()
            }
        }


        // The socket is opened on its own thread: Android forbids network calls on the main thread.
        private fun sendMessage(value: String) = thread {
            try {
                // The port is fixed and the host is the device itself. use closes the socket after
                // the write, even if writing throws.
                Socket("localhost", 4201).use { socket ->
                    val outputStream = socket.getOutputStream()
                    val message = VitalSingsBM1Example.getSingleMessage(value)

                    // Encodes the message as UTF-8. flush pushes the buffered characters out
                    // before use closes the socket, since the writer itself is never closed.
                    val outputStreamWriter = OutputStreamWriter(outputStream, StandardCharsets.UTF_8)
                    outputStreamWriter.write(message)
                    outputStreamWriter.flush()
                }
            } catch (e: Exception) {
                // Failures are only printed. The user gets no feedback, and the dialog has already
                // been dismissed.
                e.printStackTrace()
            }
        }
    }
}
