/*
 * Checks MainActivity's start. With a WAITING exam stored, it starts HL7Service, PatientService
 * and NotificationService in that order and then LoginActivity. With none, it shows an alert with
 * the no-pending-exam message whose OK button finishes the activity. Native graphics on a 360x640
 * dp screen let the second test draw the activity and dialog into a PNG.
 */
package br.com.galnevio.bedside.app.ui

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.service.HL7Service
import br.com.galnevio.bedside.app.service.NotificationService
import br.com.galnevio.bedside.app.service.PatientService
import br.com.galnevio.bedside.app.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import br.com.galnevio.bedside.app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/** The start: `mvn -B test -Dtest=MainActivityTest` also saves target/screenshots/main_activity.png. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun withPendingExamStartsTheServicesAndLogin() {
        MainApplication.database.examHistoryDao().insertExamHistory(ExamHistoryPO(cdAtendimento = 1234, state = ExamState.WAITING))

        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Takes started services until the queue returns null, keeping the order in which the
        // activity started them.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertEquals(listOf(HL7Service::class.java.name, PatientService::class.java.name, NotificationService::class.java.name), started)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutPendingExamTheDialogsOkFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.no_pending_exam_found_message), shadowOf(dialog).message)
        saveScreenshot(activity, dialog)

        // Idling the main looper lets anything posted by the click run before isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun saveScreenshot(activity: MainActivity, dialog: AlertDialog) {
        // Advances 100 ms of looper time so layout has run and both views have a size before
        // drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val screen = activity.window.decorView
        // Needs a laid-out decor view, since a bitmap with zero width or height cannot be created.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val dialogView = dialog.window!!.decorView
        // The dialog has its own window, so its view is drawn on top, centred: on the 720x1280
        // pixel screen a 600x400 dialog would shift by 60 and 440.
        canvas.translate((screen.width - dialogView.width) / 2f, (screen.height - dialogView.height) / 2f)
        dialogView.draw(canvas)
        File("target/screenshots").mkdirs()
        // The path is relative to the working directory, so under Maven the file lands in the
        // module's target folder.
        File("target/screenshots/main_activity.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
