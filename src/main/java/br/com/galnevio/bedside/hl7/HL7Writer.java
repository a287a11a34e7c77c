/*
 * Builds and sends replies to received HL7 messages: a general acknowledgement and a reply to a
 * network query. Both copy control ID, processing ID and version from the received MSH segment,
 * echo the control ID in MSA-2, then go through writeMessage, which serializes with MLLP framing,
 * writes and flushes in one step.
 */
package br.com.galnevio.bedside.hl7;

import br.com.galnevio.bedside.hl7.model.AckCode;
import br.com.galnevio.bedside.hl7.segments.model.MSASegment;
import br.com.galnevio.bedside.hl7.segments.model.MSHSegment;
import br.com.galnevio.bedside.hl7.segments.model.NCKSegment;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class HL7Writer implements Closeable {

    private final Writer writer;

    public HL7Writer(OutputStream os) {
        this.writer = new OutputStreamWriter(os, StandardCharsets.UTF_8);
    }

    /**
     * Without an exception the acknowledgement code is AA.
     */
    public String sendAckMessage(HL7Message hl7Message) {
        return sendAckMessage(hl7Message, null);
    }

    public String sendAckMessage(HL7Message hl7Message, Exception exception) {
        // The received message must contain an MSH segment; otherwise getMSHSegment throws before
        // any reply is built.
        MSHSegment mshSegment = hl7Message.getMSHSegment();

        HL7Message ack = new HL7Message();
        MSHSegment ackMshSegment = new MSHSegment(ack.getMessageState());
        // MSH-1 and MSH-2 carry the field separator and encoding characters that the rest of the
        // segment relies on.
        ackMshSegment.MSH_1.setValueString("|");
        ackMshSegment.MSH_2.setValueString("^~\\&");
        ackMshSegment.MSH_3.HD_1.setValue("HL7 GALNEVIO");
        ackMshSegment.MSH_7.setValue(new Date());
        ackMshSegment.MSH_9.MT_1.setValue("ACK");
        ackMshSegment.MSH_9.MT_2.setValue("A01");
        ackMshSegment.MSH_9.MT_3.setValue("ACK");
        ackMshSegment.MSH_10.setValue(mshSegment.MSH_10.getValueNullable());

        ackMshSegment.MSH_11.setValue(mshSegment.MSH_11.getValueNullable());
        ackMshSegment.MSH_12.setValue(mshSegment.MSH_12.getValueNullable());

        // Created with the ack's own state so both segments belong to the new message, and added
        // after MSH because an HL7 message must begin with MSH.
        MSASegment msaSegment = new MSASegment(ack.getMessageState());
        msaSegment.MSA_2.setValue(mshSegment.MSH_10.getValueNullable());
        // Example: a consumer exception passed in from the receive loop turns this into AE, while
        // null keeps AA.
        AckCode ackCode = AckCode.AA;
        if (exception != null)
            ackCode = AckCode.AE;
        msaSegment.MSA_1.setValue(ackCode.name());

        ack.add(ackMshSegment);
        ack.add(msaSegment);

        return writeMessage(ack);
    }

    @Override
    public void close() throws IOException {
        this.writer.close();
    }

    public String sendPingResponse(HL7Message hl7Message) {
        MSHSegment mshSegment = hl7Message.getMSHSegment();

        HL7Message ack = new HL7Message();
        MSHSegment ackMshSegment = new MSHSegment(ack.getMessageState());
        ackMshSegment.MSH_1.setValueString("|");
        ackMshSegment.MSH_2.setValueString("^~\\&");
        ackMshSegment.MSH_3.HD_1.setValue("HL7 GALNEVIO");
        ackMshSegment.MSH_4.HD_1.setValue("DIXTAL");
        ackMshSegment.MSH_5.HD_1.setValue("PING");
        ackMshSegment.MSH_6.HD_1.setValue("HIS");
        ackMshSegment.MSH_7.setValue(new Date());
        ackMshSegment.MSH_9.MT_1.setValue("NMR");
        ackMshSegment.MSH_9.MT_2.setValue("N01");
        ackMshSegment.MSH_9.MT_3.setValue("NMR_N01");
        ackMshSegment.MSH_10.setValue(mshSegment.MSH_10.getValueNullable());

        ackMshSegment.MSH_11.setValue(mshSegment.MSH_11.getValueNullable());
        ackMshSegment.MSH_12.setValue(mshSegment.MSH_12.getValueNullable());

        MSASegment msaSegment = new MSASegment(ack.getMessageState());
        msaSegment.MSA_1.setValue(AckCode.AA.name());
        msaSegment.MSA_2.setValue(mshSegment.MSH_10.getValueNullable());

        ack.add(ackMshSegment);
        ack.add(msaSegment);

        // The NCK segment is optional: if the query has none, the lookup throws, the error is
        // printed, and the reply goes out with MSH and MSA only.
        try {
            NCKSegment nckSegment = hl7Message.getSegmentFromTag("NCK", NCKSegment.class);
            NCKSegment ackNckSegment = new NCKSegment(ack.getMessageState());
            ackNckSegment.NCK_1.setValue(nckSegment.NCK_1.getValueNullable());
            ack.add(ackNckSegment);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return writeMessage(ack);
    }

    /**
     * Write failures are printed and not rethrown, so callers get the text that was meant to be
     * sent even when sending fails.
     */
    private String writeMessage(HL7Message hl7Message) {
        String ackTextMessage = hl7Message.toHL7Message();
        try {
            writer.write(ackTextMessage);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ackTextMessage;
    }
}
