/*
 * VariesConverter defers parsing to whatever converter the segment state currently supplies, so
 * one field can hold different data types depending on its segment. setSegmentState must come
 * before getData, and when the state supplies no converter the value is null. getString returns
 * empty text, so a value set as an object renders as an empty string.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

public class VariesConverter implements DataConverter<Object> {
    private MessageState messageState;
    private SegmentState segmentState;

    @Override
    public Object getData(String valueString) throws Exception {
        DataConverter dataConverter = segmentState.getVariesDataConverter();
        if (dataConverter != null) {
            return dataConverter.getData(valueString);
        }
        return null;
    }

    @Override
    public void setSegmentState(SegmentState segmentState) {
        this.segmentState = segmentState;
    }

    @Override
    public void setMessageState(MessageState messageState) {
        this.messageState = messageState;
    }

    @Override
    public String getString(Object data) {
        return "";
    }
}
