/*
 * Data holds one typed value in two forms, the raw string and the converted object, and converts
 * lazily between them through a DataConverter. Setting either form clears the other, and reading
 * the missing one converts it and caches the result. Each change is parsed at once and handed to
 * optional callbacks that copy the value into shared message or segment state. That state is also
 * passed to the converter, so it must be set before any value whose parsing depends on it.
 */
package br.com.galnevio.bedside.hl7.data;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.Date;

public abstract class Data <T> {
    private final Integer seq;
    private final Integer length;
    private final Optionality optionality;
    private final String name;
    /**
     * Left null by the four-argument constructor; a subclass must assign it before any value,
     * state or string call, since each of those dereferences it.
     */
    protected DataConverter<T> dataConverter = null;
    private String valueString = null;
    protected T value = null;
    private MessageState messageState;
    private SegmentState segmentState;


    private PopulateMessageState<T> populateMessageState = null;
    private PopulateSegmentState<T> populateSegmentState = null;

    public Data(int seq, int length, Optionality optionality, String name, DataConverter<T> dataConverter) {
        this.seq = seq;
        this.length = length;
        this.optionality = optionality;
        this.name = name;
        this.dataConverter = dataConverter;
    }

    public Data(int seq, int length, Optionality optionality, String name, DataConverter<T> dataConverter, PopulateMessageState<T> populateMessageState) {
        this(seq, length, optionality, name, dataConverter);
        this.populateMessageState = populateMessageState;
    }

    public Data(int seq, int length, Optionality optionality, String name) {
        this.seq = seq;
        this.length = length;
        this.optionality = optionality;
        this.name = name;
    }

    public DataConverter<T> getDataConverter() {
        return dataConverter;
    }

    public void setValue(T value) {
        this.value = value;
        this.valueString = null;
        triggerValueChange();
    }

    public T getValue() throws Exception {
        if (value == null) {
            // A null result from the converter is not cached, so the raw string is converted again
            // on every call until a value appears.
            value = getDataConverter().getData(valueString);
        }
        return value;
    }

    /**
     * Any converter exception becomes null, so hasValue and the callbacks treat unparsable text
     * the same as an absent value.
     */
    public T getValueNullable() {
        try {
            return getValue();
        } catch (Exception e) {
            return null;
        }
    }

    public void setValueString(String val) {
        this.valueString = val;
        this.value = null;
        triggerValueChange();
    }

    public String getValueString() {
        if (valueString == null) {
            valueString = getDataConverter().getString(value);
        }
        return valueString;
    }

    private void triggerValueChange() {
        // Parses the new raw string right away, so the callbacks and later reads see the same
        // converted value.
        getValueNullable();
        if (populateMessageState != null) {
            populateMessageState.populate(getValueNullable(), messageState);
        }
        if (populateSegmentState != null) {
            populateSegmentState.populate(getValueNullable(), segmentState);
        }
    }

    public boolean hasValue() {
        return getValueNullable() != null;
    }

    public Integer getSeq() {
        return seq;
    }

    public Integer getLength() {
        return length;
    }

    public Optionality getOptionality() {
        return optionality;
    }

    public String getName() {
        return name;
    }

    public PopulateMessageState<T> getPopulateMessageState() {
        return populateMessageState;
    }

    public void setPopulateMessageState(PopulateMessageState<T> populateMessageState) {
        this.populateMessageState = populateMessageState;
    }

    public PopulateSegmentState<T> getPopulateSegmentState() {
        return populateSegmentState;
    }

    public void setPopulateSegmentState(PopulateSegmentState<T> populateSegmentState) {
        this.populateSegmentState = populateSegmentState;
    }

    public MessageState getMessageState() {
        return messageState;
    }

    public void setMessageState(MessageState messageState) {
        this.messageState = messageState;
        // ComponentConverter reads its separator from this state, so it must arrive here before a
        // component string is parsed.
        getDataConverter().setMessageState(messageState);
    }
    public SegmentState getSegmentState() {
        return segmentState;
    }

    public void setSegmentState(SegmentState segmentState) {
        this.segmentState = segmentState;
        getDataConverter().setSegmentState(segmentState);
    }

    @Override
    public String toString() {
        String value = "";
        try {
            T objVal = getValue();
            if (objVal != null) {
                value = objVal.toString();
            } else {
                value = "null";
            }
        } catch (Exception e) {
            value = "Exception parsing data: " + e.getMessage();
            e.printStackTrace();
        }
        // Tests the cached field filled by getValue above, so strings and dates are quoted while
        // numbers and components are written bare, keeping the output JSON-like.
        if (this.value instanceof String || this.value instanceof Date) {
            value = "\"" + value + "\"";
        }
        return "{\"seq\": "+seq+", \"name\": \""+name+"\", \"optionality\": \""+optionality+"\", \"length\": "+length+", \"value\": "+value+"}";
    }

    public static enum Optionality {
        R,RE,O,C,W
    }

    /**
     * Runs after each value change with the parsed value, possibly null, and the current message
     * state, which is still null if none was set.
     */
    public static interface PopulateMessageState<T> {
        void populate(T value, MessageState messageState);
    }
    public static interface PopulateSegmentState<T> {
        void populate(T value, SegmentState segmentState);
    }
}
