/*
 * StringConverter passes text through, but maps empty text to null on reading and null back to
 * empty text on writing, so "" round-trips as "" while hasValue reports it as absent.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

public class StringConverter implements DataConverter<String> {
    private MessageState messageState;
    private SegmentState segmentState;

    @Override
    public String getData(String valueString) {
        return valueString != null && valueString.isEmpty() ? null : valueString;
    }

    @Override
    public void setMessageState(MessageState messageState) {
        this.messageState = messageState;
    }

    @Override
    public void setSegmentState(SegmentState segmentState) {
        this.segmentState = segmentState;
    }

    @Override
    public String getString(String val) {
        return val == null ? "" : val;
    }
}
