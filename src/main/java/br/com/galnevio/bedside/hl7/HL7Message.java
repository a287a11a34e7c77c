/*
 * Holds one HL7 message as an ordered list of parsed segments plus, when it was read from a
 * stream, the raw text of each segment. readNextSegment keeps the raw line and parses it with a
 * reader chosen by the factory, while add appends an already-built segment only. The two
 * serializers wrap either the raw text or the segments' own rendering in MLLP framing. Lookup by
 * tag underpins the MSH and event-type accessors.
 */
package br.com.galnevio.bedside.hl7;

import br.com.galnevio.bedside.hl7.data.model.MessageTypeComponent;
import br.com.galnevio.bedside.hl7.interpreters.events.EventType;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentException;
import br.com.galnevio.bedside.hl7.segments.SegmentReaderFactory;
import br.com.galnevio.bedside.hl7.segments.model.MSHSegment;

import java.util.ArrayList;
import java.util.List;

public class HL7Message {
    // MLLP framing characters: start block, end block, carriage return
    public static final char SB = (char) 11;
    public static final char EB = (char) 28;
    public static final char CR = (char) 13;

    private final List<Segment> segments = new ArrayList<>();

    /**
     * Filled only by readNextSegment, so for a message assembled with add this list stays empty
     * and getOriginalMessage yields just SB EB CR.
     */
    private final List<String> segmentsString = new ArrayList<>();

    /**
     * The same state object is given to the reader factory, so every segment parsed for this
     * message shares it.
     */
    private final MessageState messageState = new MessageState();
    private final SegmentReaderFactory readerFactory = new SegmentReaderFactory(messageState);

    public void add(Segment segment) {
        segments.add(segment);
    }


    public MessageState getMessageState() {
        return messageState;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public List<String> getSegmentsString() {
        return segmentsString;
    }

    /**
     * The tag is a segment name with an optional 1-based occurrence: "OBX.2" picks the second OBX
     * segment, and "MSH" the first MSH. A tag outside that pattern or a missing occurrence throws
     * RuntimeException, and a segment of another class makes cast throw ClassCastException.
     */
    public <T extends Segment> T getSegmentFromTag(String tag, Class<T> cls) throws RuntimeException {
        if (tag.matches("[A-Z0-9]+(\\.[1-9][0-9]*)?")) {
            String name = tag.split("-", -1)[0];
            int nMatch = 1;
            if (name.matches("[A-Z0-9]+(\\.[1-9][0-9]*)")) {
                String[] strings = name.split("\\.", -1);
                name = strings[0];
                nMatch = Integer.parseInt(strings[1]);
            }
            List<Segment> matchSegments = Utils.filterSegmentName(segments, name);
            if (matchSegments.size() >= nMatch) {
                return cls.cast(matchSegments.get(nMatch - 1));
            }
            throw new RuntimeException("Segment not found: " + tag);
        }
        throw new RuntimeException("The pattern is wrong");
    }

    /**
     * Each raw segment is followed by CR, and the whole frame is SB, segments, EB, CR.
     */
    public String getOriginalMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(HL7Message.SB);
        for (String segmentString : segmentsString) {
            sb.append(segmentString);
            sb.append(HL7Message.CR);
        }
        sb.append(HL7Message.EB);
        sb.append(HL7Message.CR);
        return sb.toString();
    }


    public String toHL7Message() {
        StringBuilder sb = new StringBuilder();
        sb.append(HL7Message.SB);
        for (Segment segment : segments) {
            sb.append(segment.getString());
            sb.append(HL7Message.CR);
        }
        sb.append(HL7Message.EB);
        sb.append(HL7Message.CR);
        return sb.toString();
    }

    public void readNextSegment(String segmentString) throws SegmentException {
        this.segmentsString.add(segmentString);
        Segment segment = readerFactory.getSegmentReader(segmentString).read();
        segments.add(segment);
    }

    public MSHSegment getMSHSegment() {
        return getSegmentFromTag("MSH", MSHSegment.class);
    }

    @Override
    public String toString() {
        return "{" +
                "\"segments\": " + segments +
                '}';
    }

    /**
     * Any failure reading the first MSH-9 component or matching it to an EventType name yields
     * UNKNOWN; a message with no MSH segment still throws from getMSHSegment, outside the try.
     */
    public EventType getEventType() {
        MessageTypeComponent component = getMSHSegment().MSH_9.getValueNullable();
        try {
            return EventType.valueOf(component.MT_1.getValueNullable());
        } catch (Exception e) {
            return EventType.UNKNOWN;
        }
    }
}
