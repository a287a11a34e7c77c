/*
 * Describes a repeat interval as two optional subfields, a coded repeat pattern and a string
 * explicit time interval, both declared with length 0. The constructor lists them in position
 * order as the component's fields. getDataConverter creates a ComponentConverter once and hands it
 * the message and segment state current at that time.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type used to subcomponentize the Repeat Interval.
 * Filename RepeatIntervalComponent.java
 */

public class RepeatIntervalComponent extends Component<RepeatIntervalComponent> {

    public final CodedValuesUserTableData RI_1 = new CodedValuesUserTableData(1, 0, Data.Optionality.O,
            "Repeat Pattern");
    public final StringData RI_2 = new StringData(2, 0, Data.Optionality.O,
            "Explicit Time Interval");

    public RepeatIntervalComponent(Integer position, Integer length, Data.Optionality optionality, String name) {
        super(position, length, optionality, name);
        fields = Utils.createList(RI_1, RI_2);
    }

    @Override
    public DataConverter<RepeatIntervalComponent> getDataConverter() {
        // Lazily built and cached, so state is passed only on the first call.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
