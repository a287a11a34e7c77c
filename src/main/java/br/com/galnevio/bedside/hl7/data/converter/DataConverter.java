/*
 * Contract for turning a raw string into a typed value and back, with message and segment state
 * supplied for converters whose format depends on context.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

public interface DataConverter<T> {
    public T getData(String valueString) throws Exception;
    public String getString(T data);
    public void setMessageState(MessageState messageState);
    public void setSegmentState(SegmentState segmentState);
}
