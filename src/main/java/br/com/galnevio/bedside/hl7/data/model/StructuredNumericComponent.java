/*
 * Describes a structured numeric value as four optional subfields in position order: a comparator
 * string of length 2, a first number, a separator or suffix string of length 1, and a second
 * number. Both numbers have length 15. The constructor registers them as the fields list.
 * getDataConverter lazily creates one ComponentConverter that carries the message and segment
 * state.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type used to express numeric values that must be represented as text strings. Either component 1 or 4 may be default.
 * Filename StructuredNumericComponent.java
 */

public class StructuredNumericComponent extends Component<StructuredNumericComponent> {

    public final StringData SN_1 = new StringData(1, 2, Data.Optionality.O,
            "Comparator");
    public final NumericData SN_2 = new NumericData(2, 15, Data.Optionality.O,
            "Num1");
    public final StringData SN_3 = new StringData(3, 1, Data.Optionality.O,
            "Separator/Suffix");
    public final NumericData SN_4 = new NumericData(4, 15, Data.Optionality.O,
            "Num2");

    public StructuredNumericComponent(Integer position, Integer length, Data.Optionality optionality, String name) {
        super(position, length, optionality, name);
        // Numbers sit at indexes 2 and 4 with a string before each, so reordering this list would
        // pair strings and numbers with the wrong positions.
        fields = Utils.createList(SN_1, SN_2, SN_3, SN_4);
    }

    @Override
    public DataConverter<StructuredNumericComponent> getDataConverter() {
        // Created on first call only; later calls reuse it, and state set on this component
        // afterwards is not passed to it.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
