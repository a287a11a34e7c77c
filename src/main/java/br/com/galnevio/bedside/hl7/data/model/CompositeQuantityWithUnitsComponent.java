/*
 * Models a two-part quantity: a NumericData amount at index 1 and a StringData unit at index 2,
 * both Optionality.O with length 0, listed in that order in fields. The converter is built once,
 * over this component, with the message and segment state current at the first call.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class CompositeQuantityWithUnitsComponent extends Component<CompositeQuantityWithUnitsComponent> {
    public final NumericData CQ_1;
    public final StringData CQ_2;

    public CompositeQuantityWithUnitsComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        CQ_1 = new NumericData(1, 0, Optionality.O, "Quantity");
        CQ_2 = new StringData(2, 0, Optionality.O, "Units");

        fields = Utils.createList(CQ_1, CQ_2);
    }

    @Override
    public DataConverter<CompositeQuantityWithUnitsComponent> getDataConverter() {
        // After the first call this block is skipped, so the states are not passed to the
        // converter again.
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<CompositeQuantityWithUnitsComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
