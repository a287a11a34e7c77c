/*
 * Describes a processing-type value as two optional coded subfields, processing ID and processing
 * mode, each declared with length 1. The constructor registers them in position order as the
 * inherited fields list. getDataConverter lazily creates and caches one ComponentConverter over
 * this instance, passing it the message and segment state current at that moment.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type used to specify the functional context of a message.
 * Filename ProcessingTypeComponent.java
 */

public class ProcessingTypeComponent extends Component<ProcessingTypeComponent> {

    public final CodedValuesHL7TableData PT_1 = new CodedValuesHL7TableData(1, 1, Data.Optionality.O,
            "Processing ID");
    public final CodedValuesHL7TableData PT_2 = new CodedValuesHL7TableData(2, 1, Data.Optionality.O,
            "Processing Mode");

    public ProcessingTypeComponent(Integer position, Integer length, Data.Optionality optionality, String name) {
        super(position, length, optionality, name);
        // Order sets the subfield indexes, with PT_1 first and PT_2 second.
        fields = Utils.createList(PT_1, PT_2);
    }

    @Override
    public DataConverter<ProcessingTypeComponent> getDataConverter() {
        // Only the first call creates the converter; later calls return the cached one without
        // passing newer state.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
