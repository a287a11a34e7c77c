/*
 * Fills a given Segment's Data fields from one raw segment line. The line is split on the
 * separator found at index 3, and the pieces are assigned to the fields in order.
 */
package br.com.galnevio.bedside.hl7.segments;

import br.com.galnevio.bedside.hl7.data.Data;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class SegmentReader {

    private final String segmentString;
    private final Segment segment;

    public SegmentReader(String segmentString, Segment segment) {
        this.segmentString = segmentString;
        this.segment = segment;
    }

    public Segment read() {
        String[] splitSegment = splitSegment();
        List<Data<?>> segmentDataList = segment.getDataList();
        // Stops at the shorter of the two lists. Missing pieces leave their fields untouched, and
        // extra pieces are only reported on stderr, never stored or thrown.
        for (int i = 0; i < splitSegment.length && i < segmentDataList.size(); i++) {
            String s = splitSegment[i];
            segmentDataList.get(i).setValueString(s);
        }
        if (splitSegment.length > segmentDataList.size()) {
            System.err.println("We get more data than we expected");
            System.err.println("GET: " + Arrays.toString(splitSegment));
            System.err.println("Expected(segment=" + segment.segmentName + "): " + segment.fields);
            System.err.println("Please, update our segment fields");
        }
        return segment;
    }

    private String[] splitSegment() {
        boolean isMSH = segmentString.startsWith("MSH");
        char fieldSeparator = segmentString.charAt(3);
        String[] splitSegments;

        // For MSH, the separator itself counts as the first field, so the piece holding MSH is
        // replaced by it: MSH|a|b becomes [|, a, b]. Other segments drop the name and separator
        // first, so PID|1||x becomes [1, , x]. The limit of -1 keeps trailing empty pieces.
        if (isMSH) {
            splitSegments = segmentString.split(Pattern.quote(String.valueOf(fieldSeparator)), -1);
            splitSegments[0] = String.valueOf(fieldSeparator);
        } else {
            splitSegments = segmentString.substring(4).split(Pattern.quote(String.valueOf(fieldSeparator)), -1);
        }
        return splitSegments;
    }
}
