/*
 * DateTimeConverter converts between yyyyMMddHHmmss text and Date, giving null for null or
 * unparsable text and an empty string for a null value; the stored states are not used.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeConverter implements DataConverter<Date> {

    private MessageState messageState;
    private SegmentState segmentState;

    @Override
    public Date getData(String valueString) {
        try {
            // Eight-digit date-only text fails here because the hour field is missing, so it
            // yields null rather than a midnight value; a four-digit year always formats back to
            // fourteen digits.
            return new SimpleDateFormat("yyyyMMddHHmmss").parse(valueString);
        } catch (NullPointerException | ParseException e) {
            return null;
        }
    }

    @Override
    public String getString(Date val) {
        if (val != null) {
            return new SimpleDateFormat("yyyyMMddHHmmss").format(val);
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
