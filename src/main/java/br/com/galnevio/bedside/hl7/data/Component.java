/*
 * Component models a composite value whose children are held in the fields list, supplied by a
 * subclass, and whose data converter is a ComponentConverter. Parsing splits the raw string and
 * writes each piece into the matching child, so the component itself serves as the parsed value;
 * rendering joins the children back together. Message and segment state are pushed down to every
 * child, so child converters and callbacks see the same context as the parent.
 */
package br.com.galnevio.bedside.hl7.data;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

public abstract class Component<T extends Component<?>> extends Data<T> {
    /**
     * Stays null until a subclass assigns it; every method below that iterates it needs it set,
     * and its order must match the split order of the raw string.
     */
    protected List<Data<?>> fields = null;

    public Component(Integer seq, Integer length, Optionality optionality, String name) {
        super(seq, length, optionality, name);
    }

    public List<Data<?>> getDataList() {
        return fields;
    }

    /**
     * Writes piece i into child i; a shorter array leaves the remaining children untouched, while
     * an array longer than fields throws IndexOutOfBoundsException.
     */
    public void populate(String[] values) {
        List<Data<?>> dataList = getDataList();
        for (int i=0; i<values.length; i++) {
            dataList.get(i).setValueString(values[i]);
        }
    }

    /**
     * Compares only the first values.length children by their string form; each entry must be
     * non-null, so use equalsValuesIgnoringNull to leave positions unchecked.
     */
    public boolean equalsValues(String[] values) {
        final int size = values.length;
        for (int i=0; i<size; i++) {
            String value = values[i];
            if (!value.equals( fields.get(i).getValueString() )) return false;
        }
        return true;
    }

    public boolean equalsValuesIgnoringNull(String[] values) {
        for (int i=0; i<values.length; i++) {
            String value = values[i];
            if (value != null) {
                if (!value.equals( fields.get(i).getValueString() )) return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        List<Data<?>> dataList = getDataList();
        StringBuilder stringBuilder = new StringBuilder();
        if (!Utils.filterHasValue(dataList).isEmpty()) {
            stringBuilder.append("[");
            for (Data<?> data : dataList) {
                if (!data.hasValue()) continue;
                stringBuilder.append(data.toString());
                stringBuilder.append(", ");
            }
            // Removes the trailing ", " left after the last valued child, so two valued children
            // give "[{...}, {...}]".
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            stringBuilder.append("]");
        } else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }

    @Override
    public void setMessageState(MessageState messageState) {
        super.setMessageState(messageState);
        for (Data<?> data : fields) {
            data.setMessageState(messageState);
        }
    }

    @Override
    public void setSegmentState(SegmentState segmentState) {
        super.setSegmentState(segmentState);
        for (Data<?> data : fields) {
            data.setSegmentState(segmentState);
        }
    }

    @Override
    public boolean hasValue() {
        // parse the pending value string into the fields first
        getValueNullable();
        for (Data<?> data : fields) {
            if (data.hasValue()) return true;
        }
        return false;
    }

    @Override
    public String getValueString() {
        // The string is rebuilt from the children by the converter on each call, so edits made
        // directly to children show here at once.
        return ((ComponentConverter)getDataConverter()).getString();
    }

    @Override
    public void setValue(T value) {
        List<Data<?>> valueDataList = value.getDataList();
        List<Data<?>> dataList = getDataList();
        for (int i=0; i<valueDataList.size() && i<dataList.size(); i++) {
            dataList.get(i).setValueString( valueDataList.get(i).getValueString() );
        }
    }
}
