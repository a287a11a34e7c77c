/*
 * Feeds example HL7 streams through HL7Support and reads back what it writes out. receive hands
 * ORU vital sign messages to a consumer, then reparses the written bytes with HL7Reader and
 * ACKMessageInterpreter so the acknowledgements can be checked one per message; a consumer that
 * throws is expected to turn its acknowledgement into AE instead of AA. The ping test sends a
 * query instead and parses the reply as an NMR message.
 */
package br.com.galnevio.bedside.hl7;

import br.com.galnevio.bedside.hl7.example.CentralExample;
import br.com.galnevio.bedside.hl7.example.VitalSingsBM1Example;
import br.com.galnevio.bedside.hl7.example.VitalSingsGeDashExample;
import br.com.galnevio.bedside.hl7.example.VitalSingsPhillipsExample;
import br.com.galnevio.bedside.hl7.interpreters.events.ACKMessageInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.events.NMQMessageInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.events.NMRMessageInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.events.ORUMessageInterpreter;
import br.com.galnevio.bedside.hl7.model.ACKMessage;
import br.com.galnevio.bedside.hl7.model.AckCode;
import br.com.galnevio.bedside.hl7.model.NMQMessage;
import br.com.galnevio.bedside.hl7.model.NMRMessage;
import br.com.galnevio.bedside.hl7.model.VitalSignMessage;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class HL7SupportTest {

    /**
     * UTF-8 bytes of the text, wrapped as the stream the support reads.
     */
    private static ByteArrayInputStream in(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads the ORU messages of the stream and interprets the ACKs written back. */
    private static List<ACKMessage> receive(String stream, List<VitalSignMessage> got, boolean fail) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One output stream collects every acknowledgement for the whole input, and receive parses
        // it only after forEach returns.
        HL7Support<VitalSignMessage> support = new HL7Support<>(in(stream), out, new ORUMessageInterpreter());
        support.forEach(message -> {
            got.add(message);
            // The lambda may throw a checked Exception only because the consumer type forEach
            // takes declares it; the test expects it to become an error acknowledgement rather
            // than escape forEach.
            if (fail) throw new Exception("consumer failed");
        });
        // The support's own count of interpreted messages must match what the consumer received,
        // also when the consumer fails.
        assertEquals(got.size(), support.getMessagesInterpreted());
        List<ACKMessage> acks = new ArrayList<>();
        for (HL7Message ack : new HL7Reader(new ByteArrayInputStream(out.toByteArray()))) {
            acks.add(new ACKMessageInterpreter().interpret(ack));
        }
        return acks;
    }

    @Test
    public void examplesParseAndAreAcceptedWithAA() {
        List<VitalSignMessage> got = new ArrayList<>();
        // One BM1, one GE and two Phillips messages, so four vital sign messages and four
        // acknowledgements are expected.
        String stream = VitalSingsBM1Example.getSingleMessage("123")
                + VitalSingsGeDashExample.getSingleMessage("456")
                + VitalSingsPhillipsExample.getMultipleMessage("789", 2);
        List<ACKMessage> acks = receive(stream, got, false);

        assertEquals(4, got.size());
        assertTrue(VitalSingsBM1Example.assertSingleMessage(got.get(0)));
        assertEquals(Long.valueOf(123), got.get(0).getPatientInfo().getPatientCode());
        assertTrue(VitalSingsGeDashExample.assertSingleMessage(got.get(1)));
        assertTrue(VitalSingsPhillipsExample.assertSingleMessage(got.get(2)));
        assertTrue(VitalSingsPhillipsExample.assertSingleMessage(got.get(3)));
        assertEquals("CN62609309", got.get(3).getMonitorInfo().getMonitorName());

        assertEquals(4, acks.size());
        for (ACKMessage ack : acks) {
            assertTrue(ack.isAccept());
        }
        // The control id of the first acknowledgement is the one expected for the BM1 example.
        assertEquals("BIONET PM", acks.get(0).getAcknowledgementInfo().getMessageControlId());
    }

    @Test
    public void alarmMessageIsReadAndAFailingConsumerGetsAE() {
        List<VitalSignMessage> got = new ArrayList<>();
        List<ACKMessage> acks = receive(VitalSingsPhillipsExample.getAlarmMessage("789"), got, true);

        // The message still reaches the consumer once even though the consumer then fails.
        assertEquals(1, got.size());
        assertTrue(got.get(0).hasAlarm());
        assertFalse(got.get(0).hasMeasurements());
        // An alarm message holds only the alarm text and no measurements.
        assertEquals(Arrays.asList("Freq Resp Min, RESP = 7 rpm"), got.get(0).getObservationInfo().getAlarm());

        assertEquals(1, acks.size());
        assertEquals(AckCode.AE, acks.get(0).getAcknowledgementInfo().getAckCode());
        assertFalse(acks.get(0).isAccept());
    }

    @Test
    public void pingGetsNMRWithAA() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<NMQMessage> got = new ArrayList<>();
        new HL7Support<>(in(CentralExample.getPingMessage()), out, new NMQMessageInterpreter()).forEach(got::add);
        assertEquals(1, got.size());
        assertNotNull(got.get(0).getSystemClock());

        List<NMRMessage> replies = new ArrayList<>();
        // The bytes HL7Support wrote in reply to the ping are parsed as a new stream with the NMR
        // interpreter; this second support's own output is discarded.
        new HL7Support<>(in(out.toString()), new ByteArrayOutputStream(), new NMRMessageInterpreter()).forEach(replies::add);
        assertEquals(1, replies.size());
        NMRMessage nmr = replies.get(0);
        // The reply is expected to accept the ping, carry the control id of the ping example and
        // echo the query's system clock.
        assertEquals(AckCode.AA, nmr.getAcknowledgementInfo().getAckCode());
        assertEquals("1595429388221", nmr.getAcknowledgementInfo().getMessageControlId());
        assertEquals(got.get(0).getSystemClock(), nmr.getSystemClock());
    }
}
