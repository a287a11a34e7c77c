package br.com.galnevio.bedside.app.service

import android.content.Intent
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.hl7.HL7Reader
import br.com.galnevio.bedside.hl7.example.VitalSingsBM1Example
import br.com.galnevio.bedside.hl7.interpreters.events.ACKMessageInterpreter
import br.com.galnevio.bedside.hl7.model.AckCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.ServerSocket
import java.net.Socket

@RunWith(AppTestRunner::class)
class HL7ServiceTest {

    @Test
    fun messagesOverASocketBecomeExamsAndAreAckedAndStopFreesThePort() {
        val controller = Robolectric.buildService(HL7Service::class.java).create().startCommand(0, 1)
        try {
            val first = Socket("127.0.0.1", 4201) // stays open while other connections come and go
            assertEquals(listOf(AckCode.AA), send(VitalSingsBM1Example.getSingleMessage("1234")))
            val single = waitForExams(1).single()
            assertEquals(ExamState.RECEIVED, single.state)
            assertEquals(1234L, single.cdAtendimento)
            assertNotNull(single.receivedDate)
            assertEquals("NAME SURNAME", single.patient!!.patientName)
            val exam = single.exam!!
            assertEquals(listOf(98, 120, 80, 93), listOf(exam.oximetry, exam.systolicAP, exam.diastolicAP, exam.meanAP))
            assertEquals(36.5f, exam.temperature)

            // Three messages on one connection must give three AA acks and three exams, four rows
            // in all counting the first.
            assertEquals(listOf(AckCode.AA, AckCode.AA, AckCode.AA), send(VitalSingsBM1Example.getMultipleMessage("5678", 3)))
            assertEquals(3, waitForExams(4).count { it.cdAtendimento == 5678L })
            // Sends on the connection opened first, after other connections have come and gone.
            assertEquals(listOf(AckCode.AA), send(VitalSingsBM1Example.getSingleMessage("9012"), first))
            assertEquals(1, waitForExams(5).count { it.cdAtendimento == 9012L })

            controller.withIntent(Intent(RuntimeEnvironment.getApplication(), HL7Service::class.java).setAction("STOP"))
                .startCommand(0, 2)
            assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        } finally {
            controller.destroy()
        }
        assertTrue(portIsFree())
    }

    /** The listening socket is released once its accept call has returned, so allow it a moment. */
    private fun portIsFree(): Boolean = (0 until 40).any {
        try {
            // Binding succeeds only when nothing listens on 4201; 40 tries 50 ms apart allow about
            // two seconds.
            ServerSocket(4201).close()
            true
        } catch (e: BindException) {
            Thread.sleep(50)
            false
        }
    }

    /** Sends the text on one connection and gives the ACK codes the service answered. */
    private fun send(messages: String, socket: Socket = Socket("127.0.0.1", 4201)): List<AckCode> = socket.use {
        socket.getOutputStream().write(messages.toByteArray())
        // Half-closing marks the end of the messages while the input side stays open for the ACKs.
        socket.shutdownOutput()
        // Each ACK read back is parsed into its code, giving one entry per acknowledged message.
        HL7Reader(socket.getInputStream()).map { ACKMessageInterpreter().interpret(it).acknowledgementInfo.ackCode }
    }

    private fun waitForExams(count: Int): List<ExamHistoryPO> {
        val dao = MainApplication.database.examHistoryDao()
        // Polls up to 100 times 50 ms apart, about five seconds, then asserts the exact count, so
        // extra rows also fail.
        for (i in 0 until 100) {
            if (dao.listExams().size >= count) break
            Thread.sleep(50)
        }
        return dao.listExams().also { assertEquals(count, it.size) }
    }
}
