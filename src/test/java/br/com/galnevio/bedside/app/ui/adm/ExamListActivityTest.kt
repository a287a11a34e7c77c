/*
 * Drives ExamListActivity with exams written straight to the DAO. The list shows each exam's
 * attendance, patient and status text, and the header shows the server and device connection
 * results. An ERROR exam can be retried back to WAITING through login, a SENT exam opens
 * read-only, and the menu opens settings or a dialog that sends an example to a running
 * HL7Service. Results and database changes arrive asynchronously, so checks go through waitUntil.
 */
package br.com.galnevio.bedside.app.ui.adm

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.persistence.po.PatientPO
import br.com.galnevio.bedside.app.persistence.po.VitalSignValuesPO
import br.com.galnevio.bedside.app.service.HL7Service
import br.com.galnevio.bedside.app.ui.exam.ExamActivity
import br.com.galnevio.bedside.app.ui.login.LoginActivity
import br.com.galnevio.bedside.app.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(AppTestRunner::class)
class ExamListActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val dao = MainApplication.database.examHistoryDao()

    @Before
    fun thisMachineOnly() {
        setAddresses("127.0.0.1")
    }

    @Test
    fun listsTheExamsByStateAndBothConnectionsOk() {
        val sentDate = Date()
        dao.insertExamHistory(ExamHistoryPO(id = 1, cdAtendimento = 101, state = ExamState.ERROR,
            errorType = ExamErrorType.PATIENT_NOT_FOUND, errorMessage = "Atendimento inexistente"))
        dao.insertExamHistory(ExamHistoryPO(id = 2, cdAtendimento = 102, state = ExamState.SENT, username = "enfermeira",
            sentDate = sentDate, patient = PatientPO("Maria", 7, Date())))
        dao.insertExamHistory(ExamHistoryPO(id = 3, cdAtendimento = 103, state = ExamState.WAITING))

        val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        val server = activity.findViewById<TextView>(R.id.serverConnectionStatus)
        val device = activity.findViewById<TextView>(R.id.bm1ConnectionStatus)
        val ok = app.getString(R.string.connection_ok)
        // The connection results arrive after setup returns, so the test polls both header texts
        // until each contains connection_ok.
        waitUntil { server.text.contains(ok) && device.text.contains(ok) }

        val list = activity.findViewById<ListView>(R.id.pending_exam)
        // getView with no recycled row builds each row fresh, and keying by attendance number
        // makes the check independent of list order.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .associate { row -> text(row, R.id.treatment_list) to listOf(text(row, R.id.patient_name_list), text(row, R.id.status_list)) }
        assertEquals(mapOf(
            "101" to listOf(app.getString(R.string.unknown_patient), "Paciente não encontrado: Atendimento inexistente"),
            "102" to listOf("Maria", "Enviado por enfermeira em " + SimpleDateFormat("dd/MM/yyyy HH:mm").format(sentDate)),
            "103" to listOf(app.getString(R.string.unknown_patient), app.getString(R.string.exam_status_waiting))
        ), rows)

        assertTrue(server.text.toString(), server.text.startsWith("${app.getString(R.string.connection_with_server)} $ok"))
        assertTrue(device.text.toString(), device.text.startsWith("${app.getString(R.string.connection_with_device)} $ok"))
        // A connected device shows in the primary colour; the failure test expects
        // error_color_list instead.
        assertEquals(app.getColor(R.color.colorPrimary), device.currentTextColor)
    }

    @Test
    fun deviceThatDoesNotResolveShowsFailed() {
        // commit writes synchronously, so the activity built next reads this address; the .invalid
        // top-level domain is reserved and never resolves.
        MainApplication.sharedPreferences.edit().putString("device_ip", "nao-existe.invalid").commit()

        val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        val device = activity.findViewById<TextView>(R.id.bm1ConnectionStatus)
        val failed = "${app.getString(R.string.connection_with_device)} ${app.getString(R.string.connection_failed)}"
        waitUntil { device.text.startsWith(failed) }

        assertTrue(device.text.toString(), device.text.startsWith(failed))
        assertEquals(app.getColor(R.color.error_color_list), device.currentTextColor)
    }

    @Test
    fun errorExamRetriedGoesBackToWaitingAndOpensLogin() {
        dao.insertExamHistory(ExamHistoryPO(id = 1, cdAtendimento = 101, state = ExamState.ERROR,
            errorType = ExamErrorType.CONNECTION_ERROR, errorMessage = "Sem rede", patient = PatientPO("Maria", 7, Date())))
        val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()

        val list = activity.findViewById<ListView>(R.id.pending_exam)
        // Clicking an ERROR row opens a confirmation dialog, and its positive button starts the
        // retry.
        list.performItemClick(null, 0, list.adapter.getItemId(0))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(ExamState.WAITING, dao.getExam(1)!!.state)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(1, login.getIntExtra("EXAM_ID", -1))

        // A second retry in the same screen leaves the first retry's exam unobserved, so each
        // state change opens one screen. The first retry's observer still offers the cancel first.
        val firstRetry = ViewModelProvider(activity).get(ExamListViewModel::class.java).patientObserving!!
        // apply changes the loaded row in place, so the update writes back the same id with the
        // ERROR state.
        dao.updateExamHistory(dao.getExam(1)!!.apply { state = ExamState.ERROR })
        val cancelTitle = app.getString(R.string.cancel_exam_with_error_title)
        // The wait needs both the list showing ERROR again and the latest dialog carrying the
        // cancel title.
        waitUntil { (list.adapter.getItem(0) as ExamHistoryPO).state == ExamState.ERROR &&
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == cancelTitle }
        // Drains the activities started so far, so the check after the second retry sees only what
        // that retry started.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        list.performItemClick(null, 0, list.adapter.getItemId(0))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(firstRetry.hasObservers())
    }

    @Test
    fun sentExamOpensViewOnlyAndTheMenuOpensSettings() {
        dao.insertExamHistory(ExamHistoryPO(id = 2, cdAtendimento = 102, state = ExamState.SENT, username = "enfermeira",
            exam = VitalSignValuesPO(collectionDate = Date())))
        val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()

        val list = activity.findViewById<ListView>(R.id.pending_exam)
        // A SENT exam opens ExamActivity straight from the click, with no dialog, flagged
        // VIEW_ONLY and carrying its id.
        list.performItemClick(null, 0, list.adapter.getItemId(0))
        val exam = shadowOf(activity).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, exam.component!!.className)
        assertTrue(exam.getBooleanExtra("VIEW_ONLY", false))
        assertEquals(2, exam.getIntExtra("EXAM_ID", -1))

        shadowOf(activity).clickMenuItem(R.id.action_settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuDialogSendsTheExampleToTheRunningServiceAndCancelSendsNothing() {
        // The example goes to this running service; it is destroyed in finally so later tests can
        // bind the port again.
        val service = Robolectric.buildService(HL7Service::class.java).create().startCommand(0, 1)
        try {
            val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()

            openDialog(activity).requireView().findViewById<Button>(R.id.cancel_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Cancel dismisses the dialog fragment, so after idling no fragment with its tag
            // remains.
            assertNull(activity.supportFragmentManager.findFragmentByTag(DIALOG))

            val dialog = openDialog(activity).requireView()
            dialog.findViewById<EditText>(R.id.atendNumber).setText("4321")
            dialog.findViewById<Button>(R.id.confirm_button).performClick()

            // After the first exam appears the test waits another 200 ms, so any extra row would
            // show up in the exact list check.
            waitUntil { dao.listExams().isNotEmpty() }
            Thread.sleep(200)
            assertEquals(listOf(4321L), dao.listExams().map { it.cdAtendimento })
        } finally {
            service.destroy()
            Thread.sleep(200) // the port is free once the service's accept call has returned
        }
    }

    /**
     * Runs with native graphics on a 360 dp wide screen so the buttons are laid out as on a phone,
     * where each must fit on one line.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun menuDialogShowsItsButtonsOnOneLineOnAPhone() {
        val dialog = openDialog(Robolectric.buildActivity(ExamListActivity::class.java).setup().get()).requireView()
        for (button in listOf(R.id.cancel_button, R.id.confirm_button)) {
            assertEquals(1, dialog.findViewById<Button>(button).lineCount)
        }
    }

    private fun openDialog(activity: ExamListActivity): DialogFragment {
        // The send-example menu item shows the dialog fragment, whose transaction is committed
        // only when the main looper runs.
        shadowOf(activity).clickMenuItem(R.id.action_send_example)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(DIALOG) as DialogFragment
    }

    private fun setAddresses(address: String) {
        // The server host_url and the device_ip preferences get the same address, and commit
        // writes both before an activity is built.
        MainApplication.sharedPreferences.edit().putString("host_url", address).putString("device_ip", address).commit()
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Polls up to 100 times 50 ms apart, about five seconds, idling the main looper first so
     * posted work is delivered. It returns quietly on timeout and leaves the failure to the
     * assertion after it.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private companion object {
        /**
         * Tag under which the activity adds the send-example dialog; openDialog and the cancel
         * check find the fragment by it.
         */
        const val DIALOG = "SetAtendNumberDialogFragment"
    }
}
