/*
 * Checks NotificationService against the exam table. A first WAITING exam posts one notification
 * carrying the waiting count and starts LoginActivity. A second one updates the count without
 * starting it again, and marking every exam SENT removes the notification. Changes reach the
 * service asynchronously, so each step waits by idling the main looper and polling.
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
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val dao = MainApplication.database.examHistoryDao()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun notifiesTheCountOfWaitingExamsOpensLoginOnTheFirstAndCancelsAtZero() {
        Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1)
        // Idles the main looper so work the service posted at start runs before the first insert.
        shadowOf(Looper.getMainLooper()).idle()

        dao.insertExamHistory(ExamHistoryPO(id = 1, cdAtendimento = 1, state = ExamState.WAITING))
        waitUntil { text() == app.getString(R.string.receiver_notification_message, 1) }
        assertEquals(app.getString(R.string.receiver_notification_message, 1), text())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        dao.insertExamHistory(ExamHistoryPO(id = 2, cdAtendimento = 2, state = ExamState.WAITING))
        waitUntil { text() == app.getString(R.string.receiver_notification_message, 2) }
        assertEquals(app.getString(R.string.receiver_notification_message, 2), text())
        // Null shows that no further activity was started for the second waiting exam.
        assertNull(shadowOf(app).nextStartedActivity)

        dao.listExams().forEach { dao.updateExamHistory(it.copy(state = ExamState.SENT)) }
        waitUntil { notifications.allNotifications.isEmpty() }
        assertEquals(0, notifications.allNotifications.size)
    }

    /**
     * Null unless exactly one notification is posted, so waiting on a text also requires a single
     * notification.
     */
    private fun text(): String? =
        notifications.allNotifications.singleOrNull()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Gives up quietly after 100 tries 50 ms apart; the assertion that follows reports the
            // failure.
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
