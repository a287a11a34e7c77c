/*
 * Abstract base for an HL7 segment; subclasses supply the segment name and its ordered Data
 * fields. SegmentReader fills those fields from text. getString writes them back as one line,
 * using the field separator from the shared MessageState. toString shows only the fields that hold
 * a value.
 */
package br.com.galnevio.bedside.hl7.segments;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;

import java.util.ArrayList;
import java.util.List;

public abstract class Segment {
    protected MessageState messageState;
    protected SegmentState segmentState;
    /**
     * Null until a subclass assigns it; getString, toString and SegmentReader all dereference it.
     */
    protected List<Data<?>> fields = null;
    protected String segmentName = null;

    public List<Data<?>> getDataList() {
        return fields;
    }

    public abstract String getSegmentName();

    public String getString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Data<?>> dataList = getDataList();
        stringBuilder.append(getSegmentName());
        stringBuilder.append(messageState.getFieldSeparator());

        // size is the seq of the last field the filter returns, and the loop writes list entries 0
        // to size-1, so seq must equal list position plus one. Example: values at seq 2 and 4 give
        // NAME|f1|f2|f3|f4 once the final separator is deleted. With no value at all, get(-1)
        // throws, the exception is ignored, and NAME| is returned.
        List<Data<?>> dataFiltered = Utils.filterHasValue(dataList);
        int size = 0;
        try {
            size = dataFiltered.get(dataFiltered.size() - 1).getSeq();
        } catch (Exception ignored) {
        }

        for (int i = 0; i < size; i++) {
            Data<?> data = dataList.get(i);
            stringBuilder.append(data.getValueString());
            stringBuilder.append(messageState.getFieldSeparator());
        }
        if (size > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }

        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        List<Data<?>> dataList = getDataList();
        List<Data<?>> data = new ArrayList<>();
        for (Data<?> d : dataList) {
            if (d.hasValue()) {
                data.add(d);
            }
        }
        return "{\"segmentName\": \"" + getSegmentName() + "\", \"fields\": " + data + "}";
    }
}
