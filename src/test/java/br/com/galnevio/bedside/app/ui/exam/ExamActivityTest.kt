/*
 * Drives ExamActivity under Robolectric against the application's exam history table, seeding rows
 * with insert and opening the screen with start. The tests fill the pain, respiratory frequency
 * and awareness fields through their dialogs, answer the screen's confirmation with clickYes, and
 * then read the stored rows back through the same DAO. Waits on posted work go through idle, which
 * has to run after each click that opens or closes a dialog. The session is invalidated after each
 * test so a login from one test does not carry into the next.
 */
package br.com.galnevio.bedside.app.ui.exam

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.Result
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.persistence.po.PatientPO
import br.com.galnevio.bedside.app.persistence.po.VitalSignValuesPO
import br.com.galnevio.bedside.utils.model.User
import com.google.android.material.textfield.TextInputLayout
import com.rtugeek.android.colorseekbar.ColorSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Date

@RunWith(AppTestRunner::class)
class ExamActivityTest {

    /**
     * Taken from the application's shared database, so rows inserted here are the same ones the
     * activity loads and updates.
     */
    private val dao = MainApplication.database.examHistoryDao()

    @After
    fun logout() = Session.invalidate()

    /**
     * The collection date is id seconds, so row 1 carries Date(1000), which the send test expects
     * back; temperature 36.5 and systolic 120 are fixed so the form has known values to show.
     */
    private fun insert(id: Int, cdAtendimento: Long, state: ExamState = ExamState.WAITING) =
        dao.insertExamHistory(ExamHistoryPO(id = id, cdAtendimento = cdAtendimento, state = state,
            exam = VitalSignValuesPO(collectionDate = Date(id * 1000L), temperature = 36.5f, systolicAP = 120),
            patient = PatientPO("Paciente $id", id.toLong(), Date(0))))

