/*
 * Maps a raw segment line to a SegmentReader wrapping a new, empty segment of the matching type.
 * The first three characters choose among eight known names. Any other name, or a line shorter
 * than four characters, raises SegmentException before any reading happens. Every segment built
 * here receives the same MessageState instance, so the segments built by one factory share that
 * state.
 */
package br.com.galnevio.bedside.hl7.segments;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.model.MSASegment;
import br.com.galnevio.bedside.hl7.segments.model.MSHSegment;
import br.com.galnevio.bedside.hl7.segments.model.NCKSegment;
import br.com.galnevio.bedside.hl7.segments.model.OBRSegment;
import br.com.galnevio.bedside.hl7.segments.model.OBXSegment;
import br.com.galnevio.bedside.hl7.segments.model.ORCSegment;
import br.com.galnevio.bedside.hl7.segments.model.PIDSegment;
import br.com.galnevio.bedside.hl7.segments.model.PV1Segment;

public class SegmentReaderFactory {
    /**
     * Passed unchanged into every segment this factory creates.
     */
    private final MessageState messageState;

    public SegmentReaderFactory(MessageState messageState) {
        this.messageState = messageState;
    }

    public SegmentReader getSegmentReader(String segmentString) throws SegmentException {
        // SegmentReader needs a 4th character, because it reads the separator at index 3.
        if (segmentString.length() < 4) throw new SegmentException("Corrupt block");
        // Exact, case-sensitive match on the first three characters. Index 3 is not checked here;
        // SegmentReader treats it as the separator.
        String segmentName = segmentString.substring(0, 3);
        Segment segment;
        switch (segmentName) {
            case "MSH":
                segment = new MSHSegment(messageState);
                break;
            case "MSA":
                segment = new MSASegment(messageState);
                break;
            case "PV1":
                segment = new PV1Segment(messageState);
                break;
            case "PID":
                segment = new PIDSegment(messageState);
                break;
            case "ORC":
                segment = new ORCSegment(messageState);
                break;
            case "OBR":
                segment = new OBRSegment(messageState);
                break;
            case "OBX":
                segment = new OBXSegment(messageState);
                break;
            case "NCK":
                segment = new NCKSegment(messageState);
                break;
            default:
                throw new SegmentException("Unknown segment: " + segmentName);
        }
        // The segment's fields are filled only when the caller invokes read() on the returned
        // reader.
        return new SegmentReader(segmentString, segment);
    }
}
