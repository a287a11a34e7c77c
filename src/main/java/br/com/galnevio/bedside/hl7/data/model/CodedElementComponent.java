/*
 * Models a six-part coded element as a Component. The constructor builds four StringData parts and
 * two CodedValuesHL7TableData coding-system parts once, exposes them as public final fields and
 * lists them in index order in the inherited fields list. getDataConverter lazily builds a
 * ComponentConverter over this instance and hands it the message and segment state present at that
 * first call.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class CodedElementComponent extends Component<CodedElementComponent> {
    public final StringData CE_1;
    public final StringData CE_2;
    public final CodedValuesHL7TableData CE_3;
    public final StringData CE_4;
    public final StringData CE_5;
    public final CodedValuesHL7TableData CE_6;

    public CodedElementComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        // Every child here gets length 0 and Optionality.W, unlike the explicit lengths and
        // Optionality.O used by the sibling CodedWithExceptionsComponent for the same six names.
        CE_1 = new StringData(1, 0, Optionality.W, "Identifier");
        CE_2 = new StringData(2, 0, Optionality.W, "Text");
        CE_3 = new CodedValuesHL7TableData(3, 0, Optionality.W, "Name Of Coding System");
        CE_4 = new StringData(4, 0, Optionality.W, "Alternate Identifier");
        CE_5 = new StringData(5, 0, Optionality.W, "Alternate Text");
        CE_6 = new CodedValuesHL7TableData(6, 0, Optionality.W, "Name Of Alternate Coding System");
        fields = Utils.createList(CE_1, CE_2, CE_3, CE_4, CE_5, CE_6);
    }

    @Override
    public DataConverter<CodedElementComponent> getDataConverter() {
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<CodedElementComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
