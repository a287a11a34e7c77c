/*
 * Checks that editing the two address preferences on the settings screen reaches
 * MainApplication.preferenceWrapper, which reads them back as deviceIp and hostUrl.
 */
package br.com.galnevio.bedside.app.ui.settings

import android.os.Looper
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsActivityTest {

    @Test
    fun editingTheAddressesChangesThePreferenceWrapper() {
        // commit writes synchronously, so the screen opens on known values rather than on anything
        // left by other tests.
        MainApplication.sharedPreferences.edit().putString("host_url", "127.0.0.1").putString("device_ip", "127.0.0.1").commit()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The preference fragment sits in the content container.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat

        // Setting text on an EditTextPreference persists it, the same path a user's edit takes.
        fragment.findPreference<EditTextPreference>("device_ip")!!.text = "127.0.0.2"
        fragment.findPreference<EditTextPreference>("host_url")!!.text = "http://127.0.0.1:8081/"
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("127.0.0.2", MainApplication.preferenceWrapper.deviceIp)
        assertEquals("http://127.0.0.1:8081/", MainApplication.preferenceWrapper.hostUrl)
    }
}
