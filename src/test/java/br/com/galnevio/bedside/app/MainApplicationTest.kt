/*
 * Checks that storeAppError writes a row to the app's database with the message, stack trace,
 * thread name, logged user, time and versions. It also checks that a throwable without a message
 * and a call made with no session fall back to fixed placeholder text. The session is opened only
 * around the first call and closed in a finally block, so the second row has no user.
 */
package br.com.galnevio.bedside.app

import android.os.Build
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.utils.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class MainApplicationTest {

    @Test
    fun storeAppErrorStoresTheErrorAndFallsBackWithoutMessageOrUser() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val before = System.currentTimeMillis()
        Session.validate(User("enfermeira", "Enfermeira", "1234"), "1234")
        try {
            app.storeAppError(Thread.currentThread(), IllegalStateException("falhou"))
        } finally {
            Session.invalidate()
        }
        app.storeAppError(Thread("outra"), RuntimeException())

        // Sorting by the generated id puts the first stored error first, so the test does not
        // depend on the order the DAO returns.
        val (error, fallback) = MainApplication.database.appErrorDao().listPendingAppError().sortedBy { it.id }
        assertEquals("falhou", error.errorMessage)
        assertTrue(error.stackTrace!!.startsWith("java.lang.IllegalStateException: falhou"))
        assertTrue(error.stackTrace!!.contains("storeAppErrorStoresTheErrorAndFallsBackWithoutMessageOrUser"))
        assertEquals(Thread.currentThread().name, error.threadName)
        assertEquals("enfermeira", error.username)
        assertTrue(error.errorTimestamp!! in before..System.currentTimeMillis())
        assertEquals("1.4.4", error.appVersion)
        assertEquals(Build.VERSION.RELEASE, error.androidVersion)

        assertEquals(listOf("Unknown error", "outra", "Unknown user"),
            listOf(fallback.errorMessage, fallback.threadName, fallback.username))
    }
}
