/*
 * FloatConverter reads decimal text as a Float and writes it back with Float.toString, mapping
 * null or unparsable text to null and a null value to an empty string.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

public class FloatConverter implements DataConverter<Float> {
    private MessageState messageState;
    private SegmentState segmentState;

    @Override
    public Float getData(String valueString) {
        try {
            // Float.valueOf trims surrounding whitespace and also accepts forms such as "NaN" or
            // "1e3"; empty text throws NumberFormatException and yields null.
            return Float.valueOf(valueString);
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String getString(Float val) {
        if (val != null) {
            // Output uses Java's float form, so "12" read in is written back as "12.0".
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
