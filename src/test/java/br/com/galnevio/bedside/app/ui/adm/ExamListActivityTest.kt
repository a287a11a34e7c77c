package br.com.galnevio.bedside.app.ui.adm

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.service.HL7Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ExamListActivityTest {

    @Test
    fun menuDialogSendsTheExampleToTheRunningServiceAndCancelSendsNothing() {
        MainApplication.sharedPreferences.edit()
            .putString("host_url", "http://127.0.0.1:8080/").putString("device_ip", "127.0.0.1").commit()
        val service = Robolectric.buildService(HL7Service::class.java).create().startCommand(0, 1)
        try {
            val activity = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()

            openDialog(activity).requireView().findViewById<Button>(R.id.cancel_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag(DIALOG))

            val dialog = openDialog(activity).requireView()
            dialog.findViewById<EditText>(R.id.atendNumber).setText("4321")
            dialog.findViewById<Button>(R.id.confirm_button).performClick()

            val dao = MainApplication.database.examHistoryDao()
            for (i in 0 until 100) {
                if (dao.listExams().isNotEmpty()) break
                Thread.sleep(50)
            }
            Thread.sleep(200)
            assertEquals(listOf(4321L), dao.listExams().map { it.cdAtendimento })
        } finally {
            service.destroy()
        }
    }

    private fun openDialog(activity: ExamListActivity): DialogFragment {
        shadowOf(activity).clickMenuItem(R.id.action_send_example)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(DIALOG) as DialogFragment
    }

    private companion object {
        const val DIALOG = "SetAtendNumberDialogFragment"
    }
}
