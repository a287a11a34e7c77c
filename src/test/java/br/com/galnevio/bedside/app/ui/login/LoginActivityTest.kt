/*
 * Checks LoginActivity started with an EXAM_ID of 42 that has to be passed on to ExamActivity
 * after login. type fills both inputs and idles the looper so the form's checks have run before
 * any assertion. One test logs in and then starts the screen again to see stored users offered;
 * the other feeds wrong values and expects that nothing starts, no session exists and no user is
 * recorded.
 */
package br.com.galnevio.bedside.app.ui.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.po.LoggedUserHistoryPO
import br.com.galnevio.bedside.app.ui.exam.ExamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(AppTestRunner::class)
class LoginActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun start(): LoginActivity = Robolectric.buildActivity(
        LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("EXAM_ID", 42)
    ).setup().get()

    /**
     * Setting text triggers the field checks; idling lets their results reach the error texts and
     * the login button.
     */
    private fun LoginActivity.type(username: String, password: String) {
        findViewById<EditText>(R.id.username).setText(username)
        findViewById<EditText>(R.id.password).setText(password)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validLoginReachesExamStoresTheUserAndASecondStartOffersIt() {
        // A user stored earlier with an old date, so after login the drop-down should offer two
        // names and the last-logged lookup should return the new one.
        MainApplication.database.loggedUserHistoryDao().insertLastLoggedInUser(LoggedUserHistoryPO("antiga", "Antiga", Date(1_000)))
        val activity = start()
        activity.type("enfermeira", "1234")
        // A valid form only enables the button: nothing logs in before it is pressed.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(Session.isLoggedIn)
        activity.findViewById<View>(R.id.login).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, next.component!!.className)
        assertEquals(42, next.getIntExtra("EXAM_ID", -1))
        assertTrue(activity.isFinishing)
        assertTrue(Session.isLoggedIn)
        // The login records its user, so getLastLoggedUser now returns enfermeira rather than
        // antiga.
        assertEquals("enfermeira", MainApplication.database.loggedUserHistoryDao().getLastLoggedUser()!!.username)

        // Second start: known users in the drop-down, the last one filled in.
        val username = start().findViewById<AutoCompleteTextView>(R.id.username)
        assertEquals("enfermeira", username.text.toString())
        val adapter = username.adapter as ArrayAdapter<*>
        adapter.filter.filter("") // the filled-in text filtered the drop-down; show all of it
        // ArrayAdapter filtering runs on a worker thread and posts its result, so this polls up to
        // 100 times, 20 ms apart, until both names have arrived.
        repeat(100) { if (adapter.count < 2) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(setOf("antiga", "enfermeira"), (0 until adapter.count).map { adapter.getItem(it) }.toSet())
    }

    @Test
    fun invalidUsernameOrPasswordShowsItsErrorAndDoesNotLogIn() {
        val activity = start()
        val username = activity.findViewById<EditText>(R.id.username)
        val password = activity.findViewById<EditText>(R.id.password)

        // Three and five characters are both rejected as passwords, while "1234" is accepted in
        // the other test.
        for (wrong in listOf("123", "12345")) {
            activity.type("enfermeira", wrong)
            assertEquals(app.getString(R.string.invalid_password), password.error)
        }
        // "1234" passes as a password here, so the only error left is the username one for abc.
        activity.type("abc", "1234")
        assertEquals(app.getString(R.string.invalid_username), username.error)

        assertFalse(activity.findViewById<View>(R.id.login).isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(Session.isLoggedIn)
        // A failed form must not write to the user history, so the table stays empty.
        assertTrue(MainApplication.database.loggedUserHistoryDao().getAllUsersNames().isEmpty())
    }
}