    private fun start(extras: Intent.() -> Unit = {}): ExamActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExamActivity::class.java).apply(extras)
        // setup moves the activity through create, start and resume, so its views are filled
        // before the test reads them.
        return Robolectric.buildActivity(ExamActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the tasks queued on the paused main looper; dialog fragments and posted updates only
     * appear after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the text of the input inside a TextInputLayout; the !! fails the test at once if the
     * id names a layout with no edit text.
     */
    private fun ExamActivity.field(id: Int) = findViewById<TextInputLayout>(id).editText!!.text.toString()

    /** Opens a field's dialog, lets [choose] act on its view and confirms it. */
    private fun ExamActivity.fillThroughDialog(fieldId: Int, tag: String, choose: View.() -> Unit) {
        findViewById<View>(fieldId).performClick()
        idle()
        // The dialog is found by its fragment tag, so a tag that differs from the one the activity
        // uses makes this cast fail on null.
        val view = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        view.choose()
        // Idling after the confirm lets the dialog hand its value to the screen before the caller
        // asserts.
        view.findViewById<View>(R.id.confirm_button).performClick()
        idle()
    }

    /**
     * Presses the positive button of the most recently shown alert, which is the yes of the
     * confirmation the activity raises on send or on back.
     */
    private fun clickYes() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun sendStoresTheFirstPendingExamAsSentAndShowsTheNext() {
        // A valid session is needed so the sent row gets a username; "enfermeira" is what the row
        // must carry afterwards.
        Session.validate(User("enfermeira", "Enfermeira", "1234"), "1234")
        // Two waiting rows: the screen opens on the first, treatment 1001, and should move on to
        // 1002 after sending.
        insert(1, 1001)
        insert(2, 1002)
        val activity = start()
        assertEquals("1001", activity.field(R.id.treatment_id_value))
        assertEquals("36.5", activity.field(R.id.temperature_value))
        assertEquals("Paciente 1", activity.field(R.id.patient_value))

        activity.fillThroughDialog(R.id.pain_scale_value, "PainScaleDialog") {
            // Slider position 6 is expected to show the value 5 and to take the color at index 6
            // of the pain_scale array.
            findViewById<ColorSeekBar>(R.id.colorSlider).setColorBarPosition(6)
        }
        activity.fillThroughDialog(R.id.resp_freq_value, "RespFreqDialog") {
            // Left digit 1 and right digit 8 make the frequency 18 that shows up in the stored
            // exam.
            findViewById<NumberPicker>(R.id.picker_left).value = 1
            findViewById<NumberPicker>(R.id.picker_right).value = 8
        }
        activity.fillThroughDialog(R.id.awareness_value, "AwarenessDialog") {
            // Awareness index 2 is expected both as the shown text awareness_scale_2 and as the
            // stored value 2.
            findViewById<NumberPicker>(R.id.picker).value = 2
        }
        val pain = activity.findViewById<TextView>(R.id.pain_scale_value)
        assertEquals("5", pain.text.toString())
        assertEquals(activity.resources.obtainTypedArray(R.array.pain_scale).getColor(6, 0), pain.currentTextColor)
        assertEquals(activity.getString(R.string.awareness_scale_2), activity.findViewById<TextView>(R.id.awareness_value).text.toString())

        activity.findViewById<View>(R.id.confirm_exam).performClick()
        // The confirmation must be answered yes; without it nothing is stored and the next row is
        // not shown.
        clickYes()

        val sent = dao.getExam(1)!!
        assertEquals(ExamState.SENT, sent.state)
        assertEquals("enfermeira", sent.username)
        assertNotNull(sent.sentDate)
        // The dialog values 18, 5 and 2 join the seeded date, temperature and systolic pressure,
        // while the fields nothing filled stay null.
        assertEquals(VitalSignValuesPO(Date(1000), 36.5f, null, 120, null, null, null, 18, 5, 2), sent.exam)
        // The view model scoped to the activity exposes the sent exam as a Result.Success, checked
        // here by its seeded temperature.
        val handed = ViewModelProvider(activity)[ExamViewModel::class.java].sendResult.value as Result.Success
        assertEquals(36.5f, handed.data.temperature)
        assertEquals("1002", activity.field(R.id.treatment_id_value))
        assertEquals("Paciente 2", activity.field(R.id.patient_value))
        // Sending the first row leaves the second untouched as WAITING.
        assertEquals(ExamState.WAITING, dao.getExam(2)!!.state)
    }

    @Test
    fun backAndYesCancelsTheExamAndFinishes() {
        insert(1, 1001)
        val activity = start()

        // Back does not leave at once; it raises a confirmation, and only the yes below cancels
        // the row and finishes the screen.
        activity.onBackPressed()
        clickYes()

        assertEquals(ExamState.CANCELED, dao.getExam(1)!!.state)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewOnlyShowsTheExamByIdWithoutConfirm() {
        insert(1, 1001)
        insert(7, 1007, ExamState.SENT)
        // EXAM_ID picks row 7 over the waiting row 1, and VIEW_ONLY is expected to hide the
        // confirm button and keep fields from opening dialogs.
        val activity = start { putExtra("EXAM_ID", 7); putExtra("VIEW_ONLY", true) }

        assertEquals("1007", activity.field(R.id.treatment_id_value))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.confirm_exam).visibility)
        activity.findViewById<View>(R.id.pain_scale_value).performClick()
        idle()
        // No dialog fragment under the tag means the click on the pain field was ignored.
        assertNull(activity.supportFragmentManager.findFragmentByTag("PainScaleDialog"))
    }

    @Test
    fun respFreqDialogReadsASingleDigitAndOutlivesARecreatedScreen() {
        dao.insertExamHistory(ExamHistoryPO(id = 1, cdAtendimento = 1001, state = ExamState.WAITING,
            exam = VitalSignValuesPO(respiratoryFrequency = 8), patient = PatientPO("Paciente", 1, Date(0))))
        val controller = Robolectric.buildActivity(ExamActivity::class.java).setup()
        val first = controller.get()
        first.findViewById<View>(R.id.resp_freq_value).performClick()
        idle()

        // recreate destroys the first activity and builds a second one, with the fragment manager
        // restoring the open dialog into it.
        controller.recreate()
        val second = controller.get()
        val dialog = (second.supportFragmentManager.findFragmentByTag("RespFreqDialog") as DialogFragment).requireView()
        assertEquals(listOf(0, 8), listOf(R.id.picker_left, R.id.picker_right).map { dialog.findViewById<NumberPicker>(it).value })
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        idle()

        // After confirming, the recreated screen shows the two digits "08", while the destroyed
        // first screen keeps the "8" it loaded.
        assertEquals("08", second.findViewById<TextView>(R.id.resp_freq_value).text.toString())
        // The destroyed screen no longer receives the dialog's value.
        assertEquals("8", first.findViewById<TextView>(R.id.resp_freq_value).text.toString())
    }

    /**
     * Native graphics and a 360 by 640 dp screen make text measure as on a phone, so lineCount
     * reflects real wrapping of the button labels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun fieldDialogsShowTheirButtonsOnOneLineOnAPhone() {
        insert(1, 1001)
        val activity = start()
        for ((fieldId, tag) in listOf(R.id.pain_scale_value to "PainScaleDialog",
                R.id.resp_freq_value to "RespFreqDialog", R.id.awareness_value to "AwarenessDialog")) {
            activity.findViewById<View>(fieldId).performClick()
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            for (button in listOf(R.id.cancel_button, R.id.confirm_button)) {
                // The tag is the assertion message, so a failure names the dialog whose button
                // wrapped.
                assertEquals(tag, 1, dialog.requireView().findViewById<TextView>(button).lineCount)
            }
            // Each dialog is dismissed and the looper idled before the next field is clicked, so
            // only one dialog is open at a time.
            dialog.dismiss()
            idle()
        }
    }
}
