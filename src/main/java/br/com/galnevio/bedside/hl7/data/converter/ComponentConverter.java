/*
 * ComponentConverter parses and renders a composite value by splitting and joining the children of
 * one fixed Component on the message state's component separator. Parsing fills that instance in
 * place and returns it, so the converter and its component share one object. Rendering writes
 * children only up to the last one that has a value.
 */
package br.com.galnevio.bedside.hl7.data.converter;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;
import java.util.regex.Pattern;

public class ComponentConverter<T extends Component<T>> implements DataConverter<T> {
    private final T component;
    private MessageState messageState;
    private SegmentState segmentState;

    public ComponentConverter(T component) {
        this.component = component;
    }

    protected String getDelimiter() {
        return messageState.getComponentSeparator();
    }

    /**
     * Pattern.quote makes the separator literal even if it is a regex character, and limit -1
     * keeps trailing empty pieces, so "a^^" yields "a", "" and "".
     */
    public String[] getClassData(String valueString) {
        return valueString.split(Pattern.quote(getDelimiter()), -1);
    }

    @Override
    public T getData(String valueString) {
        T t = null;
        if (valueString != null) {
            String[] split = getClassData(valueString);
            component.populate(split);
            t = component;
        }
        return t;
    }

    @Override
    public String getString(T t) {
        if (t == null) {
            return "";
        }
        List<Data<?>> dataList = t.getDataList();
        StringBuilder stringBuilder = new StringBuilder();
        List<Data<?>> filteredData = Utils.filterHasValue(dataList);
        int lastSeq = 0;
        try {
            // Uses seq as each child's 1-based position in the list; when no child has a value the
            // filtered list is empty, get throws, and lastSeq stays 0, giving "".
            lastSeq = filteredData.get(filteredData.size() - 1).getSeq();
        } catch (Exception ex) {}
        for (int i=0; i<lastSeq; i++) {
            Data<?> data = dataList.get(i);
            stringBuilder.append(data.getValueString());
            stringBuilder.append(getDelimiter());
        }
        if (lastSeq > 0) {
            // Drops the last separator; with children 1 and 3 of four set to a and c, the loop
            // writes "a^^c^" and this leaves "a^^c".
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        return stringBuilder.toString();
    }

    public String getString() {
        return getString(component);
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
