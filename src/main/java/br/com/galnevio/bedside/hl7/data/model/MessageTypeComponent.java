/*
 * Models a message type as three HL7-table coded children: message code, trigger event and message
 * structure. Each is marked R, with limits of 3, 3 and 7. The constructor registers them in
 * position order, and getDataConverter lazily creates a single ComponentConverter seeded with the
 * message and segment state current at its first call.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class MessageTypeComponent extends Component<MessageTypeComponent> {

    public final CodedValuesHL7TableData MT_1;
    public final CodedValuesHL7TableData MT_2;
    public final CodedValuesHL7TableData MT_3;

    public MessageTypeComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);

        MT_1 = new CodedValuesHL7TableData(1, 3, R, "Message Code");
        MT_2 = new CodedValuesHL7TableData(2, 3, R, "Trigger Event");
        MT_3 = new CodedValuesHL7TableData(3, 7, R, "Message Structure");

        fields = createList(MT_1, MT_2, MT_3);
    }

    /**
     * The converter is built once and returned unchanged on later calls; state is not refreshed
     * here after creation.
     */
    @Override
    public DataConverter<MessageTypeComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
