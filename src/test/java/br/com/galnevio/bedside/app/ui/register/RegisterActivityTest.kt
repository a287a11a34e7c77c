/*
 * Checks RegisterActivity opened with a username, a default password and an EXAM_ID of 42. start
 * fills the two password fields and idles the looper so their comparison has run; matching values
 * let registering lead to ExamActivity with the same exam id, while differing values mark both
 * fields and keep the button off.
 */
package br.com.galnevio.bedside.app.ui.register

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.ui.exam.ExamActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RegisterActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun start(first: String, second: String): RegisterActivity {
        val intent = Intent(app, RegisterActivity::class.java)
            .putExtra("username", "enfermeira").putExtra("default_password", "0000").putExtra("EXAM_ID", 42)
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        activity.findViewById<TextInputLayout>(R.id.first_password).editText!!.setText(first)
        activity.findViewById<TextInputLayout>(R.id.second_password).editText!!.setText(second)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun matchingPasswordsRegisterAndReachExam() {
        val activity = start("1234", "1234")
        val username = activity.findViewById<TextInputLayout>(R.id.username)
        assertEquals("enfermeira", username.editText!!.text.toString())
        // The username comes from the extra and is shown disabled, so it cannot be changed on this
        // screen.
        assertFalse(username.isEnabled)

        activity.findViewById<Button>(R.id.register).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, next.component!!.className)
        assertEquals(42, next.getIntExtra("EXAM_ID", -1))
        assertTrue(activity.isFinishing)
        // The session now holds the new password, not the default "0000" given in the extra.
        assertEquals("1234", Session.password)
    }

    @Test
    fun differentPasswordsShowTheMismatchAndDoNotRegister() {
        // Clears any session left by another test so the final isLoggedIn check reflects only this
        // screen.
        Session.invalidate()
        val activity = start("1234", "4321")

        val mismatch = app.getString(R.string.different_passwords)
        assertEquals(mismatch, activity.findViewById<TextInputLayout>(R.id.first_password).error)
        assertEquals(mismatch, activity.findViewById<TextInputLayout>(R.id.second_password).error)
        // Both fields carry the same mismatch text and registering stays disabled.
        assertFalse(activity.findViewById<Button>(R.id.register).isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(Session.isLoggedIn)
    }
}
