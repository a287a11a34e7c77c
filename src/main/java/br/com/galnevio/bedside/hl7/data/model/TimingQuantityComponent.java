/*
 * Describes timing and quantity as three optional subfields, all declared with length 0: a nested
 * quantity-with-units component, a nested repeat interval component and a duration string. The
 * constructor registers them in that order as the fields list. getDataConverter lazily creates a
 * single ComponentConverter for this instance with the message and segment state current at first
 * use.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type used to specify quantity, timing and location information.
 * Filename TimingQuantityComponent.java
 */

public class TimingQuantityComponent extends Component<TimingQuantityComponent> {

    public final CompositeQuantityWithUnitsComponent TQ_1 = new CompositeQuantityWithUnitsComponent(1, 0, Data.Optionality.O,
            "Quantity");
    /**
     * TQ_2 is itself a component with its own pattern and time-interval subfields and its own
     * lazily built converter.
     */
    public final RepeatIntervalComponent TQ_2 = new RepeatIntervalComponent(2, 0, Data.Optionality.O,
            "Interval");
    public final StringData TQ_3 = new StringData(3, 0, Data.Optionality.O,
            "Duration");

    public TimingQuantityComponent(Integer position, Integer length, Data.Optionality optionality, String name) {
        super(position, length, optionality, name);
        fields = Utils.createList(TQ_1, TQ_2, TQ_3);
    }

    @Override
    public DataConverter<TimingQuantityComponent> getDataConverter() {
        // Cached after the first call, so message and segment state are taken only once.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
