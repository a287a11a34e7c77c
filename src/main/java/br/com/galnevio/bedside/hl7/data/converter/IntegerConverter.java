/*
 * IntegerConverter reads decimal text as an Integer and writes it back unchanged, mapping null or
 * unparsable text to null and a null value to an empty string.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

public class IntegerConverter implements DataConverter<Integer> {
    private MessageState messageState;
    private SegmentState segmentState;

    @Override
    public Integer getData(String valueString) {
        try {
            // Unlike the float parse, whitespace is not trimmed, and values beyond int range such
            // as 2147483648 throw NumberFormatException and give null; "+5" parses to 5.
            return Integer.valueOf(valueString);
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String getString(Integer val) {
        if (val != null) {
            return val.toString();
        }
        return "";
    }

    @Override
    public void setMessageState(MessageState messageState) {
        this.messageState = messageState;
    }

    @Override
    public void setSegmentState(SegmentState segmentState) {
        this.segmentState = segmentState;
    }
}
