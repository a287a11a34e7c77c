/*
 * DateConverter converts between yyyyMMdd text and Date, returning null for null or unparsable
 * text and an empty string for a null date; the stored states play no part in conversion.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter implements DataConverter<Date> {

    private MessageState messageState;
    private SegmentState segmentState;

    @Override
    public Date getData(String valueString) {
        try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // parsing is lenient, so month 13 rolls into the next year, and text after the eight
            // digits is ignored.
            return new SimpleDateFormat("yyyyMMdd").parse(valueString);
        } catch (NullPointerException | ParseException e) {
            return null;
        }
    }

    @Override
    public String getString(Date date) {
        if (date != null) {
            return new SimpleDateFormat("yyyyMMdd").format(date);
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
