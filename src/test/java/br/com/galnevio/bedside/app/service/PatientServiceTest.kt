/*
 * Checks PatientService in two ways. Started with RECEIVED exams, it fills in the patient for the
 * exam that has an attendance number and moves it to WAITING, while the exam without one stays
 * RECEIVED. Called directly, markExamAsErrorAndNotify stores the ERROR state, error type, message
 * and logged user on the exam. It also posts one notification that opens ExamListActivity.
 */
package br.com.galnevio.bedside.app.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.ui.adm.ExamListActivity
import br.com.galnevio.bedside.utils.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PatientServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val dao = MainApplication.database.examHistoryDao()

    @After
    fun logout() = Session.invalidate()

    @Test
    fun receivedExamGetsItsPatientAndWaitsOneWithoutAttendanceKeepsItsState() {
        dao.insertExamHistory(ExamHistoryPO(id = 1, cdAtendimento = 1234, state = ExamState.RECEIVED))
        // With no attendance number there is nothing to look the patient up by, and the test
        // expects this exam to stay RECEIVED.
        dao.insertExamHistory(ExamHistoryPO(id = 2, cdAtendimento = null, state = ExamState.RECEIVED))

        Robolectric.buildService(PatientService::class.java).create().startCommand(0, 1)
        // The service finishes its work after startCommand returns, so the test polls; the second
        // exam is checked only once the first has changed.
        waitUntil { dao.getExam(1)!!.state == ExamState.WAITING }

        val exam = dao.getExam(1)!!
        assertEquals(ExamState.WAITING, exam.state)
        assertEquals("Paciente Demonstração", exam.patient!!.patientName)
        assertEquals(1234L, exam.patient!!.patientId)
        assertNotNull(exam.patient!!.birthday)
        assertEquals(ExamState.RECEIVED, dao.getExam(2)!!.state)
    }

    @Test
    fun markExamAsErrorAndNotifyStoresTheErrorAndPostsItsNotification() {
        // The logged user is what the error marking is expected to record as the exam's username.
        Session.validate(User("enfermeira", "Enfermeira", "1234"), "1234")
        dao.insertExamHistory(ExamHistoryPO(id = 1, cdAtendimento = 1234, state = ExamState.WAITING))
        // Created without startCommand, so the method under test is called on the instance
        // directly.
        val service = Robolectric.buildService(PatientService::class.java).create().get()

        service.markExamAsErrorAndNotify(dao.getExam(1)!!, "Servidor fora do ar", ExamErrorType.CONNECTION_ERROR)

        val exam = dao.getExam(1)!!
        assertEquals(ExamState.ERROR, exam.state)
        assertEquals(ExamErrorType.CONNECTION_ERROR, exam.errorType)
        assertEquals("Servidor fora do ar", exam.errorMessage)
        assertEquals("enfermeira", exam.username)
        // single() fails unless exactly one notification was posted; the CONNECTION_ERROR type is
        // expected to give the connection_error title.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.connection_error), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(ExamListActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
